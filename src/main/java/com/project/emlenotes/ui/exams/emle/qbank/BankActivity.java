/*
 * Shows the question bank menu for exam id "1" and decides whether the mock exam card starts a new
 * exam or continues one already in progress. Each onResume asks BankViewModel for the exam
 * details. The observers set up in onCreate then show either the menu, or a retry button with an
 * error toast, and store the ongoing exam id in CONTINUE_MOCK_EXAM_ID. That id is read by the mock
 * exam card, the end exam confirmation and the result page intent. Ending an exam shows a blocking
 * dialog through endExamProgress and opens ResultActivity from the endExam response when it
 * succeeds.
 */
package com.project.emlenotes.ui.exams.emle.qbank;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.project.emlenotes.R;
import com.project.emlenotes.data.exams.ExamDetails;
import com.project.emlenotes.data.exams.ExamResultResponse;
import com.project.emlenotes.databinding.ActivityBankBinding;
import com.project.emlenotes.ui.exams.ResultActivity;
import com.project.emlenotes.ui.exams.emle.qbank.mockexam.ExamPageActivity;
import com.project.emlenotes.ui.exams.emle.qbank.study.categories.CategoriesStudyActivity;
import com.project.emlenotes.ui.exams.revision.RevisionLogActivity;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import java.io.EOFException;
import java.io.IOException;

public class BankActivity extends AppCompatActivity {

    private String session;
    private ActivityBankBinding binding;

    private BankViewModel viewModel;
    private final String EMLE_EXAM_ID = "1";
    /**
     * Empty while no exam is in progress; otherwise holds the id that showData copied from the
     * server, reused as the exam session when continuing or ending.
     */
    private String CONTINUE_MOCK_EXAM_ID = "";
    ProgressDialog loading;
    /**
     * Set to "2" just before an end request, so the result page receives the same type that was
     * sent.
     */
    private String end_type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBankBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(BankViewModel.class);
        // Read only once, so every request made by this screen instance uses the session stored
        // under key "3" when the screen was created.
        session = new SharedPreferenceManager().getString("3");
        binding.studyCard.setOnClickListener(v -> {
            Intent intent = new Intent(this, CategoriesStudyActivity.class);
            intent.putExtra("type", "study");
            startActivity(intent);
        });
        binding.previousExamsCard.setOnClickListener(v -> {
            Intent intent = new Intent(this, CategoriesStudyActivity.class);
            intent.putExtra("type", "previous_exams");
            startActivity(intent);
        });
        setObservers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the ongoing exam id and the card text are
        // refreshed after the user comes back from the mock exam page.
        getExamDetails();
    }

    private void getExamDetails() {
        viewModel.getDetails(session, EMLE_EXAM_ID);
    }

    private void setObservers() {
        binding.retry.setOnClickListener(v -> getExamDetails());
        viewModel.mutableLiveData.observe(this, o -> {
            // The retry button is shown first and hidden only for a real ExamDetails, so every
            // failure path leaves it visible for another attempt.
            binding.retry.setVisibility(View.VISIBLE);
            if (o instanceof ExamDetails) {
                showData((ExamDetails) o);
                binding.layout.setVisibility(View.VISIBLE);
                binding.retry.setVisibility(View.GONE);

            } else if (o instanceof EOFException) {
                // This branch must come before the IOException one because EOFException extends
                // IOException; in the other order this case would get the internet error message.
                Toast.makeText(getApplicationContext(), this.getString(R.string.error_msg), Toast.LENGTH_LONG).show();
            } else if (o instanceof IOException) {
                Toast.makeText(getApplicationContext(), this.getString(R.string.internet_error_msg), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), this.getString(R.string.error_msg), Toast.LENGTH_LONG).show();

            }
        });

        viewModel.showProgress.observe(this, aBoolean -> {
            if (aBoolean) {
                binding.progressBar.setVisibility(View.VISIBLE);
                // The content is hidden while loading, and the false branch does not show it
                // again, so only an ExamDetails result makes it visible.
                binding.layout.setVisibility(View.GONE);

            } else {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        viewModel.endExamProgress.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A false replayed to a recreated screen finds no dialog.
                if (!aBoolean) {
                    if (loading != null) {
                        loading.dismiss();
                    }
                } else {
                    // Neither back nor an outside touch cancels it, so the user waits for the
                    // false value that follows the end request's response.
                    loading = ProgressDialog.show(BankActivity.this, null, "Please wait...", false, false);
                }
            }
        });
        viewModel.endExam.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o instanceof ExamResultResponse) {
                    ExamResultResponse response = (ExamResultResponse) o;
                    goToResultPage(response);
                } else if (o instanceof EOFException) {
                    Toast.makeText(getApplicationContext(), BankActivity.this.getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                } else if (o instanceof IOException) {
                    Toast.makeText(getApplicationContext(), BankActivity.this.getString(R.string.internet_error_msg), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), BankActivity.this.getString(R.string.error_msg), Toast.LENGTH_LONG).show();

                }
            }
        });
        binding.endExam.setOnClickListener(v -> {
            new MaterialAlertDialogBuilder(this)
                    .setTitle("")
                    .setMessage("Are you sure you want to end this exam ?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Set before the request because goToResultPage reads it later to pass
                            // the matching type.
                            end_type = "2";
                            // No question or answer is sent; the exam session is the ongoing id
                            // stored by showData.
                            viewModel.endExam(session, "2", CONTINUE_MOCK_EXAM_ID, "", "");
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
        binding.examCard.setOnClickListener(v -> {
            Intent intent = new Intent(this, ExamPageActivity.class);
            intent.putExtra("categories", "");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Type "2" starts a new mock exam, and type "4" resumes the exam whose id goes in
            // exam_session.
            if (CONTINUE_MOCK_EXAM_ID.equals("")) {
                intent.putExtra("type", "2");
            } else {
                Log.i("CategoriesTAG", "continue exam id : " + CONTINUE_MOCK_EXAM_ID);
                intent.putExtra("type", "4");
                intent.putExtra("exam_session", CONTINUE_MOCK_EXAM_ID);

            }
            startActivity(intent);
        });
        binding.revisionCard.setOnClickListener(v -> {
            startActivity(new Intent(this, RevisionLogActivity.class));
        });

    }

    private void showData(ExamDetails response) {
        Log.i("CategoriesTAG", "response getExam : " + response.getExam());
        // A value of "0" or an empty string means no exam is in progress. A value like "57" makes
        // the card read Continue Mock Exam, shows the end button and later launches
        // ExamPageActivity with type "4" and exam_session "57".
        if (response.getExam().equals("0") || response.getExam().isEmpty()) {
            binding.examCardTxt.setText("Mock Exam");
            CONTINUE_MOCK_EXAM_ID = "";
            binding.endExam.setVisibility(View.GONE);
        } else {
            CONTINUE_MOCK_EXAM_ID = response.getExam();
            binding.endExam.setVisibility(View.VISIBLE);
            binding.examCardTxt.setText("Continue Mock Exam");

        }
    }

    private void goToResultPage(ExamResultResponse response) {
        // Only status "1" opens the result page; any other status gets the generic error toast.
        if (response.getStatus().equals("1")) {
            Intent intent = new Intent(this, ResultActivity.class);
            intent.putExtra("result", response);
            intent.putExtra("exam_session", CONTINUE_MOCK_EXAM_ID);
            intent.putExtra("type", end_type);
            startActivity(intent);

        } else {
            Toast.makeText(getApplicationContext(), this.getString(R.string.error_msg), Toast.LENGTH_LONG).show();

        }
    }

    @Override
    protected void onDestroy() {
        // The dialog of an exam still being ended goes with this screen.
        if (loading != null) {
            loading.dismiss();
        }
        super.onDestroy();
    }


}
