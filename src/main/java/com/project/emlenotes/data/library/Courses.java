/*
 * A course of the user's library, also cached by Room in a table named LibraryCourses rather than
 * in one named after the class.
 */
package com.project.emlenotes.data.library;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * A course of the user's library with its chapters, and its cached Room row.
 */
@Entity(tableName = "LibraryCourses")
public class Courses {
    private String name;
    /**
     * Room needs a non-null String primary key, so id must be set before the row is inserted.
     */
    @PrimaryKey
    @NonNull
    private String id;
    private String image;
    /**
     * A list column, which Room can store only through a type converter.
     */
    private List<Chapters> chapters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<Chapters> getChapters() {
        return chapters;
    }

    public void setChapters(List<Chapters> chapters) {
        this.chapters = chapters;
    }
}
