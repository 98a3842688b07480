package com.project.emlenotes.data.library;

import java.util.List;

/**
 * One course with all its chapters, for the course overview.
 */
public class CourseInfo {
    private String name;
    private String image;
    /**
     * Null when the reply omits the chapters, so guard before iterating.
     */
    private List<Chapters> chapters;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<Chapters> getChapters() {
        return chapters;
    }
}
