/*
 * Shows one logged question with its answers and lets the user report a problem with it. onCreate
 * builds the bottom sheet and the report dialog, reads the question id and type from the intent,
 * and requests the question through RevisionViewModel. A QuestionsResponse fills the question
 * text, the answers list and the sheet's explanation, hint and references. Sending a report uses a
 * separate progress and result LiveData pair, with a blocking dialog while it runs and a toast
 * when it ends.
 */
package com.project.emlenotes.ui.exams.revision;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.project.emlenotes.R;
import com.project.emlenotes.data.APIResponse;
import com.project.emlenotes.data.exams.Questions;
import com.project.emlenotes.data.exams.QuestionsResponse;
import com.project.emlenotes.databinding.ActivityShowQuestionBinding;
import com.project.emlenotes.ui.exams.adapters.LogQuestionAdapter;
import com.project.emlenotes.ui.exams.emle.qbank.mockexam.AlertDialog;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import java.io.EOFException;
import java.io.IOException;

public class ShowQuestionActivity extends AppCompatActivity {

    ActivityShowQuestionBinding binding;
    RevisionViewModel viewModel;
    String question_id, user_session,type;
    Questions question_info;

    AlertDialog alert;
    ProgressDialog loading;
    BottomSheetDialog bottomSheetDialog;
    TextView explanation, hint, references, somethingWrongBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the question out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        binding=ActivityShowQuestionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This has to run before any result arrives, because showData writes into the sheet's
        // TextViews created here.
        setUpComponents();
        user_session = new SharedPreferenceManager().getString("3");
        viewModel = new ViewModelProvider(this).get(RevisionViewModel.class);
        question_id = getIntent().getStringExtra("id");
        // These keys match the ones set by RevisionLogDetailsActivity.showQuestion.
        type = getIntent().getStringExtra("type");

        binding.swipeRefresh.setOnRefreshListener(() -> {
            getData();
            binding.swipeRefresh.setRefreshing(false);
        });


        // Requesting before the observers attach is fine, because LiveData delivers its latest
        // value when observing starts.
        getData();
        setObservers();

    }


    private void setObservers() {
        viewModel.getMutableLiveData().observe(this, o -> {
            if (o instanceof QuestionsResponse) {
                QuestionsResponse response = (QuestionsResponse) o;
                binding.scrollView.setVisibility(View.VISIBLE);
                showData(response.getQuestion());
            } else if (o instanceof EOFException) {
                Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
            } else if (o instanceof IOException) {
                Toast.makeText(getApplicationContext(), getString(R.string.internet_error_msg), Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
        });

        viewModel.showProgress().observe(this, aBoolean -> {
            // The question stays hidden after an error; only a QuestionsResponse makes the scroll
            // view visible again.
            if (aBoolean) {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.scrollView.setVisibility(View.GONE);
            } else
                binding.progressBar.setVisibility(View.GONE);
        });

        // loading is created only on true; a false replayed to a recreated screen finds no loading.
        viewModel.sendProblemProgress.observe(this, aBoolean -> {
            // A true shows a dialog with no title that the user cannot cancel; it goes away only
            // on a false from the ViewModel or in onDestroy.
            if (!aBoolean) {
                if (loading != null)
                    loading.dismiss();
            } else
                loading = ProgressDialog.show(this, null, "Please wait...", false, false);
        });

        viewModel.sendProblemMutableData.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // A failed report uses the same toasts as a failed load, with EOFException checked
                // before IOException.
                if (o instanceof APIResponse) {
                    APIResponse response = (APIResponse) o;
                    showSendProblemResponse(response);
                } else if (o instanceof EOFException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                } else if (o instanceof IOException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.internet_error_msg), Toast.LENGTH_LONG).show();
                } else
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void getData() {
        viewModel.getLogQuestion(user_session, question_id, type);
    }

    private void showData(Questions question) {
        explanation.setText(question.getExplanation());
        hint.setText(question.getHint());
        references.setText(question.getReference());

        // Kept so a report can name this question's id, and sendProblem depends on it being set.
        question_info = question;
        binding.question.setText(question.getQuestion());
        // Besides the answers, the adapter receives the correct answer, the chosen answer and the
        // is-correct value from the same Questions object.
        LogQuestionAdapter adapter = new LogQuestionAdapter(getApplicationContext(), question.getAnswers(), question.getCorrect_answer(), question.getChoosen_answer(), question.getIs_correct());
        binding.answersRv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.answersRv.setAdapter(adapter);

    }

    private void sendProblem(String problem) {
        // This uses question_info from showData, so a report needs a loaded question.
        viewModel.sendProblem(user_session, question_info.getId(), problem);
    }

    private void showSendProblemResponse(APIResponse response) {
        // Status "1" counts as success: a toast shows and the report dialog closes if it was
        // created. Any other status keeps the dialog open and shows the error toast.
        if (response.getStatus().equals("1")) {
            Toast.makeText(getApplicationContext(), "Done", Toast.LENGTH_LONG).show();
            if (alert.dialog != null)
                alert.dismiss();
        } else
            Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
    }

    private void setUpComponents() {
        alert = new AlertDialog();
        bottomSheetDialog = new BottomSheetDialog(this);
        // With a null parent, the sheet layout is inflated detached and then handed to the
        // BottomSheetDialog below.
        View sheetView = getLayoutInflater().inflate(R.layout.description_layout, null);

        explanation = sheetView.findViewById(R.id.explanation);
        hint = sheetView.findViewById(R.id.hint);
        references = sheetView.findViewById(R.id.references);
        somethingWrongBtn = sheetView.findViewById(R.id.somethingWrongBtn);

        bottomSheetDialog.setContentView(sheetView);

        binding.showDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same button both opens and closes the sheet.
                if (bottomSheetDialog.isShowing())
                    bottomSheetDialog.cancel();
                else
                    bottomSheetDialog.show();
            }
        });

        somethingWrongBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.showDialog(ShowQuestionActivity.this);
                // The send listener is set again each time the dialog opens. Whitespace-only text
                // is not sent, while non-blank text is sent as typed, untrimmed.
                alert.sendBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!alert.getText().trim().isEmpty()) {
                            sendProblem(alert.getText());
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The dialog of a report still being sent goes with this screen.
        if (loading != null)
            loading.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open sheet, and only a second press leaves the screen.
        if (bottomSheetDialog.isShowing())
            bottomSheetDialog.cancel();
        else
            super.onBackPressed();
    }


}
