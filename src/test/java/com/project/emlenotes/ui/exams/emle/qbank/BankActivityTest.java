/*
 * Tests the question bank screen. Its cards open study, previous exams and revision, and its mock
 * exam card starts an exam. An unfinished exam turns the card into "Continue Mock Exam" with an
 * end button. Ending the exam shows its result and restores the card.
 */
package com.project.emlenotes.ui.exams.emle.qbank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.project.emlenotes.R;
import com.project.emlenotes.data.exams.ExamResultResponse;
import com.project.emlenotes.ui.exams.ExamsTest;
import com.project.emlenotes.ui.exams.ResultActivity;
import com.project.emlenotes.ui.exams.emle.qbank.mockexam.ExamPageActivity;
import com.project.emlenotes.ui.exams.emle.qbank.study.categories.CategoriesStudyActivity;
import com.project.emlenotes.ui.exams.revision.RevisionLogActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class BankActivityTest extends ExamsTest {

    @Test
    public void bankOpensItsPartsAndContinuesOrEndsAnUnfinishedMockExam() throws Exception {
        ActivityController<BankActivity> controller = openBank();
        BankActivity bank = controller.get();
        snap(bank, "bank");
        assertEquals("Mock Exam", text(bank, R.id.exam_card_txt));
        bank.findViewById(R.id.study_card).performClick();
        // Study and previous exams use the same activity and are told apart only by the "type"
        // extra.
        assertEquals("study", started(CategoriesStudyActivity.class).getStringExtra("type"));
        bank.findViewById(R.id.previous_exams_card).performClick();
        assertEquals("previous_exams", started(CategoriesStudyActivity.class).getStringExtra("type"));
        bank.findViewById(R.id.revision_card).performClick();
        started(RevisionLogActivity.class);

        bank.findViewById(R.id.exam_card).performClick();
        ExamPageActivity exam = next(ExamPageActivity.class);
        waitFor("the first question", () -> text(exam, R.id.question_num).equals("Question 1"));
        // Closing the exam page and then pausing and resuming the bank makes the bank check again
        // for an unfinished exam.
        exam.finish();
        controller.pause().resume();
        waitFor("the unfinished exam", () -> text(bank, R.id.exam_card_txt).equals("Continue Mock Exam"));
        assertEquals(View.VISIBLE, bank.findViewById(R.id.end_exam).getVisibility());
        snap(bank, "bank-unfinished-exam");

        bank.findViewById(R.id.exam_card).performClick();
        Intent resume = started(ExamPageActivity.class);
        // Continuing passes the kept exam's extras as strings.
        assertEquals("4", resume.getStringExtra("type"));
        assertEquals("1", resume.getStringExtra("exam_session"));

        bank.findViewById(R.id.end_exam).performClick();
        confirm();
        // Ending needs confirmation, and the result page starts only after the server answers, so
        // the wait is on the next started activity.
        waitFor("the result page", () -> shadowOf(bank).peekNextStartedActivity() != null);
        ExamResultResponse result = (ExamResultResponse) started(ResultActivity.class).getSerializableExtra("result");
        // The ended exam counts 10 questions, 0 right and 10 wrong, as none was answered before it
        // ended.
        assertEquals("10 0 10", result.getQuestions_all() + " " + result.getQuestions_true() + " " + result.getQuestions_false());
        controller.pause().resume();
        waitFor("no unfinished exam", () -> text(bank, R.id.exam_card_txt).equals("Mock Exam"));
        assertEquals(View.GONE, bank.findViewById(R.id.end_exam).getVisibility());

        // Turned once the exam is ended: the new screen loads the details again.
        controller.recreate();
        // After recreate(), controller.get() is the new screen, while bank still refers to the old
        // one.
        waitFor("the details again", () -> controller.get().findViewById(R.id.layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, controller.get().findViewById(R.id.end_exam).getVisibility());
    }
}
