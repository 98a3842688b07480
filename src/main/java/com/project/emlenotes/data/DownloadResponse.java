package com.project.emlenotes.data;

/**
 * Answer to a download request: status "1" ready, "2" still processing. size is in bytes.
 */
public class DownloadResponse {
    private String status;
    private String id;
    private String name;
    private String about;
    private String link;
    /**
     * Bytes as text; parse to long, since a file over 2,147,483,647 bytes overflows an int.
     */
    private String size;

    public String getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAbout() {
        return about;
    }

    public String getLink() {
        return link;
    }

    public String getSize() {
        return size;
    }
}
