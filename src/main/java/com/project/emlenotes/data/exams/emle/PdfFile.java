package com.project.emlenotes.data.exams.emle;

/**
 * An exam PDF: the name to list it by and the link it opens from.
 */
public class PdfFile {
    private String name;
    /**
     * Null when the reply omits it; check before opening.
     */
    private String link;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
