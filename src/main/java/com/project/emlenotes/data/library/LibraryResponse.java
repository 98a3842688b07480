/*
 * Wraps the courses of the library; each item is also a Room row.
 */
package com.project.emlenotes.data.library;

import java.util.List;

public class LibraryResponse {
    private List<Courses> courses;

    public List<Courses> getCourses() {
        return courses;
    }
}
