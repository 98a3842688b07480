/*
 * Covers studying one category from the bank. It lists the previous exams and the study categories
 * with their all, answered and new counts, then walks a five-question run: it answers the first
 * question wrong, reveals the answer, bookmarks it, opens its explanation and sends a problem
 * report. It finishes the run and checks the counts after the list is paused and resumed. A second
 * test moves back and forth in a run and checks that a kept answer comes back, that only two
 * answers are counted and that the new-questions run holds the remaining three.
 */
package com.project.emlenotes.ui.exams.emle.qbank.study.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.project.emlenotes.R;
import com.project.emlenotes.ui.exams.ExamsTest;
import com.project.emlenotes.ui.exams.emle.qbank.BankActivity;
import com.project.emlenotes.ui.exams.emle.qbank.study.categories.CategoriesStudyActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class CategoryQuestionActivityTest extends ExamsTest {

    /** Opens the list behind one of the bank's cards (study or previous exams). */
    private static ActivityController<CategoriesStudyActivity> list(BankActivity bank, int card) {
        bank.findViewById(card).performClick();
        return nextController(CategoriesStudyActivity.class);
    }

    /**
     * Joins the three count labels with ", ", so one assertion checks all of them, for example
     * "All 5, Answered 0, New 5".
     */
    private static String counts(View category) {
        return text(category, R.id.all) + ", " + text(category, R.id.answered) + ", " + text(category, R.id.newq);
    }

    /** Waits for question n of the run, as "n of total". */
    private static void waitForQuestion(CategoryQuestionActivity study, String number) {
        waitFor("question " + number, () -> text(study, R.id.question_num).equals(number));
    }

    /**
     * The stroke colour of this card is what marks an answer right (green) or wrong (red) once
     * answers are revealed.
     */
    private static MaterialCardView card(RecyclerView answers, int position) {
        return row(answers, position).findViewById(R.id.cardView);
    }

    @Test
    public void studyRunRevealsAnswersTakesReportsAndFinishes() throws Exception {
        BankActivity bank = openBank().get();
        // The previous-exams card opens the same CategoriesStudyActivity list as the study card,
        // here showing one exam row.
        CategoriesStudyActivity previous = list(bank, R.id.previous_exams_card).get();
        View exam2024 = row(previous.findViewById(R.id.categories_rv), 0);
        assertEquals("EMLE 2024 official exam: All 5, Answered 0, New 5", text(exam2024, R.id.name) + ": " + counts(exam2024));
        snap(previous, "previous-exams");

        // The controller is kept so the list can be paused and resumed at the end, which is what
        // reloads its counts.
        ActivityController<CategoriesStudyActivity> categories = list(bank, R.id.study_card);
        RecyclerView list = categories.get().findViewById(R.id.categories_rv);
        assertEquals("Cardiology: All 5, Answered 0, New 5", text(row(list, 0), R.id.name) + ": " + counts(row(list, 0)));
        snap(categories.get(), "study-categories");
        row(list, 0).findViewById(R.id.all_crd).performClick();
        CategoryQuestionActivity study = next(CategoryQuestionActivity.class);
        RecyclerView answers = study.findViewById(R.id.answers);
        for (int n = 1; n <= 5; n++) {
            waitForQuestion(study, n + " of 5");
            int right = position(study.currentQuestionInfo.getCorrect_answer());
            // Only the first question is answered wrong, using the next row wrapped at five;
            // questions 2 to 5 are answered right.
            int picked = n == 1 ? (right + 1) % 5 : right;
            row(answers, picked).performClick();
            if (n == 1) {
                snap(study, "study-question");
                study.findViewById(R.id.show_answer).performClick();
                // After Show answer, the right card turns green and the wrong pick red.
                assertEquals(ContextCompat.getColor(study, R.color.green), card(answers, right).getStrokeColor());
                assertEquals(ContextCompat.getColor(study, R.color.red), card(answers, picked).getStrokeColor());
                snap(study, "study-answer-revealed");
                study.findViewById(R.id.save_question).performClick();
                assertTrue(study.saveQuestion);

                study.findViewById(R.id.show_description).performClick();
                assertTrue(study.bottomSheetDialog.isShowing());
                assertEquals(study.currentQuestionInfo.getExplanation(), study.explanation.getText().toString());
                // The explanation sheet also names the exam the question comes from.
                assertEquals("From the EMLE 2023 official exam", study.model.getText().toString());
                snap(study.bottomSheetDialog, "study-explanation");
                study.somethingWrongBtn.performClick();
                study.problemsAlert.text.setText("The ECG leads in the stem should be named in full.");
                snap(study.problemsAlert.dialog, "study-report");
                study.problemsAlert.sendBtn.performClick();
                // The report's answer arrives later as a "Done" toast, so the test waits for it
                // before checking that the report dialog closed.
                waitFor("the report's answer", () -> "Done".equals(ShadowToast.getTextOfLatestToast()));
                assertTrue(!study.problemsAlert.dialog.isShowing());
                // The explanation sheet is still open after the report dialog closes, so it is
                // cancelled before Next is pressed.
                study.bottomSheetDialog.cancel();
            }
            study.findViewById(R.id.next_btn).performClick();
        }
        waitFor("the finish dialog", () -> study.finishDialog.dialog != null && study.finishDialog.dialog.isShowing());
        snap(study.finishDialog.dialog, "study-finish");
        study.finishDialog.finish.performClick();
        // Pressing Finish in the dialog closes the run at once, with no wait.
        assertTrue(study.isFinishing());

        categories.pause().resume();
        // All five questions were answered, so the reloaded counts read answered 5 and new 0.
        waitFor("the counts reloaded", () -> counts(row(list, 0)).equals("All 5, Answered 5, New 0"));
    }

    @Test
    public void newQuestionsFollowTheAnsweredOnesAndAnswersComeBackOnReturn() {
        ActivityController<CategoriesStudyActivity> categories = list(openBank().get(), R.id.study_card);
        RecyclerView list = categories.get().findViewById(R.id.categories_rv);
        row(list, 0).findViewById(R.id.all_crd).performClick();
        CategoryQuestionActivity all = next(CategoryQuestionActivity.class);
        RecyclerView answers = all.findViewById(R.id.answers);
        waitForQuestion(all, "1 of 5");
        // Row 0 is answer A and row 3 is answer D; questions 1 and 2 are answered and left with
        // Next.
        row(answers, 0).performClick();
        all.findViewById(R.id.next_btn).performClick();
        waitForQuestion(all, "2 of 5");
        row(answers, 3).performClick();
        all.findViewById(R.id.next_btn).performClick();
        waitForQuestion(all, "3 of 5");
        // Question 3 is left without an answer, and stays so when it is passed again after going
        // back from question 4, where an answer was picked.
        all.findViewById(R.id.next_btn).performClick();
        waitForQuestion(all, "4 of 5");
        // Question 4 gets a pick but is left only with Previous.
        row(answers, 1).performClick();
        all.findViewById(R.id.previous_btn).performClick();
        waitForQuestion(all, "3 of 5");
        all.findViewById(R.id.next_btn).performClick();
        waitForQuestion(all, "4 of 5");
        all.findViewById(R.id.previous_btn).performClick();
        waitForQuestion(all, "3 of 5");
        all.findViewById(R.id.previous_btn).performClick();
        waitForQuestion(all, "2 of 5");
        // Back on question 2, last_question_answer holds the letter picked there, row 3 being "d".
        assertEquals("d", all.last_question_answer);
        // The run is closed directly, without the finish dialog.
        all.finish();

        categories.pause().resume();
        // Only questions 1 and 2 count as answered: question 3 was skipped, and question 4's pick
        // was never followed by Next.
        waitFor("the counts reloaded", () -> counts(row(list, 0)).equals("All 5, Answered 2, New 3"));
        row(list, 0).findViewById(R.id.new_crd).performClick();
        CategoryQuestionActivity fresh = next(CategoryQuestionActivity.class);
        // The new-questions run has as many questions as the New 3 count.
        waitForQuestion(fresh, "1 of 3");
        assertEquals(103, fresh.currentQuestionInfo.getId());
    }
}
