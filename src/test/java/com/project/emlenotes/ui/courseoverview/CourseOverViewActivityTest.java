/*
 * Tests the course screen reached through "see more" on the Explore tab. It checks the chapter
 * list, where a bought chapter shows no price, and the tap that opens a chapter. It also checks
 * failures to reach the stub server: each failure is shown as a toast exactly once, even across a
 * recreated screen, and the course part is hidden.
 */
package com.project.emlenotes.ui.courseoverview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.emlenotes.BrowseTest;
import com.project.emlenotes.R;
import com.project.emlenotes.ui.chapteroverview.ChapterOverViewActivity;
import com.project.emlenotes.stub.StubServer;
import com.project.emlenotes.ui.explore.ExploreFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseOverViewActivityTest extends BrowseTest {

    /** Logs in and shows the explore tab's first course row, with its "see more". */
    private static View firstCourse() {
        // Tab 2 is Explore. Waiting for both course rows means the list is laid out before row 0
        // is read.
        View explore = showTab(logIn(), 2, ExploreFragment.class).getView();
        RecyclerView courses = explore.findViewById(R.id.library_recycle);
        waitFor("the courses", () -> count(courses) == 2);
        return row(courses, 0);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void courseListsItsChaptersAndOpensThem() throws Exception {
        // The purchase is made before the screen opens, so the second row is the bought chapter
        // with an empty cost, while the first row still shows its price.
        server.store().purchase(EMAIL, "CH2");
        firstCourse().findViewById(R.id.see_more).performClick();
        CourseOverViewActivity course = next(CourseOverViewActivity.class);
        waitFor("the chapters", () -> count(course.binding.chaptersRecycleView) == 2);
        look(course, "course");
        assertEquals("Internal Medicine", course.chapterNameTextView.getText().toString());
        assertEquals("350 EGP", text(row(course.binding.chaptersRecycleView, 0), R.id.chapter_cost));
        View bought = row(course.binding.chaptersRecycleView, 1);
        assertEquals("Nephrology", text(bought, R.id.chapter_name));
        assertEquals("", text(bought, R.id.chapter_cost));

        bought.findViewById(R.id.goToChapterOverView).performClick();
        // The chapter screen is not launched. Its intent is read from the activities the
        // application started, and it must name ChapterOverViewActivity and carry "CH2" as
        // "chapter_id".
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChapterOverViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("CH2", intent.getStringExtra("chapter_id"));

        // The first card's holder reused for the bought chapter, as scrolling does.
        RecyclerView.ViewHolder holder = course.binding.chaptersRecycleView.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) course.binding.chaptersRecycleView.getAdapter()).bindViewHolder(holder, 1);
        // Rebinding must overwrite both texts. A "350 EGP" left over from position 0 would fail
        // this check.
        assertEquals("Nephrology", text(holder.itemView, R.id.chapter_name));
        assertEquals("", text(holder.itemView, R.id.chapter_cost));
    }

    @Test
    public void turnedScreenTellsEachFailureOnce() throws Exception {
        firstCourse();
        // With the server stopped every request fails. The finally block restarts it, so later
        // tests have a server even when a wait times out.
        server.stop();
        try {
            ActivityController<CourseOverViewActivity> screen = Robolectric.buildActivity(CourseOverViewActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), CourseOverViewActivity.class).putExtra("course_id", "C1")).setup();
            waitFor("the error", () -> ShadowToast.shownToastCount() == 1);
            // recreate() builds a new screen over the same kept state while the first failure is
            // still held.
            screen.recreate();
            // The turned screen is shown the kept failure, then its own request's.
            waitFor("the second error", () -> ShadowToast.shownToastCount() >= 3);
        } finally {
            StubServer.start(0);
        }
        // The wait above stops at three or more. This check for exactly three shows that no
        // failure was shown twice.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void unreachableServerHidesTheCourse() throws Exception {
        View row = firstCourse();
        CourseOverViewActivity course;
        server.stop();
        try {
            // "See more" is tapped only after the server stops, so the course screen's first
            // request fails.
            row.findViewById(R.id.see_more).performClick();
            course = next(CourseOverViewActivity.class);
            waitFor("the error", () -> ShadowToast.getLatestToast() != null);
        } finally {
            StubServer.start(0);
        }
        assertEquals(string(R.string.internet_error_msg), ShadowToast.getTextOfLatestToast());
        // On failure the internet error toast appears and the course part is hidden instead of
        // showing an empty course.
        assertEquals(View.GONE, course.binding.coursePart.getVisibility());
    }
}
