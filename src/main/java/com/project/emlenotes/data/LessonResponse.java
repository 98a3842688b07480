/*
 * Serves both as a network reply and as a Room entity keyed by id, so a fetched lesson can be
 * stored as is and read back for offline playback. Room writes and reads the private fields
 * through the public setters and getters, which is why every stored field has both. The security
 * strings and the qualities list are kept in the row alongside the name, text and link.
 */
package com.project.emlenotes.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * A lesson as the server sends it, and the Room row of a lesson kept for offline playing. seek is
 * the saved playback position.
 */
@Entity
public class LessonResponse {
    /**
     * Room needs a non-null String primary key, so id must be set before the row is inserted.
     */
    @PrimaryKey
    @NonNull
    private String id;
    private String name;
    private String about;
    private String link;
    /**
     * As a long it starts at 0, so a lesson whose position was never saved begins from its start.
     */
    private long seek;
    private String security_headphone;
    private String security_ai;
    private String security_face;
    /**
     * Room has no built-in mapping for a list, so this column can be stored only through a type
     * converter.
     */
    private List<QualitiesResponse> qualities;

    @Ignore
    private String status;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public long getSeek() {
        return seek;
    }

    public void setSeek(long seek) {
        this.seek = seek;
    }

    public String getSecurity_headphone() {
        return security_headphone;
    }

    public void setSecurity_headphone(String security_headphone) {
        this.security_headphone = security_headphone;
    }

    public String getSecurity_ai() {
        return security_ai;
    }

    public void setSecurity_ai(String security_ai) {
        this.security_ai = security_ai;
    }

    public String getSecurity_face() {
        return security_face;
    }

    public void setSecurity_face(String security_face) {
        this.security_face = security_face;
    }

    public List<QualitiesResponse> getQualities() {
        return qualities;
    }

    public void setQualities(List<QualitiesResponse> qualities) {
        this.qualities = qualities;
    }

    public String getStatus() {
        return status;
    }
}
