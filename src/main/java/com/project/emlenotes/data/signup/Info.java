package com.project.emlenotes.data.signup;

/**
 * A university or faculty entry of the look-up lists.
 */
public class Info {
    /**
     * The only field, so entries are told apart by name alone and duplicates cannot be
     * distinguished.
     */
    private String name;

    public String getName() {
        return name;
    }
}
