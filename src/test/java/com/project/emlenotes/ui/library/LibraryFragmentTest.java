/*
 * Tests the library tab's list of bought courses, with their nested chapter lists, sorting,
 * filtering and search. Purchases are made on the test server before logging in, so the tab's
 * first load already sees them. Two tests check swipe-to-refresh. One checks that a refresh
 * detaches the earlier load's LiveData; the other counts display log lines to show that the
 * refreshed result is drawn exactly once. Two tests set the "offline_mode" preference to "1", the
 * path the test names call direct.
 */
package com.project.emlenotes.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.project.emlenotes.BrowseTest;
import com.project.emlenotes.R;
import com.project.emlenotes.ui.main.MainActivity;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryFragmentTest extends BrowseTest {

    /**
     * Opens tab index 1 and waits until the recycler shows exactly the expected number of course
     * rows.
     */
    private static LibraryFragment library(MainActivity main, int courses) {
        LibraryFragment library = showTab(main, 1, LibraryFragment.class);
        waitFor("the library", () -> count(library.binding.libraryRecycle) == courses);
        return library;
    }

    /**
     * Reads the course name text of the row at the given position.
     */
    private static String course(LibraryFragment library, int position) {
        return ((TextView) row(library.binding.libraryRecycle, position).findViewById(R.id.course_name)).getText().toString();
    }

    /**
     * Opens the filter popup, then fires the chosen menu item by id on the latest popup. Flag 0
     * means default handling.
     */
    private static void choose(LibraryFragment library, int item) {
        library.binding.filter.performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void boughtChaptersAreShownAndFiltered() throws Exception {
        server.store().purchase(EMAIL, "CH1");
        server.store().purchase(EMAIL, "CH3");
        MainActivity main = logIn();
        // CH1 and CH3 belong to two different courses, so the library shows two rows. Each row
        // holds its own chapter recycler, and the first row holds one chapter.
        LibraryFragment library = library(main, 2);
        look(main, "library");
        RecyclerView chapters = row(library.binding.libraryRecycle, 0).findViewById(R.id.courses_recyclerview);
        assertEquals(1, count(chapters));

        // Descending puts "Surgery" first and ascending puts "Internal Medicine" first, so the two
        // choices check both sort orders.
        choose(library, R.id.descending);
        assertEquals("Surgery", course(library, 0));
        choose(library, R.id.ascending);
        assertEquals("Internal Medicine", course(library, 0));

        // In the doctors filter, the query "nabil" leaves only the Surgery course. Clearing the
        // filter afterwards brings both courses back.
        choose(library, R.id.doctors);
        library.binding.searchView.setQuery("nabil", false);
        assertEquals(1, count(library.binding.libraryRecycle));
        assertEquals("Surgery", course(library, 0));
        look(main, "library-filtered");
        choose(library, R.id.clear_filter);
        assertEquals(2, count(library.binding.libraryRecycle));
    }

    @Test
    public void directPathShowsOnlyWhatWasBought() {
        new SharedPreferenceManager().saveString("offline_mode", "1");
        server.store().purchase(EMAIL, "CH2");
        LibraryFragment library = library(logIn(), 1);
        assertEquals("Internal Medicine", course(library, 0));
        // Reaches into the first course's nested chapter list to check that the one bought
        // chapter, CH2, is the one shown.
        TextView chapter = row(row(library.binding.libraryRecycle, 0).findViewById(R.id.courses_recyclerview), 0)
                .findViewById(R.id.chapter_name);
        assertEquals("Nephrology", chapter.getText().toString());
    }

    @Test
    public void refreshDropsTheEarlierLoad() {
        server.store().purchase(EMAIL, "CH2");
        LibraryFragment library = library(logIn(), 1);
        // Keeps the first load's LiveData so the test can check, after the refresh, that nothing
        // still observes it.
        LiveData<?> earlier = library.viewModel.localMutableLiveData;
        server.store().purchase(EMAIL, "CH3");
        pull(library.binding.swipeRefresh);
        waitFor("the new course", () -> count(library.binding.libraryRecycle) == 2);
        // The earlier load would show each later change of the database again.
        assertFalse(earlier.hasObservers());
    }

    @Test
    public void directPathRefreshShowsItsResultOnce() {
        new SharedPreferenceManager().saveString("offline_mode", "1");
        server.store().purchase(EMAIL, "CH2");
        LibraryFragment library = library(logIn(), 1);
        // Counts earlier log lines first, so the assertion measures only what this refresh logged:
        // exactly one more display of two courses.
        long before = twoCoursesShown();
        server.store().purchase(EMAIL, "CH3");
        pull(library.binding.swipeRefresh);
        waitFor("the new course", () -> count(library.binding.libraryRecycle) == 2);
        assertEquals(1, twoCoursesShown() - before);
    }

    /**
     * Counts "LibraryResponse" log entries whose message is exactly "displayLibraryData : 2",
     * meaning the times two courses were displayed.
     */
    private static long twoCoursesShown() {
        return ShadowLog.getLogsForTag("LibraryResponse").stream()
                .filter(log -> log.msg.equals("displayLibraryData : 2")).count();
    }
}
