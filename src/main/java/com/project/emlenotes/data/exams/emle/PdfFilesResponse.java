package com.project.emlenotes.data.exams.emle;

import java.util.List;

/**
 * The PDFs of one year and type; status 200 on success.
 */
public class PdfFilesResponse {
    private int status;
    /**
     * Meaningful only when status is 200; otherwise it may be null.
     */
    private List<PdfFile> result;

    public int getStatus() {
        return status;
    }

    public List<PdfFile> getResult() {
        return result;
    }
}
