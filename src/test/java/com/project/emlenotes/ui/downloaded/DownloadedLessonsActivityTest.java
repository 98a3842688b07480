/*
 * Follows one lesson from download to removal. CH1 is bought, lesson L101 is downloaded from the
 * chapter screen, and the lesson is then found in the downloads list under Settings and played. It
 * is then deleted, and the test checks that its preference flag, its cached bytes and its Room row
 * are all gone.
 */
package com.project.emlenotes.ui.downloaded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.project.emlenotes.AccountTest;
import com.project.emlenotes.R;
import com.project.emlenotes.databinding.LessonsItemCardBinding;
import com.project.emlenotes.db.MyDataBase;
import com.project.emlenotes.ui.chapteroverview.ChapterTest;
import com.project.emlenotes.ui.lessonpage.LessonPageActivity;
import com.project.emlenotes.ui.lessonpage.LessonPageFunctions;
import com.project.emlenotes.ui.main.MainActivity;
import com.project.emlenotes.ui.settings.SettingsActivity;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadedLessonsActivityTest extends ChapterTest {

    @Test
    public void downloadedLessonIsListedOpenedAndRemoved() throws Exception {
        server.store().purchase(EMAIL, "CH1");
        MainActivity main = logIn();
        // Free storage is set before the download tap. runDownload then runs the started service
        // until the "downloads" preference marks L101 as "1".
        freeStorage(2_000_000_000L);
        lessonRow(openChapter(main, "CH1"), 0, 0).lessonDownloadImageview.performClick();
        runDownload("L101");

        AccountTest.homeMenu(main, R.id.setting);
        next(SettingsActivity.class).findViewById(R.id.download_layout).performClick();
        DownloadedLessonsActivity downloads = next(DownloadedLessonsActivity.class);
        frames();
        assertEquals(1, downloads.binding.lessons.getAdapter().getItemCount());
        // After frames() the only row is laid out, and binding it gives typed access to its views.
        LessonsItemCardBinding row = LessonsItemCardBinding.bind(downloads.binding.lessons.getChildAt(0));
        assertEquals("Heart failure: the basics", row.lessonName.getText().toString());
        // Both sizes read 8 KB because the whole lesson is stored.
        assertEquals("8 KB / 8 KB", row.lessonSize.getText().toString());
        snap(downloads, "downloaded-lessons");

        row.goToLessonPage.performClick();
        LessonPageActivity page = next(LessonPageActivity.class);
        Player player = ((PlayerView) page.findViewById(R.id.idExoPlayerVIew)).getPlayer();
        // The page plays the lesson from its Room record, so the player's item must be the stub
        // server's URL for the video.
        waitFor("the lesson from Room", () -> player.getCurrentMediaItem() != null);
        assertEquals(server.mediaUrl("lesson-heart-failure.mp4"), player.getCurrentMediaItem().playbackProperties.uri.toString());

        // Tapping the download icon of a stored lesson asks for confirmation before anything is
        // deleted.
        row.lessonDownloadImageview.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frames();
        // Deletion empties the list and resets the preference to an empty string. The Room row is
        // checked last with a wait, since it is removed later than the list.
        assertEquals(0, downloads.binding.lessons.getAdapter().getItemCount());
        assertEquals("", new SharedPreferenceManager("downloads").getString("L101"));
        assertTrue(LessonPageFunctions.getDownloadedSize(server.mediaUrl("lesson-heart-failure.mp4"), downloads).isEmpty());
        waitFor("the Room row gone", () -> MyDataBase.getDatabase(downloads).coursesDao().getLessonInfo("L101") == null);
    }
}
