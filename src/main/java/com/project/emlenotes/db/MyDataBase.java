package com.project.emlenotes.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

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

import java.security.SecureRandom;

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

            synchronized (MyDataBase.class) {
                if (INSTANCE == null) {
                    // The passphrase is made at random for each install, inside the lock so that
                    // only one is ever stored, and kept in a preferences file that no log-out
                    // clears. A database made before there was a stored passphrase keeps the one
                    // it was made with.
                    SharedPreferences keys = context.getSharedPreferences("database", Context.MODE_PRIVATE);
                    String key = keys.getString("passphrase", "");
                    if (key.isEmpty() && context.getDatabasePath("EMLENOTES_COURSES_DB").exists()) {
                        key = "emle_key";
                    } else if (key.isEmpty()) {
                        byte[] random = new byte[32];
                        new SecureRandom().nextBytes(random);
                        key = Base64.encodeToString(random, Base64.NO_WRAP);
                        // Written at once, before the database file is made with it.
                        keys.edit().putString("passphrase", key).commit();
                    }
                    byte[] passphrase = SQLiteDatabase.getBytes(key.toCharArray());
                    final  SupportFactory supportFactory = new SupportFactory(passphrase);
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
