/*
 * Carries the university and faculty look-up lists, each a read-only list of named Info entries.
 */
package com.project.emlenotes.data.signup;

import java.util.List;

public class UniversityResponse {
    private List<Info> universities;
    private List<Info> faculties;

    public List<Info> getUniversities() {
        return universities;
    }

    public List<Info> getFaculties() {
        return faculties;
    }
}
