package com.project.emlenotes.data.exams;

/**
 * A question of a logged exam session. is_correct and bookmark are "1" or "0".
 */
public class QuestionsLogDetails {
    private String id;
    private String question;
    private String is_correct;
    /**
     * Under a "1".equals test, "0" and null both read as not bookmarked.
     */
    private String bookmark;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getIs_correct() {
        return is_correct;
    }

    public String getBookmark() {
        return bookmark;
    }
}
