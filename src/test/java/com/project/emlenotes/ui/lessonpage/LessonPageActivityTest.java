/*
 * Tests the lesson page and its video player, opened from a chapter's lesson row. It checks the
 * free lesson's download entry, the player's link, the user label and the notification, then
 * speed, seeking, quality, description and fullscreen. It checks that leaving saves the position
 * to Room for the home tab's continue watching, and the headphone and camera checks on a bought
 * chapter. It checks that a downloaded lesson's page stops following its Room row once closed.
 */
package com.project.emlenotes.ui.lessonpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.C;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.project.emlenotes.R;
import com.project.emlenotes.data.LessonResponse;
import com.project.emlenotes.db.CoursesDao;
import com.project.emlenotes.db.MyDataBase;
import com.project.emlenotes.ui.chapteroverview.ChapterOverViewActivity;
import com.project.emlenotes.ui.chapteroverview.ChapterTest;
import com.project.emlenotes.ui.main.MainActivity;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LessonPageActivityTest extends ChapterTest {

    /** Taps a lesson of a chapter and opens the lesson page it leads to, once its lesson came. */
    public static ActivityController<LessonPageActivity> openLesson(String chapterId, int topic, int lesson) {
        lessonRow(openChapter(chapterId), topic, lesson).goToLessonPage.performClick();
        // The page is started only after the lesson's data came, so the test waits for an intent
        // with peek and then takes it off the queue with getNextStartedActivity.
        waitFor("the lesson page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The page is built from the intent that was actually sent, so it gets the same extras as
        // from the chapter.
        ActivityController<LessonPageActivity> controller = Robolectric.buildActivity(LessonPageActivity.class, intent).setup();
        waitFor("the lesson", () -> controller.get().lessonResponse != null);
        frames();
        return controller;
    }

    /** Waits until the player has read the video's length, as seeking needs. */
    static void waitForLength(LessonPageActivity page) {
        // The duration stays C.TIME_UNSET until the media is read, and seeking before that would
        // not move the position.
        waitFor("the video's length", () -> page.player.getDuration() != C.TIME_UNSET);
    }

    /** Taps a row of a list sheet (qualities or speeds). */
    private static void pick(BottomSheetDialog dialog, int row) {
        frames();
        // The sheet's first child is the list of choices, and the row index picks one of them.
        RecyclerView rows = (RecyclerView) ((ViewGroup) dialog.findViewById(R.id.design_bottom_sheet)).getChildAt(0);
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.select_item).performClick();
    }

    @Test
    public void freeLessonIsPreCachedThenPlaysWithItsControls() throws Exception {
        LessonPageActivity page = openLesson("CH1", 0, 0).get();
        assertEquals("0", new SharedPreferenceManager("downloads").getString("L101"));
        String link = server.mediaUrl("lesson-heart-failure.mp4");
        assertEquals(link, page.player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals("Sara Adel\n" + EMAIL, page.binding.userDataTv.getText().toString());
        assertFalse(page.lessonSecurity.headphoneMissing);
        NotificationManager notifications = page.getSystemService(NotificationManager.class);
        // Playing the lesson posts exactly one notification.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        snap(page, "lesson-page");

        page.controllerBinding.videoSpeed.performClick();
        // Row 4 of the speed list is 1.5x.
        pick(page.speedDialog, 4);
        assertEquals(1.5f, page.player.getPlaybackParameters().speed, 0);

        waitForLength(page);
        page.controllerBinding.exoFfwd.performClick();
        page.controllerBinding.exoFfwd.performClick();
        page.controllerBinding.exoRew.performClick();
        // Two forwards and one rewind are expected to land near 10 000 ms, with 1 000 ms of slack
        // for playback in between.
        assertEquals(10_000, page.player.getCurrentPosition(), 1_000);
        page.controllerBinding.videoQuality.performClick();
        pick(page.qualityDialog, 0);
        // Quality row 0 reloads the same link with ?quality=360p, and the next check shows the
        // position is kept across the switch.
        assertEquals(link + "?quality=360p", page.player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals(10_000, page.player.getCurrentPosition(), 1_000);

        page.controllerBinding.videoDescription.performClick();
        assertTrue(page.descriptionDialog.isShowing());
        assertEquals("Causes, classes and the first tests to order.", page.descriptionBinding.explanation.getText().toString());
        page.descriptionDialog.dismiss();
        page.controllerBinding.exoFullscreen.performClick();
        // Fullscreen requests sensor landscape, and a second tap returns to portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, page.getRequestedOrientation());
        page.controllerBinding.exoFullscreen.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
    }

    @Test
    public void leavingSavesThePositionForContinueWatchingOnHome() throws Exception {
        ActivityController<LessonPageActivity> controller = openLesson("CH1", 0, 0);
        waitForLength(controller.get());
        controller.get().controllerBinding.exoFfwd.performClick();
        // Driving the lifecycle to destroy is what makes the page save the position.
        controller.pause().stop().destroy();
        CoursesDao dao = MyDataBase.getDatabase(RuntimeEnvironment.getApplication()).coursesDao();
        waitFor("the position in Room", () -> dao.getLessonInfo("L101").getSeek() > 0);
        // The saved seek matches the forwarded position, about 10 000 ms.
        assertEquals(10_000, dao.getLessonInfo("L101").getSeek(), 1_000);

        MainActivity main = open(MainActivity.class);
        RecyclerView watching = main.findViewById(R.id.continue_watching_recycle);
        waitFor("continue watching", () -> watching.getAdapter() != null && watching.getChildCount() > 0);
        TextView name = watching.getChildAt(0).findViewById(R.id.chapter_name);
        assertEquals("Heart failure: the basics", name.getText().toString());
        LinearProgressIndicator progress = watching.getChildAt(0).findViewById(R.id.progressIndicator);
        // The home row's progress is checked near 33, with 2 of slack.
        assertEquals(33, progress.getProgress(), 2);
        snap(main, "home-continue-watching");
    }

    @Test
    public void lessonSecurityAsksForHeadphonesAndAFace() {
        server.store().purchase(EMAIL, "CH2");
        // Buying CH2 makes its first lesson a paid one, where the page asks for headphones before
        // playing.
        ActivityController<LessonPageActivity> controller = openLesson("CH2", 0, 0);
        LessonPageActivity page = controller.get();
        assertTrue(LessonPageFunctions.dialog.isShowing());
        assertFalse(page.player.getPlayWhenReady());
        // A headset plug broadcast with state 1 closes the headphone dialog.
        page.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        frames();
        assertFalse(LessonPageFunctions.dialog.isShowing());

        ShadowActivity.PermissionsRequest camera = shadowOf(page).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, camera.requestedPermissions[0]);
        // Denying the camera shows the face dialog and playback stays paused.
        page.onRequestPermissionsResult(camera.requestCode, camera.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(page.lessonSecurity.faceDialog.isShowing());
        assertFalse(page.player.getPlayWhenReady());
        controller.pause().stop().destroy();
    }

    @Test
    public void downloadedLessonComesFromRoomUntilThePageCloses() {
        server.store().purchase(EMAIL, "CH1");
        ChapterOverViewActivity chapter = openChapter("CH1");
        // Enough free storage is reported for the download to be allowed.
        freeStorage(2_000_000_000L);
        lessonRow(chapter, 0, 0).lessonDownloadImageview.performClick();
        runDownload("L101");
        lessonRow(chapter, 0, 0).goToLessonPage.performClick();
        ActivityController<LessonPageActivity> controller = nextController(LessonPageActivity.class);
        LessonPageActivity page = controller.get();
        waitFor("the lesson from Room", () -> page.lessonResponse != null);
        // A downloaded lesson comes from Room, so the progress indicator stays off.
        assertFalse(page.viewModel.showProgress().getValue());

        // Closed, the page's view model no longer follows the lesson's row.
        LessonViewModel model = page.viewModel;
        // The value shown before closing is kept so a later change can be detected.
        Object shown = model.getMutableLiveData().getValue();
        waitForLength(page);
        page.controllerBinding.exoFfwd.performClick();
        controller.pause().stop().destroy();
        LiveData<LessonResponse> row = MyDataBase.getDatabase(page).coursesDao().getLessonData("L101");
        // Room's LiveData only queries while observed, so an empty observer is added to read the
        // row.
        row.observeForever(lesson -> { });
        waitFor("the position in Room", () -> row.getValue() != null && row.getValue().getSeek() > 0);
        frames();
        // The row's seek changed in Room, yet the closed page's model still holds the same object,
        // so it no longer follows the row.
        assertSame(shown, model.getMutableLiveData().getValue());
    }
}
