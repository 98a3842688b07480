/*
 * Read-only holder of one logged question with its answer texts, the correct and the chosen
 * letter, and the explanation, hint and reference texts. Nothing here sets a field; the values
 * arrive only as they were sent.
 */
package com.project.emlenotes.data.exams;

import java.util.List;

/**
 * A logged question in full. correct_answer and choosen_answer are answer letters ("a" to "e");
 * is_correct is "1" or "0".
 */
public class Questions {
    private String id;
    private String question;
    private List<String> answers;
    private String correct_answer;
    private String choosen_answer;
    /**
     * Kept as a string, so a check must compare it with "1" rather than test a boolean.
     */
    private String is_correct;
    private String explanation;
    private String hint;
    private String reference;

    public String getId() {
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

    public String getChoosen_answer() {
        return choosen_answer;
    }

    public String getIs_correct() {
        return is_correct;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getHint() {
        return hint;
    }

    public String getReference() {
        return reference;
    }
}
