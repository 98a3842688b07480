/*
 * Shows the new-password screen by inflating its layout through view binding, making the binding's
 * root the content view and attaching a click listener to the send button.
 */
package com.project.emlenotes.ui.forgetpassword.verify;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.project.emlenotes.databinding.ActivityNewPassowrdBinding;

public class NewPassowrdActivity extends AppCompatActivity {

    ActivityNewPassowrdBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated first because the content view passed to setContentView is the
        // binding's root.
        binding = ActivityNewPassowrdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


    }
}
