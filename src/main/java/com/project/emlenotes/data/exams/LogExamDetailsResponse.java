/*
 * Wraps the list of questions logged for one exam session, read only.
 */
package com.project.emlenotes.data.exams;

import java.util.List;

public class LogExamDetailsResponse {
    private List<QuestionsLogDetails> questions;

    public List<QuestionsLogDetails> getQuestions() {
        return questions;
    }
}
