/*
 * A read-only chapter card used in the chapter lists of courses. Its price, counts and duration
 * are strings that need parsing before arithmetic.
 */
package com.project.emlenotes.data.library;

/**
 * A chapter card inside a course. lessonsDuration is in seconds; isPurchased is "1" or "0".
 */
public class Chapters {
    private String id;
    private String name;
    private String image;
    private String price;
    private String doctorName;
    private String doctorImage;
    private String lessonsCount;
    private String lessonsDuration;
    /**
     * Unlike ChapterInfo, this type has no setters and no Room annotations; it reaches Room only
     * inside the chapters list of a course row.
     */
    private String isPurchased;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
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

    public String getIsPurchased() {
        return isPurchased;
    }
}
