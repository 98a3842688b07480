/*
 * Shows the PDF files for one year and type, fetched through PDFViewModel, and opens the one the
 * user picks. onCreate reads the year and type extras, starts the request, then observes the view
 * model's result and progress streams. A successful response fills the list through a
 * PDFsFilesAdapter whose callbacks point back here, so a tap reaches openPDF, which hands the link
 * to AttachmentActivity.
 */
package com.project.emlenotes.ui.exams.emle.pdf;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.emlenotes.R;
import com.project.emlenotes.data.exams.emle.PdfFilesResponse;
import com.project.emlenotes.databinding.ActivityPdffilesBinding;
import com.project.emlenotes.ui.attachments.AttachmentActivity;
import com.project.emlenotes.ui.exams.emle.adapters.PDFsFilesAdapter;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import java.io.EOFException;
import java.io.IOException;

public class PDFFilesActivity extends AppCompatActivity implements PDFsFilesAdapter.Callbacks {
    private ActivityPdffilesBinding binding;
    PDFViewModel viewModel;
    String session, year;
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPdffilesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(PDFViewModel.class);
        // The string stored under key "3" is sent as the auth argument of the files request.
        session = new SharedPreferenceManager().getString("3");
        year = getIntent().getStringExtra("pdf_year");
        // Defaults to 0 when the extra is missing; PDFTypeActivity sends 1, 2 or 3.
        type = getIntent().getIntExtra("pdf_type", 0);

        Log.i("PDFSTAG", "year  : " + year);
        Log.i("PDFSTAG", "type  : " + type);

        // The request runs again on every onCreate, including after a configuration change,
        // because the view model survives but this call is repeated.
        viewModel.getPdfFiles(session, year, type);

        // Successes and failures share one Object-typed stream, so the branch is chosen by runtime
        // type; a non-200 status shows the error text with the code on a new line.
        viewModel.mutableLiveData.observe(this, o -> {
                    if (o instanceof PdfFilesResponse) {
                        PdfFilesResponse response = (PdfFilesResponse) o;
                        if (response.getStatus() == 200) {
                            showData(response);
                        } else {
                            Toast.makeText(getApplicationContext(), getString(R.string.error_msg) + "\n" + response.getStatus(), Toast.LENGTH_LONG).show();
                        }
                    } else if (o instanceof EOFException) {
                        // This branch comes before the IOException test because EOFException is a
                        // subclass of it; in the other order a cut-off body would show the
                        // connection message.
                        Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                    } else if (o instanceof IOException) {
                        Toast.makeText(getApplicationContext(), getString(R.string.internet_error_msg), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                    }
                }
        );

        // Shows the bar while a request is in flight and removes it from layout afterwards.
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

    private void showData(PdfFilesResponse response) {
        // A fresh adapter is built for each successful response, and its callbacks point here so a
        // row tap calls openPDF.
        PDFsFilesAdapter adapter = new PDFsFilesAdapter(response.getResult());
        adapter.setCallbacks(this);
        binding.pdfsFileRv.setAdapter(adapter);
        binding.pdfsFileRv.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                RecyclerView.VERTICAL,
                false));
    }

    @Override
    public void openPDF(String link) {
        // The link and the fixed type "pdf" go as extras for AttachmentActivity to read.
        Intent intent = new Intent(this, AttachmentActivity.class);
        intent.putExtra("attachment_link", link);
        intent.putExtra("attachment_type", "pdf");
        startActivity(intent);
    }
}
