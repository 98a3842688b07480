package com.project.emlenotes.ui.lessonpage.adapters;

/**
 * What the quality and speed lists ask of the player screen when the user picks a row.
 */
public interface VideoActions {

    /**
     * link is the chosen quality's video link; the player goes on from the same position.
     */
    void setQuality(String link);

    /**
     * speed is the chosen row's text, a playback speed such as "1.5".
     */
    void setSpeed(String speed);
}
