/*
 * Runs a mock exam on two view models: CategoryQuestionViewModel fetches each question using one
 * shared JSON request body that the buttons edit, and BankViewModel ends the exam. The next and
 * previous buttons set next and the question number before asking. The reply observer then moves
 * the counters in showData, which assumes each reply answers the button that asked for it. The
 * counters, study_session and last_question_answer are shared by the button handlers, the
 * observers and endExam. The window is marked secure, so the screen cannot be captured or
 * recorded.
 */
package com.project.emlenotes.ui.exams.emle.qbank.mockexam;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.project.emlenotes.R;
import com.project.emlenotes.data.exams.ExamResultResponse;
import com.project.emlenotes.data.exams.emle.CategoryQuestion;
import com.project.emlenotes.data.exams.emle.CategoryQuestionResponse;
import com.project.emlenotes.databinding.ActivityExamPageBinding;
import com.project.emlenotes.ui.exams.ResultActivity;
import com.project.emlenotes.ui.exams.adapters.ExamAnswersAdapter;
import com.project.emlenotes.ui.exams.emle.qbank.BankViewModel;
import com.project.emlenotes.ui.exams.emle.qbank.study.FinishDialog;
import com.project.emlenotes.ui.exams.emle.qbank.study.questions.CategoryQuestionViewModel;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import java.io.EOFException;
import java.io.IOException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The mock exam: questions served one at a time through the study runs' question request, each
 * answer and bookmark sent with the request for the next one, a countdown per question, and no
 * correct answer shown. Ending it (the end button, or the last question) goes through
 * endSessionORExam and opens the result page with the score.
 */
public class ExamPageActivity extends AppCompatActivity implements ExamAnswersAdapter.Callbacks {
    /**
     * Its mutableLiveData carries either a CategoryQuestionResponse or the Throwable of a failed
     * call, and its showProgress drives the button states.
     */
    private CategoryQuestionViewModel viewModel;
    /**
     * Only its end-exam call and LiveData are used here.
     */
    private BankViewModel endExamViewModel;
    private ActivityExamPageBinding binding;
    private ExamAnswersAdapter adapter;
    /**
     * Null until the first reply is shown; endExam checks for that, but the next button reads it
     * directly.
     */
    CategoryQuestion currentQuestionInfo;
    /**
     * Created when endExamProgress turns true and dismissed when it turns false, so a false must
     * come after a true.
     */
    ProgressDialog loading;
    FinishDialog finishDialog;
    /**
     * From the launching intent: categories is sent as the question request's category, type is
     * "2" for a new mock exam or "4" for the unfinished one whose id comes as exam_session.
     */
    String session, categories = "", type = "", exam_session;
    /**
     * The exam type sent when ending and passed on to the result page.
     */
    private final String MOCK_EXAM_TYPE = "2";
    /**
     * Same positions as the study screen: counter_question is shown, question_number is sent,
     * max_questions is the furthest number reached.
     */
    int counter_question = 0, question_number = 0, max_questions = 0;
    /**
     * One object reused for every question request. session, category and type are set once in
     * onCreate, and each button overwrites only the keys it sets, so any other key keeps its
     * earlier value.
     */
    private JSONObject nextQuestionModel;
    /**
     * Set by the adapter through countCorrectAnswers and reset for each shown question; both the
     * next button and endExam send it.
     */
    String last_question_answer = "";
    /**
     * saveQuestion is the bookmark sent with the next request. next tells showData whether the
     * reply moves the counters forward or back.
     */
    boolean saveQuestion = false, next = true;

    private CountDownTimer mCountDownTimer;
    /**
     * 108000 ms is 108 s, which updateCountDownText shows as 00:01:48.
     */
    private long START_TIME_IN_MILLIS = 108000L;
    private long mTimeLeftInMillis = START_TIME_IN_MILLIS;

    /**
     * The exam's id: the continued exam's id, else 0 until the first reply names the new one.
     */
    private int study_session = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        binding = ActivityExamPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(CategoryQuestionViewModel.class);
        endExamViewModel = new ViewModelProvider(this).get(BankViewModel.class);
        // Read from preferences under the key "3" and sent with every question request and with
        // the end call.
        session = new SharedPreferenceManager().getString("3");
        nextQuestionModel = new JSONObject();
        categories = getIntent().getStringExtra("categories");
        type = getIntent().getStringExtra("type");
        exam_session = getIntent().getStringExtra("exam_session");
        // Any non-numeric exam_session makes parseInt throw here, while a null or empty one leaves
        // study_session at 0.
        if (exam_session != null && !exam_session.isEmpty()) {
            study_session = Integer.parseInt(exam_session);
        }

        setUpButtons();

        adapter = new ExamAnswersAdapter(getApplicationContext());
        binding.answers.setAdapter(adapter);
        // Answer picks in the list come back through countCorrectAnswers.
        adapter.setCallbacks(this);
        binding.answers.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));

        try {
            nextQuestionModel.put("study_session", study_session);
            nextQuestionModel.put("session", session);
            // The first request asks for question 1. Its reply, with next still true, moves
            // counter_question and question_number from 0 to 1.
            nextQuestionModel.put("questionNumber", 1);
            nextQuestionModel.put("category", categories);
            nextQuestionModel.put("type", type);
            nextQuestionModel.put("withAnswer", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request goes out before the observers below are attached. LiveData keeps its latest
        // value and hands it to an observer once it is active, so a fast reply is still shown.
        viewModel.getQuestion(nextQuestionModel);

        viewModel.mutableLiveData.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                if (object instanceof CategoryQuestionResponse) {
                    CategoryQuestionResponse response = (CategoryQuestionResponse) object;
                    if (response.getStatus() == 200) {
                        // For a new exam this turns the starting 0 into the exam's id. The id is
                        // kept in every later request and in the end call.
                        study_session = response.getStudy_session();
                        Log.i("CategoriesTAG", "exam session : " + study_session);
                        showData(response.getResult());
                    } else {
                        // No question to serve: the exam has no more questions, so it can only
                        // be ended.
                        showFinishDialog();
                    }
                } else if (object instanceof EOFException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                } else if (object instanceof IOException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.internet_error_msg), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                }
            }
        });

        viewModel.showProgress.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                // Before any question is shown, only the spinner is toggled. The next button stays
                // disabled until showData enables it, and the previous button stays disabled from
                // setUpButtons.
                if (counter_question == 0) {
                    if (value) {
                        binding.nextBtn.setEnabled(false);
                        binding.previousBtn.setEnabled(false);
                        binding.progressBar.setVisibility(View.VISIBLE);
                    } else {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                } else {
                    // After that, both buttons are disabled and greyed while a request runs, then
                    // turned blue again.
                    binding.nextBtn.setEnabled(!value);
                    binding.previousBtn.setEnabled(!value);
                    if (value) {
                        binding.nextBtn.setBackground(getResources().getDrawable(R.drawable.gray_background));
                        binding.previousBtn.setBackground(getResources().getDrawable(R.drawable.gray_background));
                    } else {
                        binding.nextBtn.setBackground(getResources().getDrawable(R.drawable.blue_background));
                        binding.previousBtn.setBackground(getResources().getDrawable(R.drawable.blue_background));
                    }
                    // setBackground takes the new drawable's padding, so the padding is set again
                    // after each change.
                    binding.nextBtn.setPadding(12, 12, 12, 12);
                    binding.previousBtn.setPadding(12, 12, 12, 12);
                }
            }
        });

        endExamViewModel.endExamProgress.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (!aBoolean) {
                    loading.dismiss();
                } else {
                    loading = ProgressDialog.show(ExamPageActivity.this, null, "Please wait...", false, false);
                }
            }
        });

        // Only a reply whose status is "1" opens the result page; any other outcome shows a toast
        // and leaves the exam open.
        endExamViewModel.endExam.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o instanceof ExamResultResponse) {
                    goToResultPage((ExamResultResponse) o);
                } else if (o instanceof EOFException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                } else if (o instanceof IOException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.internet_error_msg), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void setUpButtons() {
        finishDialog = new FinishDialog();
        // Hidden until showQuestion has filled in the first question.
        binding.scrollView.setVisibility(View.GONE);
        binding.previousBtn.setEnabled(false);
        binding.saveQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.likeHeart.likeAnimation();
                // Sent to the server with the next button's request, like the answer.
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
            }
        });

        binding.previousBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back works only from the second shown question on. For example, on
                // question 3 this asks for 2, and the reply moves both counters to 2.
                if (counter_question != 0 && counter_question != 1) {
                    try {
                        int prev_question_number = question_number - 1;
                        nextQuestionModel.put("study_session", study_session);
                        nextQuestionModel.put("questionNumber", prev_question_number);
                        nextQuestionModel.put("withAnswer", true);
                        // An empty question object replaces the one the last next request left, so
                        // no answer or bookmark is sent when going back.
                        nextQuestionModel.put("question", new JSONObject());
                        Log.i("CategoriesTAG", "QuestionObject : " + nextQuestionModel.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Must be set before the request so that showData counts down when the reply
                    // arrives.
                    next = false;
                    viewModel.getQuestion(nextQuestionModel);
                }
            }
        });

        binding.nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int next_question_number = question_number + 1;
                    nextQuestionModel.put("study_session", study_session);
                    nextQuestionModel.put("questionNumber", next_question_number);
                    // Example: on question 3 with max_questions 3, asking for 4 gives 4 >= 3 and
                    // sends false. After going back to 2, asking for 3 gives 3 >= 3 and also sends
                    // false. On question 1 with max_questions 3, asking for 2 sends true.
                    if (next_question_number >= max_questions) {
                        nextQuestionModel.put("withAnswer", false);
                    } else {
                        nextQuestionModel.put("withAnswer", true);
                    }
                    JSONObject questionObject = new JSONObject();
                    questionObject.put("id", currentQuestionInfo.getId());
                    questionObject.put("answered", true);
                    // Holds "" when nothing was picked for this question.
                    questionObject.put("answer", last_question_answer);
                    questionObject.put("bookmark", saveQuestion);
                    nextQuestionModel.put("question", questionObject);
                    Log.i("CategoriesTAG", "QuestionObject : " + nextQuestionModel.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Set before the request so that showData counts up and restarts the timer.
                next = true;
                viewModel.getQuestion(nextQuestionModel);
            }
        });

        binding.endExam.setOnClickListener(v -> {
            new MaterialAlertDialogBuilder(this)
                    .setTitle("")
                    .setMessage("Are you sure you want to end this exam ?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            endExam();
                            dialog.dismiss();
                        }
                    })
                    .setNeutralButton("CANCEL", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        });
    }

    /**
     * Ends the exam with the shown question's id and picked answer, so an answer not yet sent by
     * the next button is counted too.
     */
    private void endExam() {
        // Stays "" when no question has been shown yet.
        String question_id = "";
        if (currentQuestionInfo != null) {
            question_id = String.valueOf(currentQuestionInfo.getId());
        }
        // The type sent is MOCK_EXAM_TYPE, even for a continued exam launched with type "4".
        endExamViewModel.endExam(session, MOCK_EXAM_TYPE, String.valueOf(study_session), question_id, last_question_answer);
    }

    /**
     * Reached when a question reply's status is not 200. Each time the dialog is shown, the finish
     * button's text and listener are set again after showDialog.
     */
    private void showFinishDialog() {
        finishDialog.showDialog(this);
        finishDialog.finish.setText("show result");
        finishDialog.finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishDialog.dismiss();
                endExam();
            }
        });
    }

    private void goToResultPage(ExamResultResponse response) {
        if (response.getStatus().equals("1")) {
            // Cancelled so that onTick does not keep writing to this screen's views after it
            // closes.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            Intent intent = new Intent(this, ResultActivity.class);
            intent.putExtra("result", response);
            // Passes the exam's id and type on, so the result page can refer to this exam.
            intent.putExtra("exam_session", String.valueOf(study_session));
            intent.putExtra("type", MOCK_EXAM_TYPE);
            startActivity(intent);
            // Finishes the activity so that back does not return to an exam that has already
            // ended.
            finish();
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows a question reply. A reply to the previous button shows an earlier question again,
     * with the bookmark button hidden and the countdown running on.
     */
    private void showData(CategoryQuestion response) {
        binding.nextBtn.setEnabled(true);
        // A reply to the previous button moves both counters down by one and leaves the timer
        // running. A reply to next moves them up, records the furthest number reached and restarts
        // the countdown.
        if (!next) {
            counter_question--;
            question_number--;
            showQuestion(response);
            binding.saveQuestion.setVisibility(View.GONE);
        } else {
            counter_question++;
            question_number += 1;
            if (question_number > max_questions) {
                max_questions = question_number;
            }
            showQuestion(response);
            binding.saveQuestion.setVisibility(View.VISIBLE);
            resetTimer();
        }
    }

    private void showQuestion(CategoryQuestion response) {
        binding.questionNum.setText("Question " + counter_question);
        // The previous button is enabled only from the second shown question on, matching the
        // check in its click handler.
        if (counter_question > 1) {
            binding.previousBtn.setEnabled(true);
            binding.previousBtn.setBackground(getResources().getDrawable(R.drawable.blue_background));
        } else {
            binding.previousBtn.setEnabled(false);
            binding.previousBtn.setBackground(getResources().getDrawable(R.drawable.gray_background));
        }
        binding.previousBtn.setPadding(11, 11, 11, 11);
        currentQuestionInfo = response;
        binding.question.setText(response.getQuestion());
        // The adapter is given both the answers and the correct answer for the question.
        adapter.showNewQuestion(response.getAnswers(), response.getCorrect_answer());
        // An answer given earlier in this exam is kept, so the next button sends it again.
        if (response.getAnswered() == 1) {
            last_question_answer = response.getPreviousAnswer();
        } else {
            last_question_answer = "";
        }

        // The bookmark starts off for every shown question, including one shown again by the
        // previous button.
        saveQuestion = false;
        Glide.with(getApplicationContext())
                .load(R.drawable.save_mark)
                .into(binding.saveQuestion);

        // Each new question starts scrolled to the top.
        binding.scrollView.scrollTo(0, 0);
        binding.scrollView.setVisibility(View.VISIBLE);
    }

    private void resetTimer() {
        // The old timer is cancelled first so that only one countdown updates the text.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        mTimeLeftInMillis = START_TIME_IN_MILLIS;
        mCountDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                mTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();
            }

            // Nothing happens when the countdown runs out, and the exam waits for the user.
            public void onFinish() {
            }
        }.start();
    }

    private void updateCountDownText() {
        // Example: 108000 ms is 108 s, giving hours 0, minutes 1 and seconds 48, shown as
        // 00:01:48. Minutes wrap at 60 and hours at 24.
        int minutes = (int) ((mTimeLeftInMillis / 1000) / 60 % 60);
        int seconds = (int) (mTimeLeftInMillis / 1000) % 60;
        int hours = (int) (mTimeLeftInMillis / 1000 / 60 / 60 % 24);
        String timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        binding.timer.setText(timeLeftFormatted);
    }

    @Override
    public void countCorrectAnswers(String answer) {
        // Despite its name, this only stores the picked answer, which next or endExam then sends.
        last_question_answer = answer;
    }
}
