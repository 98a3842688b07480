/*
 * Wraps the entries of the revision log in one read-only list.
 */
package com.project.emlenotes.data.exams;

import java.util.List;

public class LogExamsResponse {
    private List<LogExams> log;

    public List<LogExams> getLog() {
        return log;
    }
}
