package com.project.emlenotes.data;

/**
 * One playable quality of a lesson video, e.g. "720p" and its link.
 */
public class QualitiesResponse {
    /**
     * A label to show, not a number; compare it as text.
     */
    private String quality;
    private String link;

    public String getQuality() {
        return quality;
    }

    public String getLink() {
        return link;
    }
}
