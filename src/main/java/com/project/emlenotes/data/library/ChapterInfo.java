/*
 * A chapter with its topics and their lessons, kept both as a network reply and as a Room row
 * keyed by chapterId; Room writes the private fields through the setters. Unlike the status of
 * LessonResponse, status here is not marked @Ignore, so it is stored with the row and comes back
 * with a cached chapter.
 */
package com.project.emlenotes.data.library;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * A chapter with its topics and lessons, and its cached Room row. status "10" asks for an app
 * update; isPurchased, downloadable and the security flags are "1" or "0".
 */
@Entity
public class ChapterInfo {
    /**
     * Room needs a non-null String primary key, so chapterId must be set before the row is
     * inserted.
     */
    @PrimaryKey
    @NonNull
    private String chapterId;
    /**
     * Because it is stored, a cached chapter keeps the status it was last fetched with, "10"
     * included.
     */
    private String status;
    private String name;
    private String image;
    /**
     * A string like the other numbers here; parse it before comparing amounts.
     */
    private String price;
    private String doctorName;
    private String doctorImage;
    /**
     * Kept as a string flag, so checks compare it with "1"; a null value is neither "1" nor "0".
     */
    private String isPurchased;
    private String downloadable;
    /**
     * These three flags share their names with the fields of SecurityResponse and hold the same
     * "1" or "0" strings.
     */
    private String security_headphone;
    private String security_ai;
    private String security_face;
    /**
     * A nested list of topics, each holding its lessons; Room can store it in one column only
     * through a type converter.
     */
    private List<TopicsInfo> topics;

    @NonNull
    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(@NonNull String chapterId) {
        this.chapterId = chapterId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorImage() {
        return doctorImage;
    }

    public void setDoctorImage(String doctorImage) {
        this.doctorImage = doctorImage;
    }

    public String getIsPurchased() {
        return isPurchased;
    }

    public void setIsPurchased(String isPurchased) {
        this.isPurchased = isPurchased;
    }

    public String getDownloadable() {
        return downloadable;
    }

    public void setDownloadable(String downloadable) {
        this.downloadable = downloadable;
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

    public List<TopicsInfo> getTopics() {
        return topics;
    }

    public void setTopics(List<TopicsInfo> topics) {
        this.topics = topics;
    }
}
