package com.project.emlenotes.data.exams.emle;

/**
 * Reply to a question request: status 200 with the question in result, any other status when there
 * is no question to serve. study_session identifies the run, to be sent back with the next request.
 */
public class CategoryQuestionResponse {
    private int status;
    /**
     * 0 when the reply omits it, since an int cannot be null.
     */
    private int study_session;
    /**
     * Read only after status == 200; otherwise it may be null.
     */
    private CategoryQuestion result;

    public int getStatus() {
        return status;
    }

    public int getStudy_session() {
        return study_session;
    }

    public CategoryQuestion getResult() {
        return result;
    }
}
