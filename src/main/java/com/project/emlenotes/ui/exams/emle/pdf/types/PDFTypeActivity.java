/*
 * Lets the user pick one of three PDF categories for the year received from PDFsYearsActivity,
 * then opens PDFFilesActivity. Each button passes a fixed type code to goToPDFs, which forwards
 * the year and that code as extras.
 */
package com.project.emlenotes.ui.exams.emle.pdf.types;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.project.emlenotes.databinding.ActivityPdftypeBinding;
import com.project.emlenotes.ui.exams.emle.pdf.PDFFilesActivity;
import com.project.emlenotes.ui.exams.emle.pdf.PDFViewModel;
import com.project.emlenotes.utilities.SharedPreferenceManager;

public class PDFTypeActivity extends AppCompatActivity {
    private ActivityPdftypeBinding binding;
    PDFViewModel viewModel;
    String session, year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPdftypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(PDFViewModel.class);
        session = new SharedPreferenceManager().getString("3");
        // This is null if the extra is absent, and it is passed on unchanged to the next screen.
        year = getIntent().getStringExtra("pdf_year");


        // The model button sends 1, trial sends 2 and official sends 3; PDFFilesActivity passes
        // that number as the type argument of its files request.
        binding.model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToPDFs(1);
            }
        });

        binding.trial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToPDFs(2);
            }
        });

        binding.official.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToPDFs(3);
            }
        });
    }

    private void goToPDFs(int type) {
        Intent intent = new Intent(PDFTypeActivity.this, PDFFilesActivity.class);
        intent.putExtra("pdf_year", year);
        intent.putExtra("pdf_type", type);
        startActivity(intent);
    }
}
