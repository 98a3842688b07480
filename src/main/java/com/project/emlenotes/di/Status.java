package com.project.emlenotes.di;

/**
 * State of a {@link Resource}.
 */
public enum Status {
    /**
     * The constructor is private, so each constant is set only by the Resource factory of the same
     * name.
     */
    SUCCESS,
    ERROR,
    LOADING
}
