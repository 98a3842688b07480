package com.project.emlenotes.data.exams;

/**
 * One entry of the revision log. id is the exam session; type "1" is a study session, anything
 * else an exam. score is a percentage. name is set by the log screen, not sent by the server.
 */
public class LogExams {
    private String id;
    private String type;
    /**
     * Null as received; stays null until the log screen calls setName.
     */
    private String name;
    /**
     * A whole number, e.g. 85 for 85%; a fractional score cannot be held.
     */
    private int score;
    private String date;
    private String answered_questions;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getScore() {
        return score;
    }

    public String getDate() {
        return date;
    }

    public String getAnswered_questions() {
        return answered_questions;
    }
}
