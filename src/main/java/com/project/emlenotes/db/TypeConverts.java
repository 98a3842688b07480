/*
 * Gives Room pairs of converters that store lists of chapters, courses, topics, billboards, free
 * lessons, library items, continue-watching entries and qualities, plus a single user model, as
 * JSON text in one column. Room picks a converter by its parameter and return types, not by its
 * name, so each stored type needs exactly one to-text method and one from-text method. The two
 * methods of a pair must round-trip through the same Gson shape. Every call builds a new Gson with
 * default settings, so no converter state is shared between calls.
 */
package com.project.emlenotes.db;

import androidx.room.TypeConverter;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.project.emlenotes.data.QualitiesResponse;
import com.project.emlenotes.data.home.Billboard;
import com.project.emlenotes.data.home.ContinueWatching;
import com.project.emlenotes.data.home.FreeLessons;
import com.project.emlenotes.data.home.Library;
import com.project.emlenotes.data.home.UserModel;
import com.project.emlenotes.data.library.Chapters;
import com.project.emlenotes.data.library.Courses;
import com.project.emlenotes.data.library.TopicsInfo;

import java.lang.reflect.Type;
import java.util.List;

public class TypeConverts {

    @TypeConverter
    public static List<Chapters> fromString(String value) {
        // The anonymous TypeToken subclass keeps the full generic type, so Gson builds Chapters
        // objects for the elements rather than generic maps.
        Type listType = new TypeToken<List<Chapters>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromArrayList(List<Chapters> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }


    /**
     * A column of type List<Courses> is stored whole as this JSON text, apart from the rows of the
     * Courses entity table, so a change to one does not change the other.
     */
    @TypeConverter
    public static List<Courses> CoursesFromString(String value) {
        Type listType = new TypeToken<List<Courses>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromCourses(List<Courses> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }



    @TypeConverter
    public static List<TopicsInfo> TopicsInfoFromString(String value) {
        Type listType = new TypeToken<List<TopicsInfo>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromTopicsInfo(List<TopicsInfo> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }




    /**
     * The list pairs that follow differ only in their element type; adding a new list column means
     * adding a pair like these with its own TypeToken.
     */
    @TypeConverter
    public static List<Billboard> BillboardInfoFromString(String value) {
        Type listType = new TypeToken<List<Billboard>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromBillboard(List<Billboard> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }




    @TypeConverter
    public static List<FreeLessons> FreeLessonsFromString(String value) {
        Type listType = new TypeToken<List<FreeLessons>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromFreeLessons(List<FreeLessons> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }




    @TypeConverter
    public static List<Library> LibraryFromString(String value) {
        Type listType = new TypeToken<List<Library>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromLibrary(List<Library> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }



    @TypeConverter
    public static List<ContinueWatching> ContinueWatchingFromString(String value) {
        Type listType = new TypeToken<List<ContinueWatching>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromContinueWatching(List<ContinueWatching> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }




    /**
     * The quality entries come back as new objects built from the stored text, not as the
     * instances that were saved.
     */
    @TypeConverter
    public static List<QualitiesResponse> QualitiesFromString(String value) {
        Type listType = new TypeToken<List<QualitiesResponse>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromQualities(List<QualitiesResponse> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }


    /**
     * The token is for a single object, not a list. Malformed text
     * makes Gson throw when the row is read.
     */
    @TypeConverter
    public static UserModel UserModelFromString(String value) {
        Type type = new TypeToken<UserModel>() {}.getType();
        return new Gson().fromJson(value, type);
    }

    /**
     * Room calls this both for UserModel columns and for the bound parameter of the DAO's
     * updateUserModel query, so its output must stay readable by UserModelFromString.
     */
    @TypeConverter
    public static String fromUserModel(UserModel userModel) {
        Gson gson = new Gson();
        return gson.toJson(userModel);
    }



}
