/*
 * Loads the user's revision log and lists it, numbering study and exam entries separately.
 * onCreate reads the stored session and asks RevisionViewModel for the log. It then observes two
 * LiveData streams: a result stream carrying either a LogExamsResponse or the Throwable from the
 * request, and a progress flag that swaps the list for a spinner. Tapping an entry comes back
 * through goToRevisionQuestions, which opens the details screen with that entry's session and
 * type.
 */
package com.project.emlenotes.ui.exams.revision;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.project.emlenotes.R;
import com.project.emlenotes.data.exams.LogExams;
import com.project.emlenotes.data.exams.LogExamsResponse;
import com.project.emlenotes.databinding.ActivityLogRevisionBinding;
import com.project.emlenotes.ui.exams.adapters.RevisionLogAdapter;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;

public class RevisionLogActivity extends AppCompatActivity implements RevisionLogAdapter.Callbacks {

    RevisionViewModel viewModel;
    String user_session;
    ActivityLogRevisionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityLogRevisionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        user_session = new SharedPreferenceManager().getString("3");
        viewModel = new ViewModelProvider(this).get(RevisionViewModel.class);

        // The swipe spinner is stopped at once, because the progressBar driven by showProgress
        // marks the running request instead.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            getData();
            binding.swipeRefresh.setRefreshing(false);
        });
       // Requesting before the observers attach loses nothing, since LiveData hands an observer
       // its latest value when it starts observing.
       getData();
        setObservers();
    }

    private void setObservers() {

        viewModel.getMutableLiveData().observe(this, o -> {
            if (o instanceof LogExamsResponse) {
                LogExamsResponse response = (LogExamsResponse) o;
                binding.revisionRecycleView.setVisibility(View.VISIBLE);
                showData(response.getLog());
            }  else if (o instanceof EOFException) {
                Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
            } else if (o instanceof IOException) {
                Toast.makeText(getApplicationContext(), getString(R.string.internet_error_msg), Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
        });

        viewModel.showProgress().observe(this, aBoolean -> {
            // The list is hidden while loading and made visible again only by a LogExamsResponse,
            // so after an error it stays hidden.
            if (aBoolean) {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.revisionRecycleView.setVisibility(View.GONE);
            } else binding.progressBar.setVisibility(View.GONE);
        });
    }

    private void getData() {
        viewModel.getLogExams(user_session);
    }


    private void showData(List<LogExams> logs) {
        // Type "1" is a study session; studies and exams are numbered separately
        int examNum = 0, studyNum = 0;
        // Names follow list order: types "1", "2", "1" become Study 1, Exam 1, Study 2, and any
        // type other than "1" counts as an exam.
        for (int i = 0; i < logs.size(); i++) {
            if (logs.get(i).getType().equals("1"))
                logs.get(i).setName("Study " + (++studyNum));
            else
                logs.get(i).setName("Exam " + (++examNum));
        }
        // A new adapter is built for each result, replacing the previous list.
        RevisionLogAdapter adapter = new RevisionLogAdapter(getApplicationContext(), logs);
        adapter.setCallbacks(this);
        binding.revisionRecycleView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.revisionRecycleView.setAdapter(adapter);
    }

    @Override
    public void goToRevisionQuestions(String exam_session, String type) {
        Intent intent = new Intent(this, RevisionLogDetailsActivity.class);
        // These extra keys must match the ones RevisionLogDetailsActivity reads.
        intent.putExtra("exam_session", exam_session);
        intent.putExtra("type", type);
        startActivity(intent);

    }
}
