/*
 * Loads contact info from the server and shows it with a button that opens the returned link. The
 * request starts through ContactViewModel before the observers are attached. LiveData hands a late
 * observer the latest value once the activity is started, so neither the progress state nor the
 * result is lost. A response fills the text and the link. Any error arrives on the same LiveData
 * as a Throwable and becomes a toast.
 */
package com.project.emlenotes.ui.exams.contactus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.project.emlenotes.R;
import com.project.emlenotes.data.ContactUsResponse;

import java.io.EOFException;
import java.io.IOException;

public class ContactUsActivity extends AppCompatActivity {

    ContactViewModel viewModel;
    TextView text;
    Button clickBtn;
    RelativeLayout parent_layout;
    ProgressBar progress_bar;
    String contactLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        viewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        text = findViewById(R.id.text);
        clickBtn = findViewById(R.id.clickBtn);
        parent_layout = findViewById(R.id.parent_layout);
        progress_bar = findViewById(R.id.progress_bar);


        // The content stays hidden until a response sets contactLink, so the button cannot be
        // pressed while the link is still null.
        parent_layout.setVisibility(View.GONE);
        clickBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(contactLink));
                startActivity(intent);
            }
        });

        // Runs on every onCreate, so recreating the activity sends a new request.
        viewModel.getContactData();

        viewModel.showProgress().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    progress_bar.setVisibility(View.VISIBLE);
                }else {
                    progress_bar.setVisibility(View.GONE);
                }
            }
        });

        viewModel.getMutableLiveData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o instanceof ContactUsResponse){
                    ContactUsResponse response = (ContactUsResponse) o;
                    showData(response);
                }else if (o instanceof EOFException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                } else if (o instanceof IOException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.internet_error_msg), Toast.LENGTH_LONG).show();
                } else {
                    // Any other Throwable or value also gets the generic message, and the content
                    // stays hidden.
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * Stores the link for the button before the layout becomes visible.
     */
    private void showData(ContactUsResponse response) {
        contactLink = response.getLink();
        parent_layout.setVisibility(View.VISIBLE);
        text.setText(response.getInfo());
    }
}
