/*
 * Shows the questions of one logged exam or study session. The session and type arrive as intent
 * extras from RevisionLogActivity. Together with the stored user session they form the details
 * request sent through RevisionViewModel. The result stream carries a LogExamDetailsResponse or a
 * Throwable, and the progress stream swaps the list for a spinner. Tapping a question comes back
 * through showQuestion, which opens ShowQuestionActivity for it with the same type.
 */
package com.project.emlenotes.ui.exams.revision;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.project.emlenotes.R;
import com.project.emlenotes.data.exams.LogExamDetailsResponse;
import com.project.emlenotes.data.exams.QuestionsLogDetails;
import com.project.emlenotes.databinding.ActivityDetailsLogRevisoinBinding;
import com.project.emlenotes.ui.exams.adapters.QuestionsInfoAdapter;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;

public class RevisionLogDetailsActivity extends AppCompatActivity implements QuestionsInfoAdapter.Callbacks {

    ActivityDetailsLogRevisoinBinding binding;
    RevisionViewModel viewModel;
    String exam_session, type;
    String user_session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        binding=ActivityDetailsLogRevisoinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        user_session = new SharedPreferenceManager().getString("3");

        // Both extras are null if the screen is started without them, and they are passed to the
        // request as they are.
        exam_session = getIntent().getStringExtra("exam_session");
        type = getIntent().getStringExtra("type");

        viewModel = new ViewModelProvider(this).get(RevisionViewModel.class);
        // Here the observers are attached before the first request; either order works, because
        // LiveData replays its latest value.
        setObservers();
        getData();

        binding.swipeRefresh.setOnRefreshListener(() -> {
            getData();
            binding.swipeRefresh.setRefreshing(false);
        });
    }


    private void showData(List<QuestionsLogDetails> list) {
        // Each result gets a fresh adapter, dropping the previous list.
        QuestionsInfoAdapter adapter = new QuestionsInfoAdapter(getApplicationContext(), list);
        adapter.setCallbacks(this);
        binding.logDetailsRv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.logDetailsRv.setAdapter(adapter);

    }

    private void getData() {
        viewModel.getLogExamDetails(user_session, exam_session, type);
    }

    private void setObservers() {

        viewModel.getMutableLiveData().observe(this, o -> {
            if (o instanceof LogExamDetailsResponse) {
                LogExamDetailsResponse response = (LogExamDetailsResponse) o;
                binding.logDetailsRv.setVisibility(View.VISIBLE);
                showData(response.getQuestions());
            } else if (o instanceof EOFException) {
                Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
            } else if (o instanceof IOException) {
                Toast.makeText(getApplicationContext(), getString(R.string.internet_error_msg), Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
        });

        viewModel.showProgress().observe(this, aBoolean -> {
            // The list reappears only on a successful response, so after an error it stays hidden
            // with the spinner gone.
            if (aBoolean) {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.logDetailsRv.setVisibility(View.GONE);
            } else
                binding.progressBar.setVisibility(View.GONE);
        });
    }

    @Override
    public void showQuestion(String id) {
        Intent intent = new Intent(this, ShowQuestionActivity.class);
        intent.putExtra("id", id);
        // The type received from the log screen is forwarded unchanged, together with the question
        // id.
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
