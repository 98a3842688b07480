package com.project.emlenotes.data.exams.emle;

import java.util.List;

/**
 * A question served during a study run or the demo exam. correct_answer and previousAnswer are
 * answer letters ("a" to "e"); answered is 1 when the user answered it before, and previousAnswer
 * is that answer.
 */
public class CategoryQuestion {
    /**
     * An int, unlike the String ids of the other question types.
     */
    private int id;
    private String question;
    private List<String> answers;
    private String correct_answer;
    /**
     * 0 when the reply omits it, since an int cannot be null; only 1 marks an earlier answer.
     */
    private int answered;
    /**
     * Only meaningful when answered is 1; otherwise it may be null.
     */
    private String previousAnswer;
    private String explanation;
    private String model;
    private String reference;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public String getCorrect_answer() {
        return correct_answer;
    }

    public int getAnswered() {
        return answered;
    }

    public String getPreviousAnswer() {
        return previousAnswer;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getModel() {
        return model;
    }

    public String getReference() {
        return reference;
    }
}
