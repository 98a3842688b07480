/*
 * Runs a timed demo exam by sending one reused JSON request (session, questionNumber, category,
 * type, withAnswer, question) to the view model and showing each question that comes back. A
 * response with status 200 is displayed; any other status ends the exam with a dialog that opens
 * ResultActivity with the correct and wrong counts. Next sends the current answer and bookmark and
 * scores that answer only the first time the exam moves past its furthest question. Previous asks
 * for the earlier number and sets next to false, so the response moves the counters back instead
 * of forward. The adapter callback stores the chosen letter for the next request, and each newly
 * shown question restarts a countdown.
 */
package com.project.emlenotes.ui.exams.emle.demo;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.project.emlenotes.R;
import com.project.emlenotes.data.exams.ExamResultResponse;
import com.project.emlenotes.data.exams.emle.CategoryQuestion;
import com.project.emlenotes.data.exams.emle.CategoryQuestionResponse;
import com.project.emlenotes.databinding.ActivityDemoExamBinding;
import com.project.emlenotes.ui.exams.ResultActivity;
import com.project.emlenotes.ui.exams.emle.adapters.AnswersAdapter;
import com.project.emlenotes.ui.exams.emle.qbank.study.FinishDialog;
import com.project.emlenotes.ui.exams.emle.qbank.study.questions.CategoryQuestionViewModel;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import java.io.EOFException;
import java.io.IOException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DemoExamActivity extends AppCompatActivity implements AnswersAdapter.Callbacks {
    /**
     * Category sent with every request.
     */
    String categoryId = "500";
    String type = "all";
    /**
     * counter_question is the position shown to the user, question_number is the number sent to
     * the server, and max_questions is the furthest number asked for past a scored answer; going
     * back lowers the first two only.
     */
    int counter_question = 0;
    int question_number = 0;
    int max_questions = 0;
    /**
     * Answer sent with the next request and scored: a lower-case letter from the adapter, or the
     * earlier answer the server returns; empty when nothing was chosen.
     */
    String last_question_answer = "";
    /**
     * Used only for the "n of 25" label and as the total in the result; the exam ends on a non-200
     * status, not when this count is reached.
     */
    int questions_count = 25;
    /**
     * Bookmark flag sent with the next request; it is reset for each question shown.
     */
    boolean saveQuestion = false;
    /**
     * Tells showData whether the pending response answers a Next or a Previous request.
     */
    boolean next = true;
    private CountDownTimer mCountDownTimer;
    /**
     * 1 * 60 * 60 * 30 is 108000 ms, so the countdown starts at 00:01:48.
     */
    private long START_TIME_IN_MILLIS = 1 * 60 * 60 * 30;
    private long mTimeLeftInMillis = START_TIME_IN_MILLIS;
    private ActivityDemoExamBinding binding;
    private CategoryQuestionViewModel viewModel;
    private AnswersAdapter adapter;
    BottomSheetDialog bottomSheetDialog;
    String session;
    FinishDialog finishDialog;
    TextView explanation, model, references, somethingWrongBtn;
    CategoryQuestion currentQuestionInfo;

    /**
     * A single object is reused and changed for every request, so a key such as "question" keeps
     * its last value until it is overwritten.
     */
    private JSONObject nextQuestionModel;
    private int correctAnswers = 0;
    private int wrongAnswers = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE stops screenshots and screen recording of this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        binding = ActivityDemoExamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(CategoryQuestionViewModel.class);
        // Session token read from preferences under key "3" and sent with every request.
        session = new SharedPreferenceManager().getString("3");
        nextQuestionModel = new JSONObject();
        setUpButtons();

        // Created after setUpButtons, so the Show Answer listener checks the adapter for null
        // before using it.
        adapter = new AnswersAdapter();

        binding.answers.setAdapter(adapter);
        adapter.setCallbacks(this);
        binding.answers.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));


        Log.i("CategoriesTAG", "session loaded");

        try {
            nextQuestionModel.put("session", session);
            // question_number is still 0 in onCreate, so the first request always asks for number
            // 1.
            if (question_number == 0) {
                nextQuestionModel.put("questionNumber", 1);
            } else {
                nextQuestionModel.put("questionNumber", question_number + 1);
            }
            nextQuestionModel.put("category", categoryId);//500
            nextQuestionModel.put("type", type);
            nextQuestionModel.put("withAnswer", true);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // request the first question
        viewModel.getQuestion(nextQuestionModel);

        // EOFException is tested before IOException because it is a subclass; this gives it the
        // generic error message rather than the connection one.
        viewModel.mutableLiveData.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {

                if (object instanceof CategoryQuestionResponse) {
                    CategoryQuestionResponse categoryQuestionResponse = (CategoryQuestionResponse) object;
                    if (categoryQuestionResponse.getStatus() == 200)
                        showData(categoryQuestionResponse.getResult());
                    else
                        showFinishDialog();
                } else if (object instanceof EOFException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                } else if (object instanceof IOException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.internet_error_msg), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                }
            }
        });

        // While the first question loads, only the progress bar is shown, with both buttons
        // disabled; on later loads both buttons are greyed and disabled, then turned blue and
        // enabled again.
        viewModel.showProgress.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isvisible) {
                if (counter_question == 0) {
                    if (isvisible) {
                        binding.nextBtn.setEnabled(false);
                        binding.previousBtn.setEnabled(false);
                        binding.progressBar.setVisibility(View.VISIBLE);
                    } else {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                } else if (isvisible) {
                    binding.nextBtn.setEnabled(false);
                    binding.previousBtn.setEnabled(false);
                    binding.nextBtn.setBackground(getResources().getDrawable(R.drawable.gray_background));
                    binding.previousBtn.setBackground(getResources().getDrawable(R.drawable.gray_background));
                    binding.nextBtn.setPadding(12, 12, 12, 12);
                    binding.previousBtn.setPadding(12, 12, 12, 12);
                } else {
                    binding.nextBtn.setEnabled(true);
                    binding.previousBtn.setEnabled(true);
                    binding.nextBtn.setBackground(getResources().getDrawable(R.drawable.blue_background));
                    binding.previousBtn.setBackground(getResources().getDrawable(R.drawable.blue_background));
                    binding.nextBtn.setPadding(12, 12, 12, 12);
                    binding.previousBtn.setPadding(12, 12, 12, 12);
                }
            }
        });
    }

    private void setUpButtons() {
        finishDialog = new FinishDialog();
        binding.scrollView.setVisibility(View.GONE);
        binding.showDescription.setVisibility(View.GONE);
        binding.showAnswer.setVisibility(View.GONE);
        binding.previousBtn.setEnabled(false);
        // Flips the bookmark flag and its icon; the flag only takes effect when Next sends it.
        binding.saveQuestion.setOnClickListener(view -> {
            binding.likeHeart.likeAnimation();
            if (saveQuestion) {
                saveQuestion = false;
                Glide.with(getApplicationContext())
                        .load(R.drawable.save_mark)
                        .centerCrop()
                        .into(binding.saveQuestion);
            } else {
                saveQuestion = true;
                Glide.with(getApplicationContext())
                        .load(R.drawable.save_mark_blue)
                        .centerCrop()
                        .into(binding.saveQuestion);
            }
        });

        bottomSheetDialog = new BottomSheetDialog(this);
        View sheetView = getLayoutInflater().inflate(R.layout.description_layout, null);
        explanation = sheetView.findViewById(R.id.explanation);
        model = sheetView.findViewById(R.id.model);
        somethingWrongBtn = sheetView.findViewById(R.id.somethingWrongBtn);
        references = sheetView.findViewById(R.id.references);
        bottomSheetDialog.setContentView(sheetView);

        binding.showDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (bottomSheetDialog.isShowing())
                    bottomSheetDialog.cancel();
                else bottomSheetDialog.show();

            }
        });

        // The button becomes visible only after an answer is picked, through countCorrectAnswers.
        binding.showAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapter != null) {
                    adapter.notifyCorrectAnswer();
                    Log.i("DemoExamTAG", "notifyCorrectAnswer");
                    binding.showDescription.setVisibility(View.VISIBLE);
                    binding.showAnswer.setVisibility(View.GONE);
                }
            }
        });

        binding.previousBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works only from the second position on. The counters are lowered only when the
                // response arrives, in showPreviousQuestion, so a failed request leaves them
                // unchanged.
                if (counter_question != 0 && counter_question != 1) {
                    try {
                        int previousNumber = question_number - 1;
                        nextQuestionModel.put("questionNumber", previousNumber);
                        nextQuestionModel.put("withAnswer", true);
                        JSONObject questionObject = new JSONObject();
                        // Replaces the answer object left from the last Next request with an empty
                        // one.
                        nextQuestionModel.put("question", questionObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    next = false;
                    viewModel.getQuestion(nextQuestionModel);
                }
            }
        });

        binding.nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferenceManager preferenceManager = new SharedPreferenceManager();
                preferenceManager.saveBoolean("reload_activity", true);

                try {

                    // Example: at question 3 with max_questions 3, nextNumber 4 scores the answer
                    // and raises max_questions to 4; after going back to 2, Next asks for 3, which
                    // is not above 4, so nothing is scored again.
                    int nextNumber = question_number + 1;
                    nextQuestionModel.put("questionNumber", nextNumber);
                    // Only a question past the furthest reached is scored, and it counts as reached
                    // at once, so going back and forward again, or asking again after a failed
                    // request, does not count an answer twice.
                    if (nextNumber > max_questions) {
                        checkUserAnswer();
                        max_questions = nextNumber;
                    }
                    nextQuestionModel.put("withAnswer", true);
                    JSONObject questionObject = new JSONObject();
                    // Relies on a question having been shown already; the progress observer keeps
                    // Next disabled while the first question loads.
                    questionObject.put("id", currentQuestionInfo.getId());
                    questionObject.put("answered", true);
                    questionObject.put("answer", last_question_answer);
                    questionObject.put("bookmark", saveQuestion);
                    nextQuestionModel.put("question", questionObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                next = true;
                viewModel.getQuestion(nextQuestionModel);


            }
        });
    }

    private void checkUserAnswer() {
        // The comparison is case-sensitive, and the adapter reports lower-case letters. An empty
        // answer, when nothing was picked, never equals a non-empty correct answer, so it counts
        // as wrong.
        if (last_question_answer.equals(currentQuestionInfo.getCorrect_answer())) {
            correctAnswers += 1;
        } else
            wrongAnswers += 1;

        Log.i("CategoriesTAG", "correct answer : " + correctAnswers);
        Log.i("CategoriesTAG", "wrong answer : " + wrongAnswers);
    }

    /**
     * Reached on any non-200 status, which is treated as the end of the exam.
     */
    private void showFinishDialog() {
        Log.i("CategoriesTAG", "result correct answer : " + correctAnswers);
        Log.i("CategoriesTAG", "result wrong answer : " + wrongAnswers);
        finishDialog.showDialog(this);
        finishDialog.finish.setText("show result");
        finishDialog.finish.setOnClickListener(view -> {
            finishDialog.dismiss();
            Intent intent = new Intent(DemoExamActivity.this, ResultActivity.class);
            ExamResultResponse result = new ExamResultResponse();
            // The total is always the fixed questions_count, however many answers were scored.
            result.setQuestions_all(String.valueOf(questions_count));
            result.setQuestions_true(String.valueOf(correctAnswers));
            result.setQuestions_false(String.valueOf(wrongAnswers));
            intent.putExtra("result", result);
            intent.putExtra("type", "demo");
            startActivity(intent);
            finish();
        });
    }

    private void showData(CategoryQuestion categoryQuestion) {
        binding.nextBtn.setEnabled(true);
        // Responses to Previous are handled separately, because they move the counters down
        // instead of up.
        if (!next) {
            showPreviousQuestion(categoryQuestion);
            return;
        }
        // Both counters advance only after a successful response, so a failed Next leaves the
        // position unchanged.
        counter_question += 1;
        question_number += 1;
        if (question_number > max_questions)
            max_questions = question_number;

        binding.questionNum.setText(counter_question + " of " + questions_count);
        // Previous is enabled from the second position on, which matches the check in its click
        // handler.
        if (counter_question > 1) {
            binding.previousBtn.setEnabled(true);
            binding.previousBtn.setBackground(getResources().getDrawable(R.drawable.blue_background));
        } else {
            binding.previousBtn.setEnabled(false);
            binding.previousBtn.setBackground(getResources().getDrawable(R.drawable.gray_background));
        }
        binding.previousBtn.setPadding(11, 11, 11, 11);
        binding.showDescription.setVisibility(View.GONE);
        binding.showAnswer.setVisibility(View.GONE);

        currentQuestionInfo = categoryQuestion;
        binding.question.setText(categoryQuestion.getQuestion());
        adapter.showNewQuestion(categoryQuestion.getAnswers(), categoryQuestion.getCorrect_answer());

        // Restores the earlier answer only when this question lies below the furthest reached.
        // Example: with max_questions 5, going back to 3 and pressing Next shows 4 with its answer
        // restored, but 5 is shown fresh.
        if (categoryQuestion.getAnswered() == 1 && question_number < max_questions) {
            last_question_answer = categoryQuestion.getPreviousAnswer();
            adapter.notifyUserAnswer(categoryQuestion.getPreviousAnswer());
        } else {
            last_question_answer = "";
        }

        explanation.setText(categoryQuestion.getExplanation());
        model.setText(categoryQuestion.getModel());
        references.setText(categoryQuestion.getReference());

        binding.nextBtn.setEnabled(true);
        saveQuestion = false;

        Glide.with(getApplicationContext())
                .load(R.drawable.save_mark)
                .into(binding.saveQuestion);

        binding.saveQuestion.setVisibility(View.VISIBLE);
        resetTimer();
        binding.scrollView.scrollTo(0, 0);
        binding.scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a question reached through Previous and steps both counters down by one.
     */
    private void showPreviousQuestion(CategoryQuestion categoryQuestion) {
        // A question that was not answered has no answer to send again.
        if (categoryQuestion.getAnswered() == 1)
            last_question_answer = categoryQuestion.getPreviousAnswer();
        else
            last_question_answer = "";

        counter_question -= 1;
        question_number -= 1;

        binding.questionNum.setText(counter_question + " of " + questions_count);
        if (counter_question > 1) {
            binding.previousBtn.setEnabled(true);
            binding.previousBtn.setBackground(getResources().getDrawable(R.drawable.blue_background));
        } else {
            binding.previousBtn.setEnabled(false);
            binding.previousBtn.setBackground(getResources().getDrawable(R.drawable.gray_background));
        }
        binding.previousBtn.setPadding(11, 11, 11, 11);
        binding.showDescription.setVisibility(View.GONE);
        binding.showAnswer.setVisibility(View.GONE);


        currentQuestionInfo = categoryQuestion;
        binding.question.setText(categoryQuestion.getQuestion());
        adapter.showNewQuestion(categoryQuestion.getAnswers(), categoryQuestion.getCorrect_answer());
        // Reveal mode is turned on for every earlier question, so its cards are locked and the
        // correct one is green whether or not it was answered.
        adapter.notifyUserAnswer(categoryQuestion.getPreviousAnswer());

        explanation.setText(categoryQuestion.getExplanation());
        model.setText(categoryQuestion.getModel());
        references.setText(categoryQuestion.getReference());

        binding.nextBtn.setEnabled(true);
        saveQuestion = false;

        Glide.with(getApplicationContext())
                .load(R.drawable.save_mark)
                .into(binding.saveQuestion);

        // The bookmark control is hidden on earlier questions, and the timer is not restarted
        // here.
        binding.saveQuestion.setVisibility(View.GONE);

        binding.scrollView.scrollTo(0, 0);
        binding.scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Cancels any running countdown first, so only one timer updates the label.
     */
    private void resetTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        mTimeLeftInMillis = START_TIME_IN_MILLIS;
        // Ticks once a second, and each tick redraws the remaining time.
        mCountDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
            }
        }.start();

    }

    private void updateCountDownText() {
        // Example: 108000 ms gives 0 hours, 1 minute and 48 seconds, shown as "00:01:48"; hours
        // wrap at 24.
        int hours = (int) ((mTimeLeftInMillis / (1000 * 60 * 60)) % 24);
        int minutes = (int) ((mTimeLeftInMillis / (1000 * 60)) % 60);
        int seconds = (int) (mTimeLeftInMillis / 1000) % 60;

        String timeLeftFormatted = String.format(Locale.getDefault(),
                "%02d:%02d:%02d", hours, minutes, seconds);

        binding.timer.setText(timeLeftFormatted);
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so they do not update the views after the activity is gone.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void countCorrectAnswers(String answer) {
        binding.showAnswer.setVisibility(View.VISIBLE);
        last_question_answer = answer;
    }
}
