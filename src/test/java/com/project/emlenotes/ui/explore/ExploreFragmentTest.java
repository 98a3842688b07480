/*
 * Tests the explore tab against the stub server. It checks that courses reach the list and a Room
 * table, and that a chapter and a course open their overview pages with their ids. It checks that
 * the cached list and a network banner show while the server is stopped, and that the tab also
 * works with offline_mode set to "1". It checks that cached courses with missing chapters or
 * durations still render, and that one failed refresh is reported only once. Each test that stops
 * the server restarts it in a finally block, so later tests find it running even after a failed
 * assertion.
 */
package com.project.emlenotes.ui.explore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.project.emlenotes.BrowseTest;
import com.project.emlenotes.R;
import com.project.emlenotes.data.explore.ExploreCourses;
import com.project.emlenotes.db.MyDataBase;
import com.project.emlenotes.stub.StubServer;
import com.project.emlenotes.ui.chapteroverview.ChapterOverViewActivity;
import com.project.emlenotes.ui.courseoverview.CourseOverViewActivity;
import com.project.emlenotes.ui.home.HomeFragment;
import com.project.emlenotes.ui.main.MainActivity;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExploreFragmentTest extends BrowseTest {

    /**
     * Shows the third tab (index 2) and waits until its list holds the two courses the server
     * serves.
     */
    private static ExploreFragment explore(MainActivity main) {
        ExploreFragment explore = showTab(main, 2, ExploreFragment.class);
        waitFor("the courses", () -> count(explore.binding.libraryRecycle) == 2);
        return explore;
    }

    /**
     * Each call takes the next started activity's intent off the application's queue, so the
     * second call at 354 sees the course page, not the chapter page again.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void coursesAreCachedInRoomAndOpenTheirPages() throws Exception {
        MainActivity main = logIn();
        ExploreFragment explore = explore(main);
        look(main, "explore");

        // The courses are read straight from the Room table; blockingFirst waits for its first
        // emission.
        List<ExploreCourses> cached = MyDataBase.getDatabase(RuntimeEnvironment.getApplication())
                .coursesDao().getExploreData().blockingFirst();
        assertEquals("Internal Medicine", cached.get(0).getName());
        assertEquals("Nephrology", cached.get(0).getChapters().get(1).getName());

        View course = row(explore.binding.libraryRecycle, 0);
        assertEquals("Internal Medicine", ((TextView) course.findViewById(R.id.course_name)).getText().toString());
        View chapter = row(course.findViewById(R.id.courses_recyclerview), 0);
        // Row 0 of the nested list is the course's first chapter, shown with its price and
        // currency.
        assertEquals("350 EGP", ((TextView) chapter.findViewById(R.id.chapter_cost)).getText().toString());

        chapter.findViewById(R.id.goToChapterOverView).performClick();
        Intent intent = started();
        assertEquals(ChapterOverViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("CH1", intent.getStringExtra("chapter_id"));
        course.findViewById(R.id.see_more).performClick();
        intent = started();
        assertEquals(CourseOverViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("C1", intent.getStringExtra("course_id"));
    }

    @Test
    public void cacheServesTheCoursesWhileTheServerIsStopped() throws Exception {
        explore(logIn());
        server.stop();
        try {
            // A fresh MainActivity has to build its list while the server is down, so the courses
            // can only come from the cache.
            ExploreFragment explore = explore(open(MainActivity.class));
            waitFor("the network banner", () -> explore.binding.networkLayout.getVisibility() == View.VISIBLE);
        } finally {
            StubServer.start(0);
        }
    }

    @Test
    public void directPathShowsTheCourses() {
        // Setting offline_mode to "1" before logging in takes the other loading path, which must
        // still list both courses and hide the shimmer.
        new SharedPreferenceManager().saveString("offline_mode", "1");
        ExploreFragment explore = explore(logIn());
        // The second course has a single chapter.
        RecyclerView chapters = row(explore.binding.libraryRecycle, 1).findViewById(R.id.courses_recyclerview);
        assertEquals(1, count(chapters));
        assertEquals(View.GONE, explore.binding.shimmerLayout.getVisibility());
    }

    @Test
    public void cachedCoursesWithMissingPartsAreShown() throws Exception {
        explore(logIn());
        // A course cached with no chapter list, and a chapter cached with no duration.
        List<ExploreCourses> more = new Gson().fromJson("[{id: C8, name: Pharmacology, chapters: ["
                        + "{id: CH8, name: Antibiotics, price: 200, lessonsCount: 2, isPurchased: 0},"
                        + "{id: CH9, name: Analgesics, price: 200, lessonsCount: 2, lessonsDuration: 600, isPurchased: 0}]},"
                        + "{id: C9, name: Radiology}]",
                new TypeToken<List<ExploreCourses>>() {}.getType());
        // The extra courses are written to Room while the server still runs, so they join the
        // cached list it later falls back on.
        MyDataBase.getDatabase(RuntimeEnvironment.getApplication()).coursesDao().insertExploreData(more);
        server.stop();
        try {
            ExploreFragment explore = showTab(open(MainActivity.class), 2, ExploreFragment.class);
            // Two courses from the server plus the two inserted make four rows.
            waitFor("the cached courses", () -> count(explore.binding.libraryRecycle) == 4);
            // Row 3 is the course cached without a chapter list, so its chapter area is hidden.
            assertEquals(View.GONE, row(explore.binding.libraryRecycle, 3).findViewById(R.id.chapter_data).getVisibility());

            RecyclerView chapters = row(explore.binding.libraryRecycle, 2).findViewById(R.id.courses_recyclerview);
            TextView time = row(chapters, 0).findViewById(R.id.chapter_time);
            // CH8 has no lessonsDuration, so its time label is made invisible.
            assertEquals(View.INVISIBLE, time.getVisibility());
            // The holder is reused for the next chapter, as the shared pool does when chapters scroll.
            ((RecyclerView.Adapter) chapters.getAdapter()).bindViewHolder(chapters.findViewHolderForAdapterPosition(0), 1);
            // Rebinding the same holder to CH9 must make the label visible again, or a reused
            // holder would keep the hidden state; 600 seconds shows as "10:00".
            assertEquals(View.VISIBLE, time.getVisibility());
            assertEquals("10:00", time.getText().toString());
        } finally {
            StubServer.start(0);
        }
    }

    @Test
    public void eachRefreshIsShownOnce() throws Exception {
        ExploreFragment explore = explore(logIn());
        // Error log lines are counted from a baseline, since the first load may have written some
        // already.
        long before = errorsShown();
        server.stop();
        try {
            pull(explore.binding.swipeRefresh);
            waitFor("the network banner", () -> explore.binding.networkLayout.getVisibility() == View.VISIBLE);
        } finally {
            StubServer.start(0);
        }
        // Exactly one error line is logged for the single pull, not one per update.
        assertEquals(1, errorsShown() - before);
    }

    private static long errorsShown() {
        return ShadowLog.getLogsForTag("ExploreResponse").stream()
                .filter(log -> log.msg.equals(" onChangedResults : ERROR")).count();
    }

    @Test
    public void directPathTellsAFailedRefreshOnce() throws Exception {
        new SharedPreferenceManager().saveString("offline_mode", "1");
        MainActivity main = logIn();
        ExploreFragment explore = explore(main);
        // The home tab's load is allowed to finish before the server stops, so only the refresh
        // can fail.
        RecyclerView freeLessons = tab(main, HomeFragment.class).getView().findViewById(R.id.free_lesson_recycle);
        waitFor("the home data", () -> count(freeLessons) > 0);
        server.stop();
        try {
            pull(explore.binding.swipeRefresh);
            waitFor("the error", () -> ShadowToast.shownToastCount() > 0);
        } finally {
            StubServer.start(0);
        }
        // The failed refresh shows exactly one toast, the internet error message.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(string(R.string.internet_error_msg), ShadowToast.getTextOfLatestToast());
    }
}
