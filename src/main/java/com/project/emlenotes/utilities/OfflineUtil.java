package com.project.emlenotes.utilities;

import android.content.Context;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * The one video cache of the app, shared by the download service, lesson pre-caching and the
 * player. Nothing is evicted: lessons leave the cache only when they are removed.
 */
public class OfflineUtil {
    private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";

    private static DatabaseProvider databaseProvider;
    private static Cache downloadCache;

    /**
     * Synchronized so two callers cannot open two SimpleCache instances on one folder; SimpleCache
     * throws when a folder is already in use.
     */
    public static synchronized Cache getDownloadCache(Context context) {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(context.getFilesDir(), DOWNLOAD_CONTENT_DIRECTORY);
            downloadCache = new SimpleCache(downloadContentDirectory, new NoOpCacheEvictor(),
                    getDatabaseProvider(context));
        }
        return downloadCache;
    }

    static synchronized DatabaseProvider getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            // Built on the application context, so the provider holds on to no screen.
            databaseProvider = new ExoDatabaseProvider(context.getApplicationContext());
        }
        return databaseProvider;
    }
}
