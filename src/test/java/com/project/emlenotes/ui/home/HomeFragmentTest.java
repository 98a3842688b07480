/*
 * Tests the home tab with data seeded into the stub server's store. It checks the free lessons,
 * the pager banners, a bought chapter and a half-watched lesson, and that a banner tap and Show
 * more lead on. It checks that with offline_mode set to "1" the empty sections are hidden, and
 * that a pull-to-refresh shows a new purchase and drops its earlier LiveData. It checks that home
 * and library are served from the cache while the server is stopped, and that the network banner
 * follows connectivity broadcasts.
 */
package com.project.emlenotes.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.project.emlenotes.BrowseTest;
import com.project.emlenotes.R;
import com.project.emlenotes.stub.StubServer;
import com.project.emlenotes.ui.library.LibraryFragment;
import com.project.emlenotes.ui.main.MainActivity;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeFragmentTest extends BrowseTest {

    /**
     * Waits until the free-lesson list is non-empty, which marks the home data as loaded.
     */
    private static HomeFragment home(MainActivity main) {
        HomeFragment home = tab(main, HomeFragment.class);
        waitFor("the home data", () -> count(home.binding.freeLessonRecycle) > 0);
        return home;
    }

    @Test
    public void homeShowsTheUsersCatalogThroughRoom() throws Exception {
        server.store().purchase(EMAIL, "CH1");
        // The lesson is stored as watched 4 000 of 8 000, which the continue-watching row shows as
        // progress 50 and as "0:08".
        server.store().watched(EMAIL, "L102", 4_000, 8_000);
        MainActivity main = logIn();
        HomeFragment home = home(main);
        look(main, "home");

        assertEquals(2, count(home.binding.freeLessonRecycle));
        assertEquals(2, home.binding.viewPage.getAdapter().getCount());
        View chapter = row(home.binding.libraryRecycle, 0);
        assertEquals("Cardiology", ((TextView) chapter.findViewById(R.id.chapter_name)).getText().toString());
        assertEquals("3 " + string(R.string.lessons), ((TextView) chapter.findViewById(R.id.num_of_lessons)).getText().toString());
        assertEquals("1:08", ((TextView) chapter.findViewById(R.id.chapter_time)).getText().toString());
        View watching = row(home.binding.continueWatchingRecycle, 0);
        assertEquals("Managing acute heart failure", ((TextView) watching.findViewById(R.id.chapter_name)).getText().toString());
        assertEquals(50, ((LinearProgressIndicator) watching.findViewById(R.id.progressIndicator)).getProgress());
        assertEquals("0:08", ((TextView) watching.findViewById(R.id.time)).getText().toString());

        // The pager opens its link from a touch gesture, so a real down/up pair is sent rather
        // than a click.
        tap(home.binding.viewPage);
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://emle.example/revision-week", link.getDataString());

        home.binding.showMoreLibrary.performClick();
        // Show more switches the main pager to item 1, the library tab.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
    }

    /**
     * Sends a down and then an up event 50 ms later at (10, 10), then idles the main looper one
     * second so the gesture's handlers run.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void directPathHidesTheEmptySections() {
        new SharedPreferenceManager().saveString("offline_mode", "1");
        HomeFragment home = home(logIn());
        assertEquals(2, count(home.binding.freeLessonRecycle));
        // Nothing is bought or watched, so the library and continue-watching sections are hidden.
        assertEquals(View.GONE, home.binding.libraryLayout.getVisibility());
        assertEquals(View.GONE, home.binding.continueWatchingLayout.getVisibility());
    }

    @Test
    public void pullingToRefreshShowsWhatChanged() {
        HomeFragment home = home(logIn());
        assertEquals(View.GONE, home.binding.libraryLayout.getVisibility());
        // The LiveData of the first load is kept so the test can check that the refresh detached
        // it.
        LiveData<?> earlier = home.homeViewModel.localMutableLiveData;
        // The purchase happens on the server after the first load, so only the refresh can show
        // it.
        server.store().purchase(EMAIL, "CH3");
        pull(home.binding.swipeRefresh);
        waitFor("the bought chapter", () -> count(home.binding.libraryRecycle) == 1);
        assertEquals(View.VISIBLE, home.binding.libraryLayout.getVisibility());
        // The earlier load would show each later change of the database again.
        assertFalse(earlier.hasObservers());
    }

    @Test
    public void cacheServesHomeAndLibraryWhileTheServerIsStopped() throws Exception {
        server.store().purchase(EMAIL, "CH1");
        MainActivity main = logIn();
        home(main);
        // The library tab is loaded once while the server runs, so it has cached data to show
        // later.
        RecyclerView library = tab(main, LibraryFragment.class).getView().findViewById(R.id.library_recycle);
        waitFor("the library", () -> count(library) == 1);
        server.stop();
        try {
            MainActivity again = open(MainActivity.class);
            HomeFragment home = home(again);
            waitFor("the network banner", () -> home.binding.networkLayout.getVisibility() == View.VISIBLE);
            look(again, "home-stopped");
            // The bought chapter still shows on home from the cache with the server down.
            assertEquals(1, count(home.binding.libraryRecycle));
            View libraryTab = tab(again, LibraryFragment.class).getView();
            waitFor("the cached library", () -> count(libraryTab.findViewById(R.id.library_recycle)) == 1);
            assertEquals(View.VISIBLE, libraryTab.findViewById(R.id.networkLayout).getVisibility());
        } finally {
            StubServer.start(0);
        }
    }

    @Test
    public void networkBannerFollowsTheConnection() {
        HomeFragment home = home(logIn());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Clearing the active network and broadcasting CONNECTIVITY_ACTION shows the banner; the
        // looper is idled so the receiver runs before the check.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, home.binding.networkLayout.getVisibility());

        // Restoring the saved network info and broadcasting again hides the banner.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, home.binding.networkLayout.getVisibility());
    }
}
