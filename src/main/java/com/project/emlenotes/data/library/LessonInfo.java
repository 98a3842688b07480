package com.project.emlenotes.data.library;

/**
 * One item of a topic. type is "lesson" for a video and "pdf" (or another file type) for a file;
 * isFree and processing are "1" or "0"; duration is in seconds and size is display text. A video
 * may carry an attached file (attachment_*). server is "emle" (or absent) for the app's own player,
 * anything else for YouTube.
 */
public class LessonInfo {
    private String id;
    private String name;
    /**
     * Test for "lesson" first; any other type, not only "pdf", is a file.
     */
    private String type;
    private String duration;
    /**
     * Already display text, unlike the byte count in DownloadResponse.
     */
    private String size;
    private String isFree;
    private String processing;
    /**
     * Null counts as "emle"; only a non-null other value means YouTube.
     */
    private String server;
    /**
     * Check attachment_link for null before offering the attachment.
     */
    private String attachment_name;
    private String attachment_link;
    private String attachment_type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getDuration() {
        return duration;
    }

    public String getSize() {
        return size;
    }

    public String getIsFree() {
        return isFree;
    }

    public String getProcessing() {
        return processing;
    }

    public String getServer() {
        return server;
    }

    public String getAttachment_name() {
        return attachment_name;
    }

    public String getAttachment_link() {
        return attachment_link;
    }

    public String getAttachment_type() {
        return attachment_type;
    }
}
