/*
 * Read-only chapter summary for the home tab: the chapter, the doctor's name and image, and the
 * lesson totals.
 */
package com.project.emlenotes.data.home;

/**
 * A chapter of the user's library as the home tab shows it. lessonsDuration is in seconds.
 */
public class Library {
    private String chapterId;
    private String chapterName;
    private String chapterImage;
    private String doctorName;
    private String doctorImage;
    /**
     * A numeric string; like lessonsDuration, it has to be parsed before any arithmetic.
     */
    private String lessonsCount;
    private String lessonsDuration;

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getChapterImage() {
        return chapterImage;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorImage() {
        return doctorImage;
    }

    public String getLessonsCount() {
        return lessonsCount;
    }

    public String getLessonsDuration() {
        return lessonsDuration;
    }
}
