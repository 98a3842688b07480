/*
 * Checks purchase state with the server, then routes the exams button by the result. checkPurchase
 * is sent with a session string from shared preferences and a fixed version. The reply lands on
 * the view model's LiveData as either a PurchaseResponse or a Throwable. Only a PurchaseResponse
 * stores purchaseInfo and reveals the layout, while errors show a toast. The PDF and demo buttons
 * open their screens without looking at purchase state.
 */
package com.project.emlenotes.ui.exams.emle;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.project.emlenotes.R;
import com.project.emlenotes.data.exams.emle.PurchaseResponse;
import com.project.emlenotes.databinding.ActivityEmleBinding;
import com.project.emlenotes.ui.exams.contactus.ContactUsActivity;
import com.project.emlenotes.ui.exams.emle.demo.DemoExamActivity;
import com.project.emlenotes.ui.exams.emle.pdf.years.PDFsYearsActivity;
import com.project.emlenotes.ui.exams.emle.qbank.BankActivity;
import com.project.emlenotes.utilities.Dialogs;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import java.io.EOFException;
import java.io.IOException;

public class EMLEActivity extends AppCompatActivity {

    private EMLEViewModel viewModel;
    private PurchaseResponse purchaseInfo;
    private ActivityEmleBinding binding;
    private String session;
    private int version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel =  new ViewModelProvider(this).get(EMLEViewModel.class);

        SharedPreferenceManager pref = new SharedPreferenceManager();
        session = pref.getString("3");
        Log.i("CategoriesTAG", "session : " + session);
        version = 10;
        // Sent on every onCreate, before the observers below are attached; LiveData still hands
        // them the latest value once the activity starts.
        viewModel.checkPurchase(session,version);
        // Hidden until a PurchaseResponse arrives and sets purchaseInfo, which the exams button
        // reads.
        binding.parentLayout.setVisibility(View.GONE);

        binding.emleExams.setOnClickListener(view -> {
            // Checks run in order. getUpdate false shows the update dialog; otherwise getPurchased
            // false opens the contact screen; only when both are true does the question bank open.
            // For example, update true and purchased false leads to ContactUsActivity.
            if (!purchaseInfo.getUpdate()){
                Dialogs.showUpdateDialog(EMLEActivity.this, true);
            }else if (!purchaseInfo.getPurchased()){
                startActivity(new Intent(EMLEActivity.this, ContactUsActivity.class));
            }else{
                startActivity(new Intent(EMLEActivity.this, BankActivity.class));
            }
        });


        binding.emlePdf.setOnClickListener(view -> {
            startActivity(new Intent(EMLEActivity.this, PDFsYearsActivity.class));
        });

        binding.demoExam.setOnClickListener(view -> {
            startActivity(new Intent(EMLEActivity.this, DemoExamActivity.class));
        });


        viewModel.mutableLiveData.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o instanceof PurchaseResponse){
                    purchaseInfo = (PurchaseResponse) o;
                    binding.parentLayout.setVisibility(View.VISIBLE);
                    Log.i("CategoriesTAG", "getPurchased : " + purchaseInfo.getPurchased());
                    Log.i("CategoriesTAG", "getUpdate : " + purchaseInfo.getUpdate());
                }else if (o instanceof EOFException){
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                }else if (o instanceof IOException){
                    Toast.makeText(getApplicationContext(), getString(R.string.internet_error_msg), Toast.LENGTH_LONG).show();
                }else {
                    // Any other Throwable ends here. In every error case the layout stays hidden
                    // and the check is not sent again.
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                }
            }
        });

        // The view model sets this true before the request and false when its result arrives.
        viewModel.showProgress.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    binding.progressBar.setVisibility(View.VISIBLE);
                }else {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });
    }
}
