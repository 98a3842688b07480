/*
 * Holds two read-only strings from a reply, link and info.
 */
package com.project.emlenotes.data;

public class ContactUsResponse {
    private String link;
    private String info;

    public String getLink() {
        return link;
    }

    public String getInfo() {
        return info;
    }
}
