package com.project.emlenotes.ui.lessonpage.cachvideo;

/**
 * Callbacks of CacheVideo. They are called on CacheVideo's background thread, so an
 * implementation that touches views must move to the main thread itself.
 */
public interface CacheInterface {

    /**
     * Called on each progress step of caching one video: the bytes cached so far, their share of
     * the whole in percent, the request length and again the bytes cached.
     */
    void updateCacheProgress(long totalCacheBytes, Double totalDownloadPercentage, long totalBytes, long downloadedBytes);

    /**
     * Called once per video, just before its bytes start to be written to the cache.
     */
    void saveLessonData();

    /**
     * Called when caching a video fails; message may be empty.
     */
    void showError(String message);
}
