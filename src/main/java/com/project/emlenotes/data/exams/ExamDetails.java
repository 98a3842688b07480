package com.project.emlenotes.data.exams;

/**
 * exam is the session id of the user's unfinished mock exam, "0" or empty when there is none.
 */
public class ExamDetails {
    /**
     * Check null as well as "0" and empty before treating it as an open session.
     */
    private String exam;

    public String getExam() {
        return exam;
    }
}
