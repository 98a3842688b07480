package com.project.emlenotes.ui.phonenumber;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.project.emlenotes.R;
import com.project.emlenotes.data.APIResponse;
import com.project.emlenotes.data.home.UserModel;
import com.project.emlenotes.databinding.ActivityConfirmCodeBinding;
import com.project.emlenotes.ui.UtilitiesFunctions;
import com.project.emlenotes.utilities.ErrorMessage;
import com.project.emlenotes.utilities.LoadingDialog;
import com.project.emlenotes.utilities.SharedPreferenceManager;
import com.project.emlenotes.utilities.Utilities;

import java.io.EOFException;
import java.io.IOException;

/**
 * Checks the code sent to the user's phone. HomeFragment opens it with the "user_model" extra,
 * whose phone is the number the code went to. A right code confirms the phone: the home tab stops
 * asking for it and this screen closes.
 */
public class ConfirmCodeActivity extends AppCompatActivity {
    ActivityConfirmCodeBinding binding;
    ConfirmCodeViewModel viewModel;
    LoadingDialog loadingDialog;
    UserModel userModel;
    String session_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilitiesFunctions.setLocaleLanguage(this);
        binding = ActivityConfirmCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(ConfirmCodeViewModel.class);
        loadingDialog = new LoadingDialog(ConfirmCodeActivity.this);
        // The session is stored under key "3"; the code is checked for that session's user.
        session_id = new SharedPreferenceManager().getString("3");
        // The extra's phone is both shown and sent with the typed code.
        userModel = (UserModel) getIntent().getSerializableExtra("user_model");

        binding.phone.setText(userModel.getPhone());

        setUpComponents();

        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = binding.pinView.getValue();
                // An empty code is never sent, because the same call with an empty code asks for a
                // new code instead of checking one.
                if (code.isEmpty()) {
                    Toast.makeText(getApplicationContext(), getString(R.string.enter_the_code), Toast.LENGTH_SHORT).show();
                } else {
                    // The same call that sent the code, now with the typed code, checks it.
                    viewModel.confirmCode(session_id, userModel.getPhone(), code, "1");
                }
            }
        });
    }

    private void setUpComponents() {
        viewModel.showProgress().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The button is off while a check runs, so a second tap can't send the code twice.
                binding.confirm.setEnabled(!aBoolean);
                if (!aBoolean) {
                    loadingDialog.dismissDialog();
                } else if (!isFinishing()) {
                    loadingDialog.startLoadingDialog();
                }
            }
        });

        viewModel.getMutableLiveData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                // The LiveData holds either the server's reply or the Throwable of a failed call.
                if (object instanceof APIResponse) {
                    APIResponse response = (APIResponse) object;
                    Utilities.print("ConfirmPhone", "confirm code status : " + response.getStatus());
                    // Status "1" means the code is right; any other status is a wrong code.
                    if ("1".equals(response.getStatus())) {
                        // The phone is confirmed, so the home tab no longer shows the phone dialog.
                        new SharedPreferenceManager().saveString("SHOW_CONFIRM_PHONE_DIALOG", "1");
                        Toast.makeText(getApplicationContext(), getString(R.string.phone_confirmed_successfully), Toast.LENGTH_LONG).show();
                        // Closing returns to the home tab, which no longer asks for the phone.
                        finish();
                    } else {
                        showErrorMessageDialog(getString(R.string.error), getString(R.string.wrong_code));
                    }
                } else if (object instanceof EOFException) {
                    // EOFException is an IOException, so it is checked first.
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                } else if (object instanceof IOException) {
                    // Any other IO failure is taken as a lost connection.
                    showErrorMessageDialog(getString(R.string.error), getString(R.string.internet_error_msg));
                } else {
                    // Any other Throwable or object gets the general message.
                    showErrorMessageDialog(getString(R.string.error), getString(R.string.error_msg));
                }
            }
        });
    }

    private void showErrorMessageDialog(String error_title, String error_body) {
        new ErrorMessage(ConfirmCodeActivity.this, error_title, error_body, getString(R.string.try_again)).showDialog();
    }
}
