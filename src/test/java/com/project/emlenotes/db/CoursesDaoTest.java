package com.project.emlenotes.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.project.emlenotes.AppTest;
import com.project.emlenotes.data.LessonResponse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CoursesDaoTest extends AppTest {

    @Test
    public void lessonRowKeepsItsProgressUntilDeleted() {
        CoursesDao dao = MyDataBase.getDatabase(RuntimeEnvironment.getApplication()).coursesDao();
        LessonResponse lesson = new LessonResponse();
        lesson.setId("L-dao");
        lesson.setName("Cardiac cycle");
        lesson.setLink("http://127.0.0.1/media/lesson.mp4");
        dao.insertLessonData(lesson).blockingAwait();

        dao.updateLessonProgress(42_000, "L-dao");
        LessonResponse stored = dao.getLessonInfo("L-dao");
        assertEquals("Cardiac cycle", stored.getName());
        assertEquals(42_000, stored.getSeek());

        dao.deleteLessonData("L-dao");
        assertNull(dao.getLessonInfo("L-dao"));
    }
}
