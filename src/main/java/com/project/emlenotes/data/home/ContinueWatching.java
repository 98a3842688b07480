package com.project.emlenotes.data.home;

/**
 * A lesson the user started. progress is a percentage and duration is in seconds; server is "emle"
 * (or absent) for the app's own player, anything else for YouTube.
 */
public class ContinueWatching {
    private String id;
    private String name;
    /**
     * A percentage as text, e.g. "40"; with duration "600" that is 240 seconds in.
     */
    private String progress;
    private String duration;
    private String thumbnail;
    /**
     * Null counts as "emle", so only a non-null value other than "emle" means YouTube.
     */
    private String server;
    private String security_headphone;
    private String security_ai;
    private String security_face;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProgress() {
        return progress;
    }

    public String getDuration() {
        return duration;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getServer() {
        return server;
    }

    public String getSecurity_headphone() {
        return security_headphone;
    }

    public String getSecurity_ai() {
        return security_ai;
    }

    public String getSecurity_face() {
        return security_face;
    }
}
