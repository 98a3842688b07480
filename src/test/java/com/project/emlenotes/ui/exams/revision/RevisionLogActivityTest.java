/*
 * Builds two runs in the revision log, a study run with two answers and a mock exam ended with
 * nothing answered. It then checks the log's entries and the study run's per-question details. It
 * opens the wrong question with its marked choices and explanation, sends a problem report, and
 * checks the question loads again after the screen is recreated.
 */
package com.project.emlenotes.ui.exams.revision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.project.emlenotes.R;
import com.project.emlenotes.ui.exams.ExamsTest;
import com.project.emlenotes.ui.exams.ResultActivity;
import com.project.emlenotes.ui.exams.emle.qbank.BankActivity;
import com.project.emlenotes.ui.exams.emle.qbank.mockexam.ExamPageActivity;
import com.project.emlenotes.ui.exams.emle.qbank.study.categories.CategoriesStudyActivity;
import com.project.emlenotes.ui.exams.emle.qbank.study.questions.CategoryQuestionActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class RevisionLogActivityTest extends ExamsTest {

    /**
     * Joins name, score and answered count so one assertion checks a whole log entry, such as
     * "Study 1 50% 2 / 5".
     */
    private static String entry(View card) {
        return text(card, R.id.name) + " " + text(card, R.id.score) + " " + text(card, R.id.answered_questions);
    }

    @Test
    public void logListsRunsTheirQuestionsAndOneInFull() throws Exception {
        BankActivity bank = openBank().get();
        // A study run in Cardiology: its first question (C is right) answered C and bookmarked,
        // its second (C is right) answered A; then a mock exam ended with nothing answered.
        bank.findViewById(R.id.study_card).performClick();
        CategoriesStudyActivity categories = next(CategoriesStudyActivity.class);
        row(categories.findViewById(R.id.categories_rv), 0).findViewById(R.id.all_crd).performClick();
        CategoryQuestionActivity study = next(CategoryQuestionActivity.class);
        RecyclerView answers = study.findViewById(R.id.answers);
        waitFor("question 1", () -> text(study, R.id.question_num).equals("1 of 5"));
        row(answers, 2).performClick();
        study.findViewById(R.id.save_question).performClick();
        study.findViewById(R.id.next_btn).performClick();
        waitFor("question 2", () -> text(study, R.id.question_num).equals("2 of 5"));
        row(answers, 0).performClick();
        study.findViewById(R.id.next_btn).performClick();
        waitFor("question 3", () -> text(study, R.id.question_num).equals("3 of 5"));
        // The run is closed on question 3, so only its first two answers are logged.
        study.finish();
        bank.findViewById(R.id.exam_card).performClick();
        ExamPageActivity exam = next(ExamPageActivity.class);
        waitFor("the exam's first question", () -> text(exam, R.id.question_num).equals("Question 1"));
        // End exam asks for confirmation; confirm accepts it, and the exam then finishes and
        // starts ResultActivity.
        exam.findViewById(R.id.end_exam).performClick();
        confirm();
        waitFor("the exam's end", () -> exam.isFinishing());
        started(ResultActivity.class);

        bank.findViewById(R.id.revision_card).performClick();
        RevisionLogActivity log = next(RevisionLogActivity.class);
        RecyclerView runs = log.findViewById(R.id.revision_recycle_view);
        // One right of two answered gives 50%, and 2 / 5 counts the answered questions against the
        // run's five.
        assertEquals("Study 1 50% 2 / 5", entry(row(runs, 0)));
        // The exam was ended with no answers, giving 0% and 0 / 10.
        assertEquals("Exam 1 0% 0 / 10", entry(row(runs, 1)));
        snap(log, "revision-log");
        row(runs, 0).performClick();
        RevisionLogDetailsActivity details = next(RevisionLogDetailsActivity.class);
        RecyclerView questions = details.findViewById(R.id.log_details_rv);
        assertEquals("correct", text(row(questions, 0), R.id.status));
        // The first question was bookmarked in the run, so its bookmark icon shows in the details.
        assertEquals(View.VISIBLE, row(questions, 0).findViewById(R.id.save_question).getVisibility());
        assertEquals("wrong", text(row(questions, 1), R.id.status));
        snap(details, "revision-details");

        row(questions, 1).performClick();
        ActivityController<ShowQuestionActivity> shown = nextController(ShowQuestionActivity.class);
        ShowQuestionActivity question = shown.get();
        RecyclerView choices = question.findViewById(R.id.answers_rv);
        waitFor("the question", () -> question.question_info != null);
        // Row 0 (the picked A) has a red stroke and row 2 (the right C) a green one.
        assertEquals(ContextCompat.getColor(question, R.color.red), ((MaterialCardView) row(choices, 0).findViewById(R.id.cardView)).getStrokeColor());
        assertEquals(ContextCompat.getColor(question, R.color.green), ((MaterialCardView) row(choices, 2).findViewById(R.id.cardView)).getStrokeColor());
        snap(question, "revision-question");
        question.findViewById(R.id.show_description).performClick();
        assertEquals("Prognostic, not symptomatic, treatment.", question.hint.getText().toString());
        assertTrue(question.references.getText().toString().startsWith("ESC Guidelines"));
        snap(question.bottomSheetDialog, "revision-explanation");
        question.somethingWrongBtn.performClick();
        question.alert.text.setText("Option E should name a non-dihydropyridine calcium-channel blocker.");
        question.alert.sendBtn.performClick();
        waitFor("the report's answer", () -> "Done".equals(ShadowToast.getTextOfLatestToast()));
        // Turned once the report is answered: the new screen shows the question again.
        shown.recreate();
        // After recreation the question is read through shown.get(), since the earlier question
        // reference is the old activity.
        waitFor("the question again", () -> shown.get().question_info != null);
    }
}
