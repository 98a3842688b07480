/*
 * Runs the 25-question demo exam to the end. The first 20 questions are answered right and the
 * last 5 wrong, with a step back to question 1 and a failed request at question 3. It then checks
 * that the result counts each answer once and that its screen stops ticking.
 */
package com.project.emlenotes.ui.exams.emle.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.project.emlenotes.R;
import com.project.emlenotes.stub.StubServer;
import com.project.emlenotes.ui.exams.ExamsTest;
import com.project.emlenotes.ui.exams.ResultActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

public class DemoExamActivityTest extends ExamsTest {

    private static void waitForQuestion(DemoExamActivity demo, int n) {
        // The counter text "n of 25" is how each step knows the next question is on screen.
        waitFor("question " + n, () -> text(demo, R.id.question_num).equals(n + " of 25"));
    }

    @Test
    public void demoExamTalliesRightAndWrongOnceEach() throws Exception {
        openEmle().findViewById(R.id.demo_exam).performClick();
        DemoExamActivity demo = next(DemoExamActivity.class);
        RecyclerView answers = demo.findViewById(R.id.answers);
        for (int n = 1; n <= 25; n++) {
            waitForQuestion(demo, n);
            // Going back at question 2 must keep question 1's chosen answer, which is the correct
            // one. Moving forward again must not count it twice.
            if (n == 2) {
                demo.findViewById(R.id.previous_btn).performClick();
                waitForQuestion(demo, 1);
                assertEquals(demo.currentQuestionInfo.getCorrect_answer(), demo.last_question_answer);
                snap(demo, "demo-back-to-question-1");
                demo.findViewById(R.id.next_btn).performClick();
                waitForQuestion(demo, 2);
            }
            int right = position(demo.currentQuestionInfo.getCorrect_answer());
            // (right + 1) % 5 picks a wrong answer among five. For right = 4 it wraps to 0.
            row(answers, n <= 20 ? right : (right + 1) % 5).performClick();
            if (n == 1) {
                snap(demo, "demo-question");
            }
            if (n == 3) {
                // The backend can't be reached at the first tap; the second asks again.
                server.stop();
                try {
                    demo.findViewById(R.id.next_btn).performClick();
                    waitFor("the network error", () -> string(R.string.internet_error_msg).equals(ShadowToast.getTextOfLatestToast()));
                } finally {
                    StubServer.start(0);
                }
            }
            // After the failed tap at question 3, this tap asks again with the server back.
            demo.findViewById(R.id.next_btn).performClick();
        }
        waitFor("the finish dialog", () -> demo.finishDialog.dialog != null && demo.finishDialog.dialog.isShowing());
        demo.finishDialog.finish.performClick();

        ResultActivity result = next(ResultActivity.class);
        // Six seconds let the result screen's timed display finish before it is read.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // 20 right and 5 wrong out of 25 give 20 / 25 = 80%. A repeated count at question 1 or 3
        // would change these numbers.
        assertEquals("20 5 25 80%", text(result, R.id.correct_answers) + " " + text(result, R.id.wrong_answers) + " "
                + text(result, R.id.all_questions) + " " + text(result, R.id.score1));
        // Demo results offer no revision button.
        assertEquals(View.GONE, result.findViewById(R.id.revision_btn).getVisibility());
        snap(result, "demo-result");
        // The count is done: the screen posts no more ticks.
        Handler ticks = ReflectionHelpers.getField(result, "mHandler");
        assertFalse(ticks.hasCallbacks(ReflectionHelpers.getField(result, "mStatusChecker")));
    }
}
