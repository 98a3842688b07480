/*
 * Lists the years that have PDFs and opens the category screen for the chosen year. onCreate
 * starts the years request through PDFViewModel and observes its result and progress streams. A
 * successful response fills a vertical list whose adapter calls back into selectYear. The chosen
 * year then travels as the pdf_year extra through PDFTypeActivity to PDFFilesActivity.
 */
package com.project.emlenotes.ui.exams.emle.pdf.years;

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
import com.project.emlenotes.data.exams.emle.PdfYearsResponse;
import com.project.emlenotes.databinding.ActivityPdfsExamBinding;
import com.project.emlenotes.ui.exams.emle.adapters.PDFsYearsAdapter;
import com.project.emlenotes.ui.exams.emle.pdf.PDFViewModel;
import com.project.emlenotes.ui.exams.emle.pdf.types.PDFTypeActivity;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import java.io.EOFException;
import java.io.IOException;

public class PDFsYearsActivity extends AppCompatActivity implements PDFsYearsAdapter.Callbacks {
    private ActivityPdfsExamBinding binding;
    PDFViewModel viewModel;
    String session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPdfsExamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(PDFViewModel.class);
        // The string under key "3" is sent as the auth argument, as on the other PDF screens.
        session = new SharedPreferenceManager().getString("3");

        // The request starts before the observer below is added; the result is posted later from
        // an io thread, and LiveData gives its latest value to an observer once it is active.
        viewModel.getPdfYears(session);

        // A 200 status lists the years; any other status shows the error text with the code on a
        // new line. For example, a 401 response shows the message followed by 401.
        viewModel.mutableLiveData.observe(this, o -> {
                    if (o instanceof PdfYearsResponse) {
                        PdfYearsResponse response = (PdfYearsResponse) o;
                        if (response.getStatus() == 200) {
                            showData(response);
                        } else {
                            Toast.makeText(getApplicationContext(), getString(R.string.error_msg) + "\n" + response.getStatus(), Toast.LENGTH_LONG).show();
                        }
                    } else if (o instanceof EOFException) {
                        // This branch comes before the IOException test because EOFException
                        // extends it, so a truncated body gets the general error and not the
                        // connection message.
                        Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                    } else if (o instanceof IOException) {
                        Toast.makeText(getApplicationContext(), getString(R.string.internet_error_msg), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                    }
                }
        );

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

    private void showData(PdfYearsResponse response) {
        // Each successful response replaces any earlier adapter with a new one.
        PDFsYearsAdapter adapter = new PDFsYearsAdapter(response.getResult());
        adapter.setCallbacks(this);
        binding.pdfsYearRv.setAdapter(adapter);
        binding.pdfsYearRv.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                RecyclerView.VERTICAL,
                false));
    }

    @Override
    public void selectYear(String year) {
        // Only the year is forwarded; PDFTypeActivity adds the type before opening the files list.
        Intent intent = new Intent(PDFsYearsActivity.this, PDFTypeActivity.class);
        intent.putExtra("pdf_year", year);
        startActivity(intent);
    }
}
