package com.project.emlenotes.utilities;

import android.app.Application;

import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.hilt.android.HiltAndroidApp;

/**
 * The application class. It keeps itself in a static field so that helpers built without a
 * context, such as {@code new SharedPreferenceManager()}, can reach the app context, and it opens
 * the video cache that lesson pre-caching writes into.
 */
@HiltAndroidApp(Application.class)
public class MyApplication extends Hilt_MyApplication {
    private static MyApplication instance;

    /**
     * The same cache the download service and the lesson player use, since only one SimpleCache
     * may be open on a folder.
     */
    public static Cache simpleCache;

    @Override
    public void onCreate() {
        // Set before super.onCreate, where Hilt injects the application, so anything built during
        // injection can already call getInstance.
        instance = this;
        super.onCreate();
        // Opened at startup; OfflineUtil returns this same instance to every later caller.
        simpleCache = OfflineUtil.getDownloadCache(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }
}
