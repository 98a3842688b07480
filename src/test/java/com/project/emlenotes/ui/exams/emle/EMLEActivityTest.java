/*
 * Tests the EMLE menu. The PDFs and the demo exam open without any purchase. The question bank
 * leads to the contact screen until it is bought. Once bought, it opens unless the server's
 * minimum bank version calls for an update.
 */
package com.project.emlenotes.ui.exams.emle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.project.emlenotes.R;
import com.project.emlenotes.ui.exams.ExamsTest;
import com.project.emlenotes.ui.exams.contactus.ContactUsActivity;
import com.project.emlenotes.ui.exams.emle.demo.DemoExamActivity;
import com.project.emlenotes.ui.exams.emle.pdf.years.PDFsYearsActivity;
import com.project.emlenotes.ui.exams.emle.qbank.BankActivity;

import org.junit.Test;

public class EMLEActivityTest extends ExamsTest {

    @Test
    public void unpaidBankLeadsToContactUsWhilePdfsAndDemoOpen() throws Exception {
        EMLEActivity emle = openEmle();
        snap(emle, "emle-menu");
        emle.findViewById(R.id.emle_pdf).performClick();
        started(PDFsYearsActivity.class);
        emle.findViewById(R.id.demo_exam).performClick();
        started(DemoExamActivity.class);

        // Without a bank purchase the exams card opens the contact screen, which shows its content
        // only after its data arrives.
        emle.findViewById(R.id.emle_exams).performClick();
        ContactUsActivity contact = next(ContactUsActivity.class);
        waitFor("the contact data", () -> contact.findViewById(R.id.parent_layout).getVisibility() == View.VISIBLE);
        assertTrue(text(contact, R.id.text).contains("message our support team"));
        snap(contact, "contact-us");
        // The button hands the support link to another app through an ACTION_VIEW intent.
        contact.findViewById(R.id.clickBtn).performClick();
        Intent link = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://emle.example/contact", link.getDataString());
    }

    @Test
    public void boughtBankOpensUnlessTheServerAsksForAnUpdate() {
        server.store().purchaseBank(EMAIL);
        openEmle().findViewById(R.id.emle_exams).performClick();
        started(BankActivity.class);

        // A new menu is opened after the minimum version is raised, so its purchase check reads
        // the new value. The bank tap then shows the update message instead of the bank.
        server.store().setBankMinVersion(11);
        EMLEActivity outdated = open(EMLEActivity.class);
        waitFor("the purchase check", () -> outdated.findViewById(R.id.parent_layout).getVisibility() == View.VISIBLE);
        outdated.findViewById(R.id.emle_exams).performClick();
        assertEquals(string(R.string.update_required_message), dialogMessage());
    }
}
