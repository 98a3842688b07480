package com.project.emlenotes.data.exams.emle;

/**
 * A question-bank category with its counts (numeric strings): all questions, answered ones and new
 * ones.
 */
public class Category {
    private String id;
    private String name;
    /**
     * Counts are text; parse before arithmetic, e.g. "120" all and "30" answered.
     */
    private String all;
    private String answered;
    private String newQ;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAll() {
        return all;
    }

    public String getAnswered() {
        return answered;
    }

    public String getNewQ() {
        return newQ;
    }
}
