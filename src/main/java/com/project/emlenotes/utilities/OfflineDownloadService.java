package com.project.emlenotes.utilities;

import android.app.Notification;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Scheduler;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.project.emlenotes.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads lessons for offline use into OfflineUtil's cache. The download id is the lesson id.
 * A finished lesson is marked "1" in the "downloads" preferences and leaves lessonIds.
 */
public class OfflineDownloadService extends DownloadService {
    /**
     * Must not be 0, because DownloadService treats 0 as running without a foreground
     * notification.
     */
    private static final int FOREGROUND_NOTIFICATION_ID = 1;
    private static final String DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel";

    /**
     * Ids of the lessons queued for download. Read and changed on the main thread only.
     */
    public static ArrayList<String> lessonIds = new ArrayList<>();

    /**
     * Set to true when a download finishes or fails, so an open chapter can reload its lessons.
     */
    public static MutableLiveData<Boolean> refreshPage = new MutableLiveData<>();

    private DownloadNotificationHelper notificationHelper;

    public OfflineDownloadService() {
        // The last argument, 0, leaves the notification channel without a description.
        super(FOREGROUND_NOTIFICATION_ID, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
                DOWNLOAD_NOTIFICATION_CHANNEL_ID, R.string.exo_download_notification_channel_name, 0);
    }

    /**
     * Called once per process, when the service is first created.
     */
    @Override
    protected DownloadManager getDownloadManager() {
        // With Runnable::run, each download task fetches its data on its own thread rather than on
        // a shared pool.
        DownloadManager downloadManager = new DownloadManager(getApplicationContext(),
                OfflineUtil.getDatabaseProvider(this), OfflineUtil.getDownloadCache(this),
                new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true),
                Runnable::run);
        // The listener runs on the main thread, where lessonIds is used.
        downloadManager.addListener(new DownloadManager.Listener() {
            @Override
            public void onDownloadChanged(DownloadManager downloadManager, Download download,
                                          @Nullable Exception finalException) {
                String lessonId = download.request.id;
                // Only the final states matter here; queued, downloading, stopped and removing
                // changes are ignored. A failed lesson is not marked, so it still reads as not
                // downloaded.
                if (download.state == Download.STATE_COMPLETED) {
                    new SharedPreferenceManager("downloads").saveString(lessonId, "1");
                    // remove(String) drops the first matching id and does nothing when the id is
                    // absent.
                    lessonIds.remove(lessonId);
                    refreshPage.setValue(true);
                } else if (download.state == Download.STATE_FAILED) {
                    lessonIds.remove(lessonId);
                    refreshPage.setValue(true);
                }
            }
        });
        return downloadManager;
    }

    @Nullable
    @Override
    protected Scheduler getScheduler() {
        // With no Scheduler, nothing restarts the service to resume waiting downloads once it has
        // stopped.
        return null;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads) {
        // Built once and reused for every progress update.
        if (notificationHelper == null) {
            notificationHelper = new DownloadNotificationHelper(this, DOWNLOAD_NOTIFICATION_CHANNEL_ID);
        }
        return notificationHelper.buildProgressNotification(this, R.drawable.ic_download,
                null, null, downloads);
    }
}
