/*
 * Wraps the list of explore-tab courses; each course carries its chapters.
 */
package com.project.emlenotes.data.explore;

import java.util.List;

public class ExploreResponse {
    private List<ExploreCourses> courses;

    public List<ExploreCourses> getCourses() {
        return courses;
    }
}
