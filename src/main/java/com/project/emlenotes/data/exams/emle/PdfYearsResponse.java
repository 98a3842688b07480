package com.project.emlenotes.data.exams.emle;

import java.util.List;

/**
 * The years that have exam PDFs; status 200 on success.
 */
public class PdfYearsResponse {
    private int status;
    /**
     * Years as text, in the reply's order; check status 200 first.
     */
    private List<String> result;

    public int getStatus() {
        return status;
    }

    public List<String> getResult() {
        return result;
    }
}
