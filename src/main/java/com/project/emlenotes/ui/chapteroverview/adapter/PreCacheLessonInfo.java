package com.project.emlenotes.ui.chapteroverview.adapter;

/**
 * The lesson a user tapped in the chapter overview while its video is cached before it opens: the
 * lesson id, its name and security flags from the lesson row, and the video link once the server
 * has given it.
 */
public class PreCacheLessonInfo {
    private String lesson;
    private String lesson_name;
    private String security_headphone;
    private String security_ai;
    private String security_face;
    /**
     * Null until setLink is called with the server's link.
     */
    private String link;

    /**
     * The flags are kept as the strings the lesson row holds; nothing here parses them.
     */
    public PreCacheLessonInfo(String lesson, String lesson_name, String security_headphone, String security_ai, String security_face) {
        this.lesson = lesson;
        this.lesson_name = lesson_name;
        this.security_headphone = security_headphone;
        this.security_ai = security_ai;
        this.security_face = security_face;
    }

    public String getLesson() {
        return lesson;
    }

    public String getLesson_name() {
        return lesson_name;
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

    public String getLink() {
        return link;
    }

    /**
     * This is the only setter: every other field is fixed at construction.
     */
    public void setLink(String link) {
        this.link = link;
    }
}
