package com.project.emlenotes.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room row of a downloaded attachment: its id and the absolute path of the stored file.
 */
@Entity
public class PDFResponse {
    /**
     * The primary key, so Room holds at most one row per id. filePath may be null.
     */
    @PrimaryKey
    @NonNull
    private String id;
    private String filePath;

    public PDFResponse(@NonNull String id, String filePath) {
        this.id = id;
        this.filePath = filePath;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getFilePath() {
        return filePath;
    }
}
