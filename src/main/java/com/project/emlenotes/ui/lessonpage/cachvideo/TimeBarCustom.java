package com.project.emlenotes.ui.lessonpage.cachvideo;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

/**
 * The seek bar of the lesson player (id exo_progress in custom_video_controller). The player
 * controller drives it as its TimeBar; it sits over the cached_progress indicator, which shows how
 * much of the video is in the cache.
 */
public class TimeBarCustom extends DefaultTimeBar {

    /**
     * Two-argument constructor so the view can be inflated from the layout XML with its
     * attributes.
     */
    public TimeBarCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
