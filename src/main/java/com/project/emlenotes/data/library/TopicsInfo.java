package com.project.emlenotes.data.library;

import java.util.List;

/**
 * A topic of a chapter with its lessons. lessonsDuration is in seconds.
 */
public class TopicsInfo {
    private String name;
    /**
     * Seconds as text, e.g. "1800" is 30 minutes.
     */
    private String lessonsDuration;
    /**
     * Null when omitted; guard before iterating.
     */
    private List<LessonInfo> lessons;

    public String getName() {
        return name;
    }

    public String getLessonsDuration() {
        return lessonsDuration;
    }

    public List<LessonInfo> getLessons() {
        return lessons;
    }
}
