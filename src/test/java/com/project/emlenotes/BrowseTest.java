package com.project.emlenotes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.project.emlenotes.ui.main.MainActivity;

import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

/** Helpers of the browsing tests: the main screen's tabs and their lists. */
public abstract class BrowseTest extends AppTest {

    /** Saves a picture of the screen once its images have had a moment to load (Glide works on its own threads). */
    public static void look(Activity activity, String name) throws IOException {
        long end = System.currentTimeMillis() + 1000;
        // The condition is only the clock, so this idles the main looper for a second and lets
        // image callbacks that Glide posts from its own threads land.
        waitFor("the images", () -> System.currentTimeMillis() > end);
        snap(activity, name);
    }

    /** Shows the main screen's page at this index, as a tap on its tab does, and returns its fragment. */
    public static <T extends Fragment> T showTab(MainActivity main, int page, Class<T> type) {
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(page);
        // The ViewPager's fragment changes run on the main looper, so the tab exists only after
        // this.
        shadowOf(Looper.getMainLooper()).idle();
        return tab(main, type);
    }

    /** The tab fragment of this type the main screen holds. */
    public static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Fails the test instead of returning null, so callers can use the tab directly.
        throw new AssertionError("no " + type.getSimpleName() + " on the main screen");
    }

    /** Pulls the list down to refresh, as a swipe does: the layout calls its listener. */
    public static void pull(SwipeRefreshLayout layout) {
        // The layout offers no public way to call its listener, so this reads its private field by
        // name and throws if the library renames it.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(layout, "mListener");
        listener.onRefresh();
    }

    /** The number of items a list shows, 0 before it has an adapter. */
    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row a list shows at this position, laid out. */
    public static android.view.View row(RecyclerView list, int position) {
        // Lays the list out in a fixed 1080x1920 box. Only positions that fit there get a holder;
        // for others findViewHolderForAdapterPosition gives null and this throws.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
