/*
 * Downloads a queue of video URLs into an ExoPlayer cache on a background thread, one URL after
 * another. doInBackground hands the list to preCacheVideo, which removes the first URL, caches it
 * through cacheVideo, and then calls itself for the rest, so the caller's list is emptied as it
 * goes. Progress goes to CacheInterface and to the static cachedBytes. Failures are turned into
 * messages for CacheInterface.showError, and the queue then moves on to the next URL.
 */
package com.project.emlenotes.ui.lessonpage.cachvideo;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;

import java.util.ArrayList;

public class CacheVideo extends AsyncTask<Void, Integer, Void> {
    private String TAG = "VideoPreLoadingService";
    /**
     * Bytes cached so far for the URL currently being written. It is static, so it is shared by
     * every instance and overwritten on each progress callback.
     */
    public static long cachedBytes;
    ArrayList<String> videosList;
    Cache simpleCache;
    CacheInterface cacheInterface;
    private HttpDataSource.Factory httpDataSourceFactory;

    public CacheVideo(ArrayList<String> videosList, Cache simpleCache, CacheInterface cacheInterface, HttpDataSource.Factory httpDataSourceFactory) {
        this.videosList = videosList;
        this.simpleCache = simpleCache;
        this.httpDataSourceFactory = httpDataSourceFactory;
        this.cacheInterface = cacheInterface;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {

        super.onProgressUpdate(values);

    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The whole queue runs synchronously on AsyncTask's worker thread, and the result is
        // always null.
        preCacheVideo(videosList);
        return null;
    }

    private void preCacheVideo(ArrayList<String> videosList) {
        // Get the next URL from your list of assets
        String videoUrl = null;
        // The list is consumed from the front. A null or empty list leaves videoUrl null, which
        // ends the recursion.
        if (videosList != null && !videosList.isEmpty()) {
            videoUrl = videosList.get(0);
            videosList.remove(0);
        }
        // An empty URL string also stops the chain, so any URLs after it stay in the list
        // uncached.
        if (videoUrl != null && !videoUrl.isEmpty()) {
            // Create a Uri from the URL
            final Uri videoUri = Uri.parse(videoUrl);

            // Create a DataSpec with the Uri
            DataSpec dataSpec = new DataSpec(videoUri);

            // Create a ProgressListener to monitor the download progress
            CacheWriter.ProgressListener progressListener = new CacheWriter.ProgressListener() {
                @Override
                public void onProgress(long requestLength, long bytesCached, long newBytesCached) {
                    // Calculate the download percentage; 0 while the length is unknown (-1)
                    double downloadPercentage = requestLength > 0 ? (double) bytesCached * 100 / requestLength : 0;
                    // Example: requestLength 2,000,000 and bytesCached 500,000 give 25.0 percent,
                    // and 500,000 is stored here.
                    cachedBytes = bytesCached;
                    Log.i(TAG, "requestLength " + requestLength);
                    Log.i(TAG, "bytesCached " + bytesCached);
                    Log.i(TAG, "newBytesCached " + newBytesCached);
                    Log.i(TAG, "downloadPercentage " + downloadPercentage + " , videoUri : " + videoUri);
                    // bytesCached is passed as both the first and the fourth argument.
                    cacheInterface.updateCacheProgress(bytesCached, downloadPercentage,requestLength, bytesCached);
                }
            };

            // cacheVideo blocks until this URL is fully cached or has failed, so the next URL
            // starts only afterwards. Each URL adds one level of recursion.
            cacheVideo(dataSpec, progressListener);

            // Preload the next video
            preCacheVideo(videosList);
        }
    }

    /**
     * Builds a CacheDataSource that reads from simpleCache and fetches anything missing through
     * httpDataSourceFactory. It then writes the whole DataSpec into the cache.
     */
    private void cacheVideo(DataSpec dataSpec, CacheWriter.ProgressListener progressListener) {
        // Create the CacheWriter and start caching - video pre downloading
        CacheDataSource cacheDataSource = new CacheDataSource.Factory()
                .setCache(simpleCache)
                .setUpstreamDataSourceFactory(httpDataSourceFactory)
                .createDataSource();
        try {
            CacheWriter cacheWriter = new CacheWriter(cacheDataSource, dataSpec, null, progressListener);
            // saveLessonData runs once per URL, before any bytes are written, and it is called
            // even when cache() then fails.
            cacheInterface.saveLessonData();
            cacheWriter.cache();

        } catch (Exception e) {
            // Every exception is caught and reported through showError, so the worker thread goes
            // on to the next URL instead of stopping.
            Log.i(TAG, "Exception : " + e);
            Log.i(TAG, "Exception : " + e.getMessage());
            Log.i(TAG, "Exception : " + e.getClass());
            // For HTTP errors, a connection-abort message gets a connectivity hint. Any other
            // message, or no message, is reported as an empty string.
            if (e instanceof HttpDataSource.HttpDataSourceException) {
                String errorMessage = e.getMessage();
                if (errorMessage != null) {
                    if (errorMessage.contains("Software caused connection abort"))
                        cacheInterface.showError("Slow or no internet connection.Please adjust your internet settings.");
                    else
                        cacheInterface.showError("");
                } else
                    cacheInterface.showError("");
            }
            else if (e instanceof CacheDataSink.CacheDataSinkException) {
                // For cache sink errors, running out of disk space gets a short fixed message, and
                // any other error passes its own message through.
                String errorMessage = e.getMessage();
                if (errorMessage != null) {
                    if (errorMessage.contains("No space left on device"))
                        cacheInterface.showError("No space left on device.");
                    else
                        cacheInterface.showError(errorMessage);
                } else
                    cacheInterface.showError("");
            }else {
                // Any other exception reports its own message, or an empty string when it has
                // none.
                String errorMessage = e.getMessage();
                if (errorMessage != null)
                    cacheInterface.showError(errorMessage);
                else
                    cacheInterface.showError("");
            }
        }
    }
}
