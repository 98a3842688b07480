/*
 * Exercises the Room lesson DAO through the app's database. One test checks that a lesson row
 * keeps its name and progress until it is deleted. The other checks that a freshly created
 * database stores a passphrase in the "database" preferences other than the default, and that
 * reopening keeps the same one.
 */
package com.project.emlenotes.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.project.emlenotes.AppTest;
import com.project.emlenotes.data.LessonResponse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

public class CoursesDaoTest extends AppTest {

    @Test
    public void lessonRowKeepsItsProgressUntilDeleted() {
        CoursesDao dao = MyDataBase.getDatabase(RuntimeEnvironment.getApplication()).coursesDao();
        LessonResponse lesson = new LessonResponse();
        lesson.setId("L-dao");
        lesson.setName("Cardiac cycle");
        lesson.setLink("http://127.0.0.1/media/lesson.mp4");
        // blockingAwait waits for the insert's Completable, so the row exists before the update
        // and the read that follow.
        dao.insertLessonData(lesson).blockingAwait();

        // The 42_000 written here is what getSeek must return from the stored row.
        dao.updateLessonProgress(42_000, "L-dao");
        LessonResponse stored = dao.getLessonInfo("L-dao");
        assertEquals("Cardiac cycle", stored.getName());
        assertEquals(42_000, stored.getSeek());

        dao.deleteLessonData("L-dao");
        assertNull(dao.getLessonInfo("L-dao"));
    }

    @Test
    public void aNewInstallKeepsItsOwnDatabaseKey() throws Exception {
        // The database is opened afresh, as on a new install.
        Application app = RuntimeEnvironment.getApplication();
        Field instance = MyDataBase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        // Nulling the static INSTANCE through reflection makes getDatabase build a new database
        // instead of returning the one earlier tests opened.
        instance.set(null, null);
        app.deleteDatabase("EMLENOTES_COURSES_DB");
        // The query forces the new database to open, which is when the passphrase is expected to
        // be written.
        MyDataBase.getDatabase(app).coursesDao().getLessonInfo("L-dao");
        SharedPreferences keys = app.getSharedPreferences("database", Context.MODE_PRIVATE);
        // "emle_key" only comes back when nothing is stored, so the assertion demands a stored key
        // that differs from it.
        String key = keys.getString("passphrase", "emle_key");
        assertNotEquals("emle_key", key);

        instance.set(null, null);
        MyDataBase.getDatabase(app).coursesDao().getLessonInfo("L-dao");
        // Here the default is "", so a key that went missing on reopen would fail the comparison
        // as well.
        assertEquals(key, keys.getString("passphrase", ""));
    }
}
