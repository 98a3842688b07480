/*
 * Drives a timed mock exam from the bank's exam card to its review, answering the first seven of
 * ten questions right and the last three wrong. It checks the timer after the first answer and
 * ends the exam through the finish dialog. It then reads the result screen's totals, opens the
 * review list and opens the tenth, wrong question from it.
 */
package com.project.emlenotes.ui.exams.emle.qbank.mockexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.project.emlenotes.R;
import com.project.emlenotes.ui.exams.ExamsTest;
import com.project.emlenotes.ui.exams.ResultActivity;
import com.project.emlenotes.ui.exams.revision.RevisionLogDetailsActivity;
import com.project.emlenotes.ui.exams.revision.ShowQuestionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class ExamPageActivityTest extends ExamsTest {

    @Test
    public void timedMockExamIsScoredByTheServerAndReviewed() throws Exception {
        openBank().get().findViewById(R.id.exam_card).performClick();
        ExamPageActivity exam = next(ExamPageActivity.class);
        RecyclerView answers = exam.findViewById(R.id.answers);
        for (int n = 1; n <= 10; n++) {
            String number = "Question " + n;
            // The loop waits for the "Question n" label before reading currentQuestionInfo, so the
            // correct answer it reads belongs to the question on screen.
            waitFor(number, () -> text(exam, R.id.question_num).equals(number));
            int right = position(exam.currentQuestionInfo.getCorrect_answer());
            // With five choices, (right + 1) % 5 is the next row and wraps at the end, so it is
            // always a wrong one; with right = 4 the pick is row 0.
            row(answers, n <= 7 ? right : (right + 1) % 5).performClick();
            if (n == 1) {
                // Idling two seconds lets the countdown tick; the pattern accepts 00:01:40 to
                // 00:01:46, so a few seconds of drift still pass.
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
                assertTrue(text(exam, R.id.timer).matches("00:01:4[0-6]"));
                snap(exam, "mock-exam");
            }
            exam.findViewById(R.id.next_btn).performClick();
        }
        // The dialog after the tenth Next shows later, so the test waits for it instead of
        // clicking at once.
        waitFor("the last question's end", () -> exam.finishDialog.dialog != null && exam.finishDialog.dialog.isShowing());
        exam.finishDialog.finish.performClick();
        // The result screen is taken only after the exam screen is finishing, so the finish is
        // handled before next looks for ResultActivity.
        waitFor("the result", () -> exam.isFinishing());

        ResultActivity result = next(ResultActivity.class);
        // Idling five seconds gives the result screen time to fill its fields before they are
        // read.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Seven right of ten gives 7 correct, 3 wrong, 10 in all and 70%.
        assertEquals("7 3 10 70%", text(result, R.id.correct_answers) + " " + text(result, R.id.wrong_answers) + " "
                + text(result, R.id.all_questions) + " " + text(result, R.id.score1));
        snap(result, "mock-result");
        result.findViewById(R.id.revision_btn).performClick();
        RevisionLogDetailsActivity details = next(RevisionLogDetailsActivity.class);
        RecyclerView questions = details.findViewById(R.id.log_details_rv);
        assertEquals("correct", text(row(questions, 0), R.id.status));
        snap(details, "mock-review");
        // Row 9 is scrolled to first so its holder exists before it is read and clicked.
        questions.scrollToPosition(9);
        // The tenth question falls in the n > 7 branch, so it was answered wrong.
        assertEquals("Q10: wrong", text(row(questions, 9), R.id.question_num) + text(row(questions, 9), R.id.status));
        row(questions, 9).performClick();
        Intent question = started(ShowQuestionActivity.class);
        assertEquals("2", question.getStringExtra("type"));
    }
}
