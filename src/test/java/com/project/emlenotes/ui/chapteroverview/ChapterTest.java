package com.project.emlenotes.ui.chapteroverview;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.project.emlenotes.BrowseTest;
import com.project.emlenotes.R;
import com.project.emlenotes.databinding.LessonsItemCardBinding;
import com.project.emlenotes.data.library.ChapterInfo;
import com.project.emlenotes.di.Resource;
import com.project.emlenotes.di.Status;
import com.project.emlenotes.ui.explore.ExploreFragment;
import com.project.emlenotes.ui.main.MainActivity;
import com.project.emlenotes.utilities.OfflineDownloadService;
import com.project.emlenotes.utilities.OfflineUtil;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Helpers of the chapter and lesson tests: reaching a chapter and its lessons, downloading. The
 * phone is a tall one: the topics list sits in a scroll view, which lays out only the topics that
 * fit its height.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1000dp")
public abstract class ChapterTest extends BrowseTest {

    /**
     * The video cache and the download queue live in static fields, which outlast the app of one
     * test: each test starts with them empty, as preferences are. The screens of
     * earlier tests are never destroyed, so their observers of the download news are dropped too.
     */
    @Before
    public void forgetDownloads() {
        // The cache outlasts each test's app, so entries stored by an earlier test would otherwise
        // show as downloaded here.
        Cache cache = OfflineUtil.getDownloadCache(RuntimeEnvironment.getApplication());
        // Iterates a copy of the keys, so the loop never walks a set that removeResource changes.
        for (String key : new ArrayList<>(cache.getKeys())) {
            cache.removeResource(key);
        }
        OfflineDownloadService.lessonIds.clear();
        // A fresh LiveData leaves the observers of earlier screens on the old instance, where
        // nothing posts any more.
        OfflineDownloadService.refreshPage = new MutableLiveData<>();
    }

    /** Logs in from the launcher and opens a chapter from the Explore tab, once its lessons show. */
    public static ChapterOverViewActivity openChapter(String chapterId) {
        return openChapter(logIn(), chapterId);
    }

    /** Taps the chapter's row on the Explore tab: CH1 and CH2 in the first course, CH3 in the second. */
    public static ChapterOverViewActivity openChapter(MainActivity main, String chapterId) {
        ExploreFragment explore = showTab(main, 2, ExploreFragment.class);
        RecyclerView courses = explore.getView().findViewById(R.id.library_recycle);
        waitFor("the courses", () -> count(courses) == 2);
        View course = row(courses, chapterId.equals("CH3") ? 1 : 0);
        row(course.findViewById(R.id.courses_recyclerview), chapterId.equals("CH2") ? 1 : 0)
                .findViewById(R.id.goToChapterOverView).performClick();
        ChapterOverViewActivity chapter = next(ChapterOverViewActivity.class);
        // Callers get the screen only after the chapter's data has been shown.
        settle(chapter);
        return chapter;
    }

    /** Waits until the chapter is shown from the server's answer, stored in Room. */
    public static void settle(ChapterOverViewActivity chapter) {
        waitFor("the chapter", () -> {
            Resource<ChapterInfo> shown = chapter.viewModel.getLocalMutableLiveData().getValue();
            // A null value, or a Resource still loading or failed, keeps the wait going; only
            // SUCCESS ends it.
            return shown != null && shown.status == Status.SUCCESS;
        });
        // Gives the adapter time to lay out rows for the data just shown.
        frames();
    }

    /** The lesson row of a topic, expanding the topic first when it is closed. */
    public static LessonsItemCardBinding lessonRow(ChapterOverViewActivity chapter, int topic, int lesson) {
        settle(chapter);
        RecyclerView topics = chapter.findViewById(R.id.topics_recycle_view);
        // findViewHolderForAdapterPosition returns null for a row not laid out, so the topic is
        // scrolled into view first.
        topics.scrollToPosition(topic);
        frames();
        View card = topics.findViewHolderForAdapterPosition(topic).itemView;
        RecyclerView lessons = card.findViewById(R.id.lessons_recycle_view);
        // Only a closed topic is tapped, so a topic already open is left as it is.
        if (lessons.getVisibility() != View.VISIBLE) {
            card.findViewById(R.id.show_lessons_layout).performClick();
        }
        lessons.scrollToPosition(lesson);
        frames();
        return LessonsItemCardBinding.bind(lessons.findViewHolderForAdapterPosition(lesson).itemView);
    }

    /** Scrolls down to the lessons, as a user does, and saves a picture of the screen. */
    public static void snapLessons(ChapterOverViewActivity chapter, String name) throws Exception {
        // Scrolls the outer scroll view by the list's top offset, so the topics list sits at the
        // top of the screen.
        chapter.binding.chapterPart.scrollTo(0, chapter.binding.topicsRecycleView.getTop());
        frames();
        snap(chapter, name);
    }

    /** Lets layout passes and short delays run. */
    public static void frames() {
        // Moves the main looper's clock 200 ms, running whatever is due in that time.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    /** Gives the phone this much free storage, in bytes. */
    public static void freeStorage(long bytes) {
        // Counts in 4096-byte blocks, with total, free and available all equal. For example,
        // 2_000_000_000 bytes gives 488281 blocks. The block count must fit an int, so sizes stay
        // below about 8.8 TB.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), (int) (bytes / 4096), (int) (bytes / 4096),
                (int) (bytes / 4096));
    }

    /** Runs the download service the app started, as the system does, until the lesson is stored. */
    public static void runDownload(String lessonId) {
        // The tap starts the service later on; peek leaves it queued for the get below.
        waitFor("the download service", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The downloader waits for a network whose internet access the phone has checked.
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Marks the active network as having internet access that has been validated.
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        ServiceController<OfflineDownloadService> downloader =
                Robolectric.buildService(OfflineDownloadService.class, service).create().startCommand(0, 1);
        // The lesson counts as stored once its entry in the "downloads" preferences reads "1".
        waitFor("the download", () -> new SharedPreferenceManager("downloads").getString(lessonId).equals("1"));
        // With nothing left to download the service stops itself.
        downloader.destroy();
    }
}
