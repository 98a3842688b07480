/*
 * Holds a single Questions object, reached through its one getter.
 */
package com.project.emlenotes.data.exams;

public class QuestionsResponse {
    private Questions question;

    public Questions getQuestion() {
        return question;
    }
}
