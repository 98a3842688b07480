package com.project.emlenotes.data;

/**
 * The plain server reply: a status code, and for logins the session and the user's email and name.
 */
public class APIResponse {
    /**
     * Null when the reply has no status; call equals on the constant, not on this value.
     */
    private String status;
    private String session;
    private String email;
    private String name;

    public String getStatus() {
        return status;
    }

    public String getSession() {
        return session;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }
}
