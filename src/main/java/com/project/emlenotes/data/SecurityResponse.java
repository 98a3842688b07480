package com.project.emlenotes.data;

/**
 * The security checks a lesson requires ("1" on, "0" off), as the server currently reports them.
 */
public class SecurityResponse {
    /**
     * Each flag is null if the reply omits it, so test "1".equals rather than calling a method on
     * the field.
     */
    private String status;
    private String security_headphone;
    private String security_ai;
    private String security_face;

    public String getStatus() {
        return status;
    }

    public String getSecurity_headphone() {
        return security_headphone;
    }

    public String getSecurity_ai() {
        return security_ai;
    }

    public String getSecurity_face() {
        return security_face;
    }
}
