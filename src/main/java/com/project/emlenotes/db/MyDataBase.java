package com.project.emlenotes.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.project.emlenotes.data.LessonResponse;
import com.project.emlenotes.data.explore.ExploreCourses;
import com.project.emlenotes.data.home.HomeResponse;
import com.project.emlenotes.data.library.ChapterInfo;
import com.project.emlenotes.data.library.Courses;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

/**
 * SQLCipher-encrypted Room database holding the cached app data.
 */
@Database(entities = {Courses.class, ChapterInfo.class,HomeResponse.class,ExploreCourses.class,LessonResponse.class,PDFResponse.class}, version = 8)
@TypeConverters({TypeConverts.class})
public abstract class MyDataBase extends RoomDatabase {

    public abstract CoursesDao coursesDao();

    private static volatile MyDataBase INSTANCE;

    // Returns one shared instance per process. The volatile field plus the second null check
    // inside the lock keep concurrent first calls from building two databases.
    public static MyDataBase getDatabase(final Context context) {
        if (INSTANCE == null) {

            // The passphrase bytes are built before the lock on every uninitialised call. Only the
            // builder that wins the lock uses them.
            byte[] passPharKey = SQLiteDatabase.getBytes("emle_key".toCharArray());
            final  SupportFactory supportFactory = new SupportFactory(passPharKey);

            synchronized (MyDataBase.class) {
                if (INSTANCE == null) {
                    // Uses the application context so the singleton does not pin an Activity. On a
                    // version change with no migration, all tables are dropped and the cache
                    // starts empty.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            MyDataBase.class, "EMLENOTES_COURSES_DB")
                            .fallbackToDestructiveMigration()
                            .openHelperFactory(supportFactory)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
