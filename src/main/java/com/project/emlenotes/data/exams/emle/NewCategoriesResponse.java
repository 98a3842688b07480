package com.project.emlenotes.data.exams.emle;

import java.util.List;

/**
 * Categories for study or previous exams; status "1" on success.
 */
public class NewCategoriesResponse {
    /**
     * A String, so compare with "1".equals; the Pdf replies use an int 200 instead.
     */
    private String status;
    private List<Category> categories;

    public String getStatus() {
        return status;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
