package com.project.emlenotes.data.exams.emle;

/**
 * purchased: the user has bought the question bank. update: the app version sent is current
 * (false asks for an update).
 */
public class PurchaseResponse {
    private boolean purchased;
    /**
     * A boolean defaults to false when the reply omits it, which reads as needing an update;
     * purchased likewise reads as not bought.
     */
    private boolean update;

    public boolean getPurchased() {
        return purchased;
    }

    public boolean getUpdate() {
        return update;
    }
}
