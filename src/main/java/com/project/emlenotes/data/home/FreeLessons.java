package com.project.emlenotes.data.home;

/**
 * A free lesson card. duration is in seconds; server is "emle" (or absent) for the app's own
 * player, anything else for YouTube.
 */
public class FreeLessons {
    /**
     * Text id; unlike ContinueWatching, a free lesson carries no security flags.
     */
    private String id;
    private String name;
    /**
     * Seconds as text, e.g. "754" is 12 min 34 s.
     */
    private String duration;
    private String thumbnail;
    private String server;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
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
}
