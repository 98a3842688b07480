/*
 * Shows the verification-code screen through view binding and, when the send button is tapped,
 * opens NewPassowrdActivity from this same package, passing no extras in the intent.
 */
package com.project.emlenotes.ui.forgetpassword.verify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.project.emlenotes.databinding.ActivityVerifyCodeBinding;

public class VerifyCodeActivity extends AppCompatActivity {

    ActivityVerifyCodeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVerifyCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The current activity stays on the back stack, so pressing back returns here.
                startActivity(new Intent(VerifyCodeActivity.this,NewPassowrdActivity.class));
            }
        });

    }
}
