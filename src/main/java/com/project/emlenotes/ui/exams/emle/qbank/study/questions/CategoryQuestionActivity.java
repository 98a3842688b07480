/*
 * Shows the questions of one study category one at a time, each fetched from the server through
 * the view model, with next and previous navigation, a per-question countdown and a form to report
 * a problem. Next and previous both rewrite the shared request object nextQuestionModel and set
 * the flag next before sending it, and showData reads that flag when the reply arrives to decide
 * whether to move forward or back. Three counters track position: counter_question for the "n of
 * total" label, question_number for the number sent to the server, and max_questions for the
 * highest number reached going forward. Question replies, problem-report replies and errors all
 * arrive on one LiveData and are told apart by their type.
 */
package com.project.emlenotes.ui.exams.emle.qbank.study.questions;

import android.app.ProgressDialog;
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
import com.project.emlenotes.data.APIResponse;
import com.project.emlenotes.data.exams.emle.CategoryQuestion;
import com.project.emlenotes.data.exams.emle.CategoryQuestionResponse;
import com.project.emlenotes.databinding.ActivityCategoryQuestionsBinding;
import com.project.emlenotes.ui.exams.emle.adapters.AnswersAdapter;
import com.project.emlenotes.ui.exams.emle.qbank.mockexam.AlertDialog;
import com.project.emlenotes.ui.exams.emle.qbank.study.FinishDialog;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import java.io.EOFException;
import java.io.IOException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's callback so that the answer the user taps comes back through
 * countCorrectAnswers.
 */
public class CategoryQuestionActivity extends AppCompatActivity implements AnswersAdapter.Callbacks {
    private CategoryQuestionViewModel viewModel;
    private ActivityCategoryQuestionsBinding binding;
    private AnswersAdapter adapter;
    /**
     * The question currently on screen; next and the problem report both read its id, so a
     * question must have been shown before either is used.
     */
    CategoryQuestion currentQuestionInfo;
    TextView explanation, model, somethingWrongBtn, references;
    BottomSheetDialog bottomSheetDialog;
    ProgressDialog loading;
    AlertDialog problemsAlert;
    FinishDialog finishDialog;
    String session, categoryId = "", type = "";
    /**
     * counter_question is the 1-based position in the label, question_number is the server's
     * question number, and max_questions only ever grows.
     */
    int counter_question = 0, question_number = 0, max_questions = 0;
    /**
     * One request object is reused for every call, so keys set once in onCreate, such as category
     * and type, go out with every later request.
     */
    private JSONObject nextQuestionModel;
    /**
     * questions_count stays a string and is compared against counter_question as text when the set
     * ends.
     */
    String last_question_answer = "", questions_count = "";
    /**
     * next records the direction of the request in flight, and showData reads it when the reply
     * arrives.
     */
    boolean saveQuestion = false, next = true;

    private CountDownTimer mCountDownTimer;
    /**
     * Passes through updateCountDownText as 108 s, shown as 00:01:48.
     */
    private long START_TIME_IN_MILLIS = 108000L;
    private long mTimeLeftInMillis = START_TIME_IN_MILLIS;

    /**
     * Starts at 0, is replaced by the server's value from each successful reply, and is sent back
     * with every later request.
     */
    private int study_session = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the question screens out of screenshots and out of the recent-apps
        // preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        binding = ActivityCategoryQuestionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(CategoryQuestionViewModel.class);
        session = new SharedPreferenceManager().getString("3");
        nextQuestionModel = new JSONObject();
        categoryId = getIntent().getStringExtra("category_id");
        type = getIntent().getStringExtra("type");
        questions_count = getIntent().getStringExtra("questions_count");
        question_number = getIntent().getIntExtra("question_num", 0);

        setUpButtons();

        adapter = new AnswersAdapter();
        binding.answers.setAdapter(adapter);
        adapter.setCallbacks(this);
        binding.answers.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));

        try {
            nextQuestionModel.put("study_session", study_session);
            nextQuestionModel.put("session", session);
            // Both branches ask for question_number + 1, so an extra of 4 asks for question 5, and
            // showData then raises question_number to 5 when the reply arrives.
            if(question_number == 0) {
                nextQuestionModel.put("questionNumber", 1);
            } else {
                nextQuestionModel.put("questionNumber", question_number + 1);
            }
            nextQuestionModel.put("category", categoryId);
            nextQuestionModel.put("type", type);
            // The first request asks for no answer data.
            nextQuestionModel.put("withAnswer", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The reply is set on the main thread later, so the observers attached just below in this
        // same call still receive it.
        viewModel.getQuestion(nextQuestionModel);

        viewModel.mutableLiveData.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                // Any status other than 200 is taken as the end of the set, and the finish dialog
                // only opens when the position equals the total, e.g. counter 10 against "10";
                // otherwise nothing changes on screen.
                if (object instanceof CategoryQuestionResponse) {
                    CategoryQuestionResponse response = (CategoryQuestionResponse) object;
                    if(response.getStatus() == 200) {
                        study_session = response.getStudy_session();
                        Log.i("CategoriesTAG", "study_session : " + study_session);
                        showData(response.getResult());
                    } else {
                        if(String.valueOf(counter_question).equals(questions_count)) {
                            showFinishDialog();
                        }
                    }
                } else if(object instanceof APIResponse) {
                    APIResponse response = (APIResponse) object;
                    showSendProblemResponse(response);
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
                // Before the first question only the spinner reacts; after that, the navigation
                // buttons are disabled and greyed while a request is in flight.
                if(counter_question == 0) {
                    if (value) {
                        binding.nextBtn.setEnabled(false);
                        binding.previousBtn.setEnabled(false);
                        binding.progressBar.setVisibility(View.VISIBLE);
                    } else {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                } else {
                    binding.nextBtn.setEnabled(!value);
                    binding.previousBtn.setEnabled(!value);
                    if(value) {
                        binding.nextBtn.setBackground(getResources().getDrawable(R.drawable.gray_background));
                        binding.previousBtn.setBackground(getResources().getDrawable(R.drawable.gray_background));
                    } else {
                        binding.nextBtn.setBackground(getResources().getDrawable(R.drawable.blue_background));
                        binding.previousBtn.setBackground(getResources().getDrawable(R.drawable.blue_background));
                    }
                    // Padding is set again after each background swap so the buttons keep the same
                    // inner spacing.
                    binding.nextBtn.setPadding(12, 12, 12, 12);
                    binding.previousBtn.setPadding(12, 12, 12, 12);
                }
            }
        });

    }

    /**
     * Runs once from onCreate: it hides the content until the first question arrives, wires every
     * button, and builds the description sheet that each question refills.
     */
    private void setUpButtons() {
        finishDialog = new FinishDialog();
        binding.scrollView.setVisibility(View.GONE);
        binding.showDescription.setVisibility(View.GONE);
        binding.showAnswer.setVisibility(View.GONE);
        binding.previousBtn.setEnabled(false);
        binding.saveQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.likeHeart.likeAnimation();
                // Toggles the bookmark flag and its icon; the flag is only sent with the next
                // request.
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

        problemsAlert = new AlertDialog();
        bottomSheetDialog = new BottomSheetDialog(this);
        // Inflated once; showData and showPreviousQuestion fill these three TextViews for each
        // question.
        View view = getLayoutInflater().inflate(R.layout.description_layout, null);
        explanation = view.findViewById(R.id.explanation);
        model = view.findViewById(R.id.model);
        somethingWrongBtn = view.findViewById(R.id.somethingWrongBtn);
        references = view.findViewById(R.id.references);
        bottomSheetDialog.setContentView(view);
        binding.showDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.cancel();
                } else {
                    bottomSheetDialog.show();
                }
            }
        });

        somethingWrongBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                problemsAlert.showDialog(CategoryQuestionActivity.this);
                // The send listener is set again each time the dialog opens, and text that is
                // empty after trimming is not sent.
                problemsAlert.sendBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("nada", problemsAlert.getText());
                        if(!problemsAlert.getText().trim().isEmpty()) {
                            sendProblem(problemsAlert.getText());
                        }
                    }
                });
            }
        });
        binding.showAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only becomes visible after an answer is tapped, and it then gives way
                // to the description button.
                if (adapter != null) {
                    adapter.notifyCorrectAnswer();
                    Log.i("nada", "notifyCorrectAnswer");

                    binding.showDescription.setVisibility(View.VISIBLE);
                    binding.showAnswer.setVisibility(View.GONE);
                }
            }
        });

        binding.previousBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works only from the second question on. It asks for question_number - 1 with an
                // empty question object, so the current question's answer and bookmark are not
                // sent.
                if(counter_question != 0 && counter_question != 1) {
                    try {
                        int prev_question_number = question_number - 1;
                        nextQuestionModel.put("study_session", study_session);
                        nextQuestionModel.put("questionNumber", prev_question_number);
                        nextQuestionModel.put("withAnswer", true);
                        JSONObject questionObject = new JSONObject();
                        nextQuestionModel.put("question", questionObject);
                        Log.i("CategoriesTAG", "QuestionObject : " + nextQuestionModel.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Makes showData hand the reply to showPreviousQuestion, which steps the
                    // counters back.
                    next = false;
                    viewModel.getQuestion(nextQuestionModel);
                }
            }
        });

        binding.nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SharedPreferenceManager().saveBoolean("reload_activity", true);
                try {
                    int next_question_number = question_number + 1;
                    nextQuestionModel.put("study_session", study_session);
                    nextQuestionModel.put("questionNumber", next_question_number);
                    // Asks for no answer data once the number reaches max_questions. For example,
                    // with max 5, going next from question 3 asks for 4 with withAnswer true, and
                    // going next from 5 asks for 6 with false.
                    if(next_question_number >= max_questions) {
                        nextQuestionModel.put("withAnswer", false);
                    } else {
                        nextQuestionModel.put("withAnswer", true);
                    }
                    JSONObject questionObject = new JSONObject();
                    questionObject.put("id", currentQuestionInfo.getId());
                    questionObject.put("answered", true);
                    // Holds the tapped answer, the answer restored from the server, or "" if the
                    // question was left unanswered.
                    questionObject.put("answer", last_question_answer);
                    questionObject.put("bookmark", saveQuestion);
                    nextQuestionModel.put("question", questionObject);
                    Log.i("CategoriesTAG", "QuestionObject : " + nextQuestionModel.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                next = true;
                viewModel.getQuestion(nextQuestionModel);
            }
        });

        // The dialog exists only while showLoading is true. A false replayed to a recreated screen
        // finds no dialog.
        viewModel.showLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (!value) {
                    if (loading != null) {
                        loading.dismiss();
                    }
                } else {
                    // A dialog that cannot be cancelled stays up until the report reply sets
                    // showLoading back to false.
                    loading = ProgressDialog.show(CategoryQuestionActivity.this, null, "Please wait...", false, false);
                }
            }
        });
    }

    private void sendProblem(String problem) {
        // Reports against whichever question is currently shown.
        viewModel.sendProblem(session, String.valueOf(currentQuestionInfo.getId()), problem);
    }

    private void showSendProblemResponse(APIResponse response) {
        // Success is the string "1"; on failure the report dialog stays open, so the text can be
        // sent again.
        if(response.getStatus().equals("1")) {
            Toast.makeText(getApplicationContext(), "Done", Toast.LENGTH_LONG).show();
            if(problemsAlert.dialog != null) {
                problemsAlert.dismiss();
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
        }
    }

    private void showFinishDialog() {
        finishDialog.showDialog(this);
        // The finish button closes the dialog, sets the stored flag and leaves the screen.
        finishDialog.finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishDialog.dismiss();
                new SharedPreferenceManager().saveBoolean("reload_activity", true);
                onBackPressed();
            }
        });
    }

    /**
     * Going forward from question_number 0, the first reply gives counter 1, question_number 1,
     * max 1 and the label "1 of 10" when the total is "10".
     */
    private void showData(CategoryQuestion response) {
        binding.nextBtn.setEnabled(true);
        if(!next) {
            showPreviousQuestion(response);
        } else {
            counter_question++;
            question_number += 1;
            if(question_number > max_questions){
                max_questions = question_number;
            }
            binding.questionNum.setText(counter_question + " of " + questions_count);
            // Previous is enabled only from the second position on.
            if(counter_question > 1) {
                binding.previousBtn.setEnabled(true);
                binding.previousBtn.setBackground(getResources().getDrawable(R.drawable.blue_background));
            } else {
                binding.previousBtn.setEnabled(false);
                binding.previousBtn.setBackground(getResources().getDrawable(R.drawable.gray_background));
            }
            binding.previousBtn.setPadding(11, 11, 11, 11);
            binding.showDescription.setVisibility(View.GONE);
            binding.showAnswer.setVisibility(View.GONE);
            currentQuestionInfo = response;
            binding.question.setText(response.getQuestion());
            adapter.showNewQuestion(response.getAnswers(), response.getCorrect_answer());
            // A question answered before gets its earlier answer marked and kept, so pressing next
            // sends it again.
            if(response.getAnswered() == 1){
                last_question_answer = response.getPreviousAnswer();
                adapter.notifyUserAnswer(response.getPreviousAnswer());
            }else{
                last_question_answer = "";
            }
            explanation.setText(response.getExplanation());
            model.setText(response.getModel());
            references.setText(response.getReference());

            binding.nextBtn.setEnabled(true);
            // The bookmark always starts cleared, because the reply is not read for a saved state.
            saveQuestion = false;
            Glide.with(getApplicationContext())
                    .load(R.drawable.save_mark)
                    .into(binding.saveQuestion);
            binding.saveQuestion.setVisibility(View.VISIBLE);

            // Only forward moves restart the countdown; going back leaves it running.
            resetTimer();

            binding.scrollView.scrollTo(0, 0);
            binding.scrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Steps both counters back by one, leaves max_questions unchanged and marks the earlier answer
     * whether or not the question was answered.
     */
    private void showPreviousQuestion(CategoryQuestion response) {
        if(response.getAnswered() == 1) {
            last_question_answer = response.getPreviousAnswer();
        } else {
            last_question_answer = "";
        }
        counter_question --;
        question_number--;
        binding.questionNum.setText(counter_question + " of " + questions_count);

        if(counter_question > 1) {
            binding.previousBtn.setEnabled(true);
            binding.previousBtn.setBackground(getResources().getDrawable(R.drawable.blue_background));
        } else {
            binding.previousBtn.setEnabled(false);
            binding.previousBtn.setBackground(getResources().getDrawable(R.drawable.gray_background));
        }
        binding.previousBtn.setPadding(11, 11, 11, 11);
        binding.showDescription.setVisibility(View.GONE);
        binding.showAnswer.setVisibility(View.GONE);
        currentQuestionInfo = response;
        binding.question.setText(response.getQuestion());
        adapter.showNewQuestion(response.getAnswers(), response.getCorrect_answer());
        adapter.notifyUserAnswer(response.getPreviousAnswer());
        explanation.setText(response.getExplanation());
        model.setText(response.getModel());
        references.setText(response.getReference());

        binding.nextBtn.setEnabled(true);
        saveQuestion = false;
        Glide.with(getApplicationContext())
                .load(R.drawable.save_mark)
                .into(binding.saveQuestion);
        // The bookmark control is hidden on questions reached by going back.
        binding.saveQuestion.setVisibility(View.GONE);

        binding.scrollView.scrollTo(0, 0);
        binding.scrollView.setVisibility(View.VISIBLE);
    }

    private void resetTimer() {
        // Cancels the old timer first, so that two timers never write to the same label.
        if(mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        mTimeLeftInMillis = START_TIME_IN_MILLIS;
        mCountDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                mTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();
            }

            public void onFinish() {
            }
        }.start();
    }

    private void updateCountDownText() {
        // 108000 ms gives 108 s, so hours 0, minutes 1 and seconds 48, shown as "00:01:48".
        int minutes = (int) ((mTimeLeftInMillis / 1000) / 60 % 60);
        int seconds = (int) (mTimeLeftInMillis / 1000) % 60;
        int hours = (int) (mTimeLeftInMillis / 1000 / 60 / 60 % 24);
        String timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        binding.timer.setText(timeLeftFormatted);
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so they no longer write to the views once the screen is gone.
        if(mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // The dialog of a report still being sent goes with this screen.
        if(loading != null) {
            loading.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void countCorrectAnswers(String answer) {
        // Called by the adapter with the tapped answer; the answer is stored for the next request,
        // and the reveal button appears.
        binding.showAnswer.setVisibility(View.VISIBLE);
        last_question_answer = answer;
    }
}
