/*
 * Declares the Room reads and writes for the cached home, chapter, library, explore, lesson and
 * PDF tables, and Room generates the implementation at build time. Reads return either an
 * observable holder (LiveData or Flowable), which delivers again whenever its table changes, or a
 * plain value fetched on the calling thread. Inserts replace any row with the same key, and the
 * bulk deletes let a caller empty a table before it stores a fresh list.
 */
package com.project.emlenotes.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.project.emlenotes.data.LessonResponse;
import com.project.emlenotes.data.explore.ExploreCourses;
import com.project.emlenotes.data.home.HomeResponse;
import com.project.emlenotes.data.home.UserModel;
import com.project.emlenotes.data.library.ChapterInfo;
import com.project.emlenotes.data.library.Courses;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * Room access to the locally cached home, library, explore, lesson and PDF data.
 */
@Dao
public interface CoursesDao {


    @Query("select * from HomeResponse")
    public LiveData<HomeResponse> getHomeData();


    @Query("select * from ChapterInfo where chapterId = :chapterId")
    public LiveData<ChapterInfo> getChapterInfo(String chapterId);

    @Query("select * from LibraryCourses")
    public LiveData<List<Courses>> getLibraryData();

    @Query("select * from ExploreCourses")
    public Flowable<List<ExploreCourses>> getExploreData();

    /**
     * Runs on the calling thread and returns the first row once the rows are sorted by seek,
     * largest first, or null when no row has this id.
     */
    @Query("select * from LessonResponse where id =:id order by seek DESC")
    public LessonResponse getLessonInfo(String id);

    @Query("select * from LessonResponse where id =:id order by seek DESC")
    public LiveData<LessonResponse> getLessonData(String id);


    @Query("DELETE FROM LessonResponse where id = :lessonId")
    public void deleteLessonData(String lessonId);

    /**
     * Changes only the seek column, so the other cached fields of the lesson are kept; an id with
     * no row updates nothing.
     */
    @Query("UPDATE LessonResponse SET seek = :seek where id = :lessonId")
    public void updateLessonProgress(long seek, String lessonId);

    @Query("select * from PDFResponse where id =:id")
    public LiveData<PDFResponse> getPDFData(String id);

    @Query("DELETE FROM PDFResponse where id = :id")
    public void deleteLocalPDF(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertHomeData(HomeResponse model);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertChapterInfo(ChapterInfo chapterInfo);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public List<Long> insertExploreData(List<ExploreCourses> exploreCourses);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public List<Long> insertLibraryData(List<Courses> courses);

    /**
     * The Completable does no work until something subscribes to it, so the lesson is not stored
     * when this method is only called.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public Completable insertLessonData(LessonResponse lessonResponse);



    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public Completable insertPDFData(PDFResponse pdfResponse);

    @Query("DELETE FROM HomeResponse")
    public void deleteAllHomeData();


    /**
     * Room turns the UserModel into text with the matching type converter before binding it, and
     * since there is no where clause, every HomeResponse row gets the same user.
     */
    @Query("UPDATE HomeResponse SET user = :userModel")
    public void updateUserModel(UserModel userModel);

    @Query("DELETE FROM ExploreCourses")
    public void deleteAllExploreData();



    @Query("DELETE FROM LibraryCourses")
    public void deleteAllLibraryCourses();

}
