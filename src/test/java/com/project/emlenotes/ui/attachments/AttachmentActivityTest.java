/*
 * Opens the PDF attachment screen from a chapter's lesson rows in three ways. In the first, a
 * purchased chapter's PDF is saved to app storage and opened through its Room row. In the second,
 * a lesson's attachment is fetched from its link, and in the third the fetch is made with the
 * server stopped. Pages are counted from the PDF view's child views. The stored case also checks
 * that a destroyed screen's view model no longer follows its database row.
 */
package com.project.emlenotes.ui.attachments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

import com.github.barteksc.pdfviewer.PDFView;
import com.project.emlenotes.R;
import com.project.emlenotes.databinding.LessonsItemCardBinding;
import com.project.emlenotes.db.CoursesDao;
import com.project.emlenotes.db.MyDataBase;
import com.project.emlenotes.db.PDFResponse;
import com.project.emlenotes.stub.StubServer;
import com.project.emlenotes.ui.chapteroverview.ChapterOverViewActivity;
import com.project.emlenotes.ui.chapteroverview.ChapterTest;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttachmentActivityTest extends ChapterTest {

    /** Waits until the PDF view shows the document, and returns its number of pages. */
    private static int pagesShown(AttachmentActivity attachment) {
        // The progress bar going to GONE is the only signal waited on, so the page count is read
        // after loading has ended either way.
        waitFor("the document", () -> attachment.binding.progressBar.getVisibility() == View.GONE);
        PDFView pdf = attachment.binding.pdfView;
        // Counts the children two levels under the PDF view's first child, so it follows that
        // view's own internal layout.
        return ((ViewGroup) ((ViewGroup) pdf.getChildAt(0)).getChildAt(0)).getChildCount();
    }

    @Test
    public void chapterPdfIsSavedThenOpenedFromStorage() throws Exception {
        server.store().purchase(EMAIL, "CH1");
        ChapterOverViewActivity chapter = openChapter("CH1");
        lessonRow(chapter, 1, 1).downloadPdf.performClick();
        // The "Done" toast marks the end of the save; the preference and file checks run only
        // after it.
        waitFor("the saved PDF", () -> "Done".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", new SharedPreferenceManager("downloads").getString("L104"));
        // "%PDF" is the header every PDF file begins with, so this shows the saved bytes are a PDF
        // rather than an error body.
        assertTrue(new String(Files.readAllBytes(new File(chapter.getFilesDir(), "L104.pdf").toPath())).startsWith("%PDF"));

        // Opened from storage: the screen finds the file through its Room row.
        lessonRow(chapter, 1, 1).goToPDFPage.performClick();
        ActivityController<AttachmentActivity> controller = nextController(AttachmentActivity.class);
        AttachmentActivity attachment = controller.get();
        assertEquals(2, pagesShown(attachment));
        snap(attachment, "attachment-stored");

        // Closed, the screen's view model no longer follows the PDF's row.
        AttachmentPDFViewModel model = attachment.viewModel;
        Object shown = model.getMutableLiveData().getValue();
        // Running the screen through pause, stop and destroy ends its lifecycle, so observers tied
        // to it are removed.
        controller.pause().stop().destroy();
        CoursesDao dao = MyDataBase.getDatabase(chapter).coursesDao();
        // A second row for the same lesson id, with a different path, is what a still-attached
        // observer would pick up.
        dao.insertPDFData(new PDFResponse("L104", chapter.getFilesDir() + "/L104-again.pdf")).blockingAwait();
        LiveData<PDFResponse> row = dao.getPDFData("L104");
        // Without an observer Room's LiveData stays inactive and never loads, so the wait below
        // would time out.
        row.observeForever(pdf -> { });
        waitFor("the new row", () -> row.getValue() != null && row.getValue().getFilePath().endsWith("again.pdf"));
        frames();
        // assertSame requires the very object shown before destruction: any delivery of the new
        // row would replace it.
        assertSame(shown, model.getMutableLiveData().getValue());
    }

    @Test
    public void lessonAttachmentOpensFromItsLink() throws Exception {
        lessonRow(openChapter("CH1"), 0, 0).openAttachedPdf.performClick();
        AttachmentActivity attachment = next(AttachmentActivity.class);
        // The linked attachment has 3 pages against the stored file's 2, so the count tells the
        // two sources apart.
        assertEquals(3, pagesShown(attachment));
        snap(attachment, "attachment-link");
    }

    @Test
    public void attachmentThatCannotBeFetchedStopsLoadingWithAnError() throws Exception {
        LessonsItemCardBinding row = lessonRow(openChapter("CH1"), 0, 0);
        AttachmentActivity attachment;
        // Stopping the server before the click makes the attachment fetch fail.
        server.stop();
        try {
            row.openAttachedPdf.performClick();
            attachment = next(AttachmentActivity.class);
            waitFor("the error", () -> string(R.string.error_msg).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            StubServer.start(0);
        }
        // After the error toast, the progress bar must be hidden so the screen does not keep
        // showing itself as loading.
        assertEquals(View.GONE, attachment.binding.progressBar.getVisibility());
    }
}
