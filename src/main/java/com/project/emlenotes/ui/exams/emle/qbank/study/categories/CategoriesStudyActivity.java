/*
 * Lists exam categories, or previous exams, and opens the questions screen for the one the user
 * picks. onCreate reads the session from shared preferences and the "type" extra from the intent,
 * then asks the ViewModel to fetch the matching list. A successful response builds the adapter,
 * while failures become toasts. The ViewModel's progress LiveData shows or hides the progress bar.
 * onResume fetches again only when another screen has set the "reload_activity" flag.
 */
package com.project.emlenotes.ui.exams.emle.qbank.study.categories;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.emlenotes.R;
import com.project.emlenotes.data.exams.emle.NewCategoriesResponse;
import com.project.emlenotes.databinding.ActivityCategoriesStudyBinding;
import com.project.emlenotes.ui.exams.emle.adapters.CategoriesStudyAdapter;
import com.project.emlenotes.ui.exams.emle.qbank.study.questions.CategoryQuestionActivity;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import java.io.EOFException;
import java.io.IOException;

public class CategoriesStudyActivity extends AppCompatActivity implements CategoriesStudyAdapter.Callbacks {

    private ActivityCategoriesStudyBinding binding;
    private CategoriesViewModel viewModel;
    private CategoriesStudyAdapter adapter;

    String session;

    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCategoriesStudyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(CategoriesViewModel.class);

        SharedPreferenceManager manager = new SharedPreferenceManager();

        // The session token is stored under the key "3" in shared preferences and is passed to
        // every request.
        session = manager.getString("3");

        type = getIntent().getStringExtra("type");

        binding.categoriesRv.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                RecyclerView.VERTICAL, false));

        getData();

        // Each value is either a NewCategoriesResponse or a Throwable forwarded from the
        // repository.
        viewModel.mutableLiveData.observe(this, o -> {
            if (o instanceof NewCategoriesResponse) {
                NewCategoriesResponse response = (NewCategoriesResponse) o;

                // A status of "1" means success. Any other status is shown in the toast below the
                // generic error message.
                if (response.getStatus().equals("1")) {
                    showData(response);
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg) + "\n" + response.getStatus(), Toast.LENGTH_LONG)
                            .show();
                }
            } else if (o instanceof EOFException) {
                Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG)
                        .show();
            } else if (o instanceof IOException) {
                Toast.makeText(getApplicationContext(), getString(R.string.internet_error_msg), Toast.LENGTH_LONG)
                        .show();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG)
                        .show();
            }
        });

        viewModel.showProgress.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                } else {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * "study" loads categories; any other type value loads previous exams.
     */
    private void getData() {
        if (type.equals("study")) {
            viewModel.getCategories(session);
        } else {
            viewModel.getPreviousExams(session);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferenceManager manager = new SharedPreferenceManager();
        // The flag is set back to false before fetching, so a single request to reload triggers
        // only one fetch.
        if (manager.getBoolean("reload_activity")) {
            manager.saveBoolean("reload_activity", false);
            getData();
        }

    }

    /**
     * Makes a new adapter for each response, which replaces the whole list rather than merging
     * into it.
     */
    private void showData(NewCategoriesResponse response) {
        adapter = new CategoriesStudyAdapter(response.getCategories());
        adapter.setCallbacks(this);
        binding.categoriesRv.setAdapter(adapter);
    }

    @Override
    public void selectCategory(String id,String type,String count,int question_num) {
        Intent intent = new Intent(this, CategoryQuestionActivity.class);
        intent.putExtra("category_id", id);
        intent.putExtra("type", type);
        intent.putExtra("questions_count", count);
        intent.putExtra("question_num", question_num);
        startActivity(intent);
    }
}
