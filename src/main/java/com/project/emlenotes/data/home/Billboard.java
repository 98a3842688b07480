package com.project.emlenotes.data.home;

/**
 * A slide of the home banner: its picture and the page a tap opens.
 */
public class Billboard {
    private String image;
    /**
     * Null when the reply gives the slide no link.
     */
    private String link;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
