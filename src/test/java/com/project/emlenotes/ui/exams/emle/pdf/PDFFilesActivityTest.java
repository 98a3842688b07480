/*
 * Walks the exam PDFs from the EMLE menu: years newest first, then 2023, its official type and the
 * file list. It ends in the attachment viewer, which gets the file's URL and the type "pdf" and
 * hides its progress bar once the file is loaded.
 */
package com.project.emlenotes.ui.exams.emle.pdf;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.project.emlenotes.R;
import com.project.emlenotes.ui.attachments.AttachmentActivity;
import com.project.emlenotes.ui.exams.ExamsTest;
import com.project.emlenotes.ui.exams.emle.pdf.types.PDFTypeActivity;
import com.project.emlenotes.ui.exams.emle.pdf.years.PDFsYearsActivity;

import org.junit.Test;

public class PDFFilesActivityTest extends ExamsTest {

    @Test
    public void examPdfsGoByYearAndTypeToTheViewer() throws Exception {
        openEmle().findViewById(R.id.emle_pdf).performClick();
        PDFsYearsActivity years = next(PDFsYearsActivity.class);
        RecyclerView yearList = years.findViewById(R.id.pdfs_year_rv);
        // Row 0 is 2024 and row 1 is 2023, the year whose official file is expected below.
        assertEquals("2024 2023", text(row(yearList, 0), R.id.name) + " " + text(row(yearList, 1), R.id.name));
        snap(years, "pdf-years");
        row(yearList, 1).performClick();
        PDFTypeActivity types = next(PDFTypeActivity.class);
        snap(types, "pdf-types");
        types.findViewById(R.id.official).performClick();
        PDFFilesActivity files = next(PDFFilesActivity.class);
        View file = row(files.findViewById(R.id.pdfs_file_rv), 0);
        assertEquals("EMLE 2023 official exam", text(file, R.id.name));
        snap(files, "pdf-files");
        file.performClick();
        AttachmentActivity viewer = next(AttachmentActivity.class);
        // The viewer learns what to show only from its intent extras. They are checked before the
        // wait for the load.
        assertEquals(server.mediaUrl("exam-2023-official.pdf"), viewer.getIntent().getStringExtra("attachment_link"));
        assertEquals("pdf", viewer.getIntent().getStringExtra("attachment_type"));
        waitFor("the PDF", () -> viewer.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        snap(viewer, "pdf-viewer");
    }
}
