/*
 * Drives the chapter overview screen for chapter CH1 against the test server. It covers the header
 * and doctor dialog, topic and lesson rows with free and locked lessons, and the purchased state.
 * It also covers enrolling through the payment activity, downloads gated by free storage and
 * deleted after overlays are allowed, a reload triggered by the download service, and recycled
 * rows. Purchases are recorded on the server before the screen opens, so its first load already
 * shows the chapter as owned.
 */
package com.project.emlenotes.ui.chapteroverview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.paymob.acceptsdk.PayActivity;
import com.project.emlenotes.R;
import com.project.emlenotes.data.library.ChapterInfo;
import com.project.emlenotes.data.library.TopicsInfo;
import com.project.emlenotes.databinding.LessonsItemCardBinding;
import com.project.emlenotes.db.MyDataBase;
import com.project.emlenotes.di.Resource;
import com.project.emlenotes.ui.chapteroverview.adapter.TopicsAdapter;
import com.project.emlenotes.utilities.OfflineDownloadService;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChapterOverViewActivityTest extends ChapterTest {

    @Test
    public void chapterShowsDoctorTopicsAndLessonsWithTheirLockState() throws Exception {
        ChapterOverViewActivity chapter = openChapter("CH1");
        assertEquals("Cardiology", ((TextView) chapter.findViewById(R.id.course_chapter_name)).getText().toString());
        assertEquals("Dr. Hany Salem", chapter.binding.doctorName.getText().toString());
        assertEquals("350 EGP", chapter.binding.newPrice.getText().toString());
        // The chapter's topic list holds exactly two topic cards.
        assertEquals(2, chapter.binding.topicsRecycleView.getAdapter().getItemCount());

        LessonsItemCardBinding free = lessonRow(chapter, 0, 0);
        // Of the first topic's first two lessons, the first offers a free try and the second stays
        // locked for an unpurchased chapter.
        LessonsItemCardBinding locked = lessonRow(chapter, 0, 1);
        snapLessons(chapter, "chapter-overview");
        assertEquals("Heart failure: the basics", free.lessonName.getText().toString());
        assertEquals(View.VISIBLE, free.tryForFree.getVisibility());
        assertEquals(View.GONE, locked.tryForFree.getVisibility());
        // A locked lesson answers a tap with the enroll-first toast.
        locked.goToLessonPage.performClick();
        assertEquals(string(R.string.this_lesson_is_not_available_enroll_this_chapter_first),
                ShadowToast.getTextOfLatestToast());

        // Tapping the doctor's picture shows a dialog whose doctor_name view repeats the name from
        // the header.
        chapter.binding.doctorImage.performClick();
        TextView doctor = ShadowDialog.getLatestDialog().findViewById(R.id.doctor_name);
        assertEquals("Dr. Hany Salem", doctor.getText().toString());
    }

    @Test
    public void purchasedChapterOpensEveryLessonWithoutTheEnrollCard() {
        server.store().purchase(EMAIL, "CH1");
        ChapterOverViewActivity chapter = openChapter("CH1");
        assertEquals(View.GONE, chapter.binding.courseEnrollCard.getVisibility());
        LessonsItemCardBinding paid = lessonRow(chapter, 0, 1);
        assertEquals(View.VISIBLE, paid.lessonDownloadImageview.getVisibility());
        paid.goToLessonPage.performClick();
        // Only checks that some screen was started, not which one.
        waitFor("the lesson page", () -> shadowOf(chapter.getApplication()).peekNextStartedActivity() != null);
    }

    @Test
    public void enrollingGoesToPaymentWhichAnswersUnpaid() {
        ChapterOverViewActivity chapter = openChapter("CH1");
        chapter.binding.courseEnrollBtn.performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still take it.
        waitFor("the payment screen", () -> shadowOf(chapter.getApplication()).peekNextStartedActivity() != null);
        Intent payment = shadowOf(chapter.getApplication()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), payment.getComponent().getClassName());
        // The payment_key extra is decoded as Base64 into UTF-8 text, and the test requires only
        // that it mentions the user's email and the chapter id.
        String key = new String(Base64.getDecoder().decode(payment.getStringExtra("payment_key")), StandardCharsets.UTF_8);
        assertTrue(key, key.contains(EMAIL) && key.contains("CH1"));

        PayActivity pay = open(PayActivity.class, payment);
        // Hands PayActivity's result code and intent back to the chapter screen, as the system
        // does for an activity started for a result.
        shadowOf(chapter).receiveResult(payment, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertEquals("User canceled!!", ShadowToast.getTextOfLatestToast());
        // An unpaid result leaves the enroll card showing.
        assertEquals(View.VISIBLE, chapter.binding.courseEnrollCard.getVisibility());
    }

    @Test
    public void downloadingALessonNeedsRoomOnThePhone() throws Exception {
        server.store().purchase(EMAIL, "CH1");
        ChapterOverViewActivity chapter = openChapter("CH1");
        lessonRow(chapter, 0, 0).lessonDownloadImageview.performClick();
        // With the default free storage, the first tap only shows the not-enough-storage dialog;
        // it is dismissed before trying again.
        waitFor("the storage dialog", () -> string(R.string.not_enough_storage_message).equals(dialogMessage()));
        ShadowDialog.getLatestDialog().dismiss();

        // After freeStorage(2_000_000_000L), the same tap starts the download instead of the
        // dialog.
        freeStorage(2_000_000_000L);
        lessonRow(chapter, 0, 0).lessonDownloadImageview.performClick();
        runDownload("L101");
        assertEquals("Heart failure: the basics",
                MyDataBase.getDatabase(chapter).coursesDao().getLessonInfo("L101").getName());
        // Once the lesson is stored in Room, its id must also be gone from the service's
        // lessonIds.
        assertFalse(OfflineDownloadService.lessonIds.contains("L101"));
        snapLessons(chapter, "chapter-downloaded");
    }

    @Test
    public void downloadedLessonIsDeletedFromItsRowOnceOverlaysAreAllowed() throws Exception {
        server.store().purchase(EMAIL, "CH1");
        ChapterOverViewActivity chapter = openChapter("CH1");
        freeStorage(2_000_000_000L);
        lessonRow(chapter, 0, 0).lessonDownloadImageview.performClick();
        runDownload("L101");

        // The system's overlay screen lists the app, and the user allows it there.
        String[] asked = chapter.getPackageManager()
                .getPackageInfo(chapter.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        // The manifest must request SYSTEM_ALERT_WINDOW, since the system's overlay settings only
        // list apps that request it.
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.SYSTEM_ALERT_WINDOW));
        ShadowSettings.setCanDrawOverlays(true);
        // With overlays allowed, tapping a downloaded lesson's icon opens a confirmation whose
        // positive button deletes it.
        lessonRow(chapter, 0, 0).lessonDownloadImageview.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frames();
        // Deletion empties the lesson's entry in the "downloads" preferences.
        assertEquals("", new SharedPreferenceManager("downloads").getString("L101"));
    }

    @Test
    public void reloadedChapterIsNoLongerFollowedThroughItsEarlierLoad() {
        ChapterOverViewActivity chapter = openChapter("CH1");
        // Keeps the LiveData of the first load to check it after the reload.
        LiveData<Resource<ChapterInfo>> first = chapter.viewModel.getLocalMutableLiveData();
        // The download service tells the screen that the downloads changed.
        OfflineDownloadService.refreshPage.setValue(true);
        settle(chapter);
        // The earlier LiveData must be left with no observers, so the screen does not keep
        // following two loads at once.
        assertFalse(first.hasObservers());
    }

    @Test
    public void reusedRowsShowTheirOwnTopicAndLesson() {
        server.store().purchase(EMAIL, "CH1");
        ChapterOverViewActivity chapter = openChapter("CH1");
        freeStorage(2_000_000_000L);
        lessonRow(chapter, 0, 0).lessonDownloadImageview.performClick();
        runDownload("L101");

        // A lesson row, as the list reuses it: first for the downloaded L101, then for L102.
        RecyclerView lessons = (RecyclerView) lessonRow(chapter, 0, 0).getRoot().getParent();
        // Creating one holder and binding it at positions 0 and then 1 reproduces what the list
        // does when it reuses a row.
        RecyclerView.ViewHolder row = lessons.getAdapter().createViewHolder(lessons, 0);
        lessons.getAdapter().bindViewHolder(row, 0);
        lessons.getAdapter().bindViewHolder(row, 1);
        ImageView download = row.itemView.findViewById(R.id.lesson_download_imageview);
        // After the rebind to L102, the icon must be the plain download drawable, with nothing
        // carried over from the downloaded L101.
        assertEquals(R.drawable.ic_download, shadowOf(download.getDrawable()).getCreatedFromResId());

        // A topic card, first for a topic with no lessons yet, then for one with lessons.
        TopicsInfo empty = new Gson().fromJson("{\"name\":\"Valves\",\"lessonsDuration\":\"0\",\"lessons\":[]}", TopicsInfo.class);
        TopicsAdapter topics = new TopicsAdapter(Arrays.asList(empty, chapter.chapterInfo.getTopics().get(0)),
                chapter.getApplicationContext(), "1", "1", "0", "0", "0", chapter);
        TopicsAdapter.viewHolder card = topics.createViewHolder(chapter.binding.topicsRecycleView, 0);
        topics.bindViewHolder(card, 0);
        topics.bindViewHolder(card, 1);
        // Bound to the topic with lessons, the card must be visible, whatever the binding for the
        // empty topic set on the same views.
        assertEquals(View.VISIBLE, card.itemView.findViewById(R.id.cardView).getVisibility());
    }
}
