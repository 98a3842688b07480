/*
 * Carries the totals of an ended exam. Being Serializable with only String fields, it can be put
 * into an Intent extra whole.
 */
package com.project.emlenotes.data.exams;

import java.io.Serializable;

/**
 * Totals of an ended exam, passed to the result screen in an Intent. The counts are numeric
 * strings.
 */
public class ExamResultResponse implements Serializable {
    private String status;
    private String questions_all;
    private String questions_true;
    private String questions_false;

    public String getStatus() {
        return status;
    }

    public String getQuestions_all() {
        return questions_all;
    }

    /**
     * The three counts have setters so they can be replaced before the object is passed on; as
     * strings, they must be parsed before any arithmetic.
     */
    public void setQuestions_all(String questions_all) {
        this.questions_all = questions_all;
    }

    public String getQuestions_true() {
        return questions_true;
    }

    public void setQuestions_true(String questions_true) {
        this.questions_true = questions_true;
    }

    public String getQuestions_false() {
        return questions_false;
    }

    public void setQuestions_false(String questions_false) {
        this.questions_false = questions_false;
    }
}
