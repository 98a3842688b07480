package com.project.emlenotes.ui.signup;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.project.emlenotes.R;
import com.project.emlenotes.databinding.ActivitySignUpFirstPageBinding;
import com.project.emlenotes.ui.UtilitiesFunctions;

import java.util.Calendar;
import java.util.Locale;

/**
 * First step of student sign-up: name, email, phone, password and birthday. The fields are checked
 * here, then the email and the phone are looked up on the server (both must be free) and the
 * details go to SignUpSecondPageActivity as intent extras.
 */
public class SignUpFirstPageActivity extends AppCompatActivity {

    ActivitySignUpFirstPageBinding binding;
    SignUpViewModel viewModel;
    /**
     * All empty until Continue is pressed, and birthday until a date is picked. The observers read
     * phone, and the second page gets all five.
     */
    String name = "", email = "", phone = "", password = "", birthday = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilitiesFunctions.setLocaleLanguage(this);
        binding = ActivitySignUpFirstPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(SignUpViewModel.class);
        setUpComponents();
        setUpObservers();
        // Same bar styling as the second page; a failure here never stops the screen from opening.
        try {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                window.setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            }
        } catch (Exception e) {
        }
    }

    private void setUpComponents() {

        binding.continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read again on every press, so the look-ups and extras always use
                // what is on screen now.
                name = binding.nameTf.getText().toString().trim();
                email = binding.emailTf.getText().toString().trim();
                // Spaces typed inside the number are dropped before it is checked and sent.
                phone = binding.phoneTf.getText().toString().replace(" ", "");
                // Login trims the password it sends, so the stored one is trimmed the same way.
                password = binding.passwordTf.getText().toString().trim();
                // Trimmed like the password, so "abcdefgh " and "abcdefgh" count as matching.
                String confirmPassword = binding.confirmPasswordTf.getText().toString().trim();

                // The email is looked up first; a free email then starts the phone look-up, and a
                // free phone opens the second page (see setUpObservers).
                if (checkFields(confirmPassword)) {
                    viewModel.checkEmail(email, "1");
                }
            }
        });

        binding.birthday.setOnClickListener(view -> showBirthdayPicker());

        // Each eye toggles only its own field.
        binding.passwordEye.setOnClickListener(view -> togglePasswordVisibility(binding.passwordTf));
        binding.confirmPasswordEye.setOnClickListener(view -> togglePasswordVisibility(binding.confirmPasswordTf));

        // The check marks beside the two password fields show a long enough password and a
        // matching confirmation while the user types.
        binding.passwordTf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Typing clears the field's error at once.
                binding.password.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both watchers refresh both marks, so editing either field keeps the pair in
                // step.
                updatePasswordCheckers();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.confirmPasswordTf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                binding.confirmPassword.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePasswordCheckers();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Login opened this screen, so closing it goes back there.
        binding.goToLogin.setOnClickListener(view -> finish());

        // Behaves the same as the system back key.
        binding.ivBack.setOnClickListener(view -> onBackPressed());
    }

    private void setUpObservers() {
        viewModel.showProgress().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (!aBoolean) {
                    // The Continue button shows its loading state while a look-up runs.
                    binding.continueBtn.revertAnimation();
                } else {
                    binding.continueBtn.startAnimation();
                }
            }
        });

        // Codes from SignUpViewModel: 7 free, 8 already registered, 11 network failure, 9 any
        // other failure.
        viewModel.getCheck_email().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                // Only a free email starts the phone look-up. It uses the phone read at the last
                // press.
                if (code == 7) {
                    viewModel.checkPhone(phone, "1");
                } else if (code == 8) {
                    // The error stays until the next Continue press, which clears every field
                    // error first.
                    binding.email.setError(getString(R.string.email_already_registered));
                } else if (code == 11) {
                    Toast.makeText(getApplicationContext(), getString(R.string.internet_error_msg), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
            }
        });

        viewModel.getCheck_phone().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                // Reached only after a free email, so both the email and the phone are free here.
                if (code == 7) {
                    goToSecondPage();
                } else if (code == 8) {
                    binding.phone.setError(getString(R.string.phone_already_registered));
                } else if (code == 11) {
                    Toast.makeText(getApplicationContext(), getString(R.string.internet_error_msg), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows each problem on its own field and returns true only when every field is right. The
     * email must match the pattern login uses, the phone is an 11-digit mobile number such as
     * 01012345678, and the password needs at least 8 characters.
     */
    private boolean checkFields(String confirmPassword) {
        // Every rule is checked rather than stopping at the first failure, so all problems show at
        // once.
        boolean valid = true;
        // Errors left from the last press are cleared first.
        binding.name.setError(null);
        binding.email.setError(null);
        binding.phone.setError(null);
        binding.password.setError(null);
        binding.confirmPassword.setError(null);
        binding.birthdayError.setVisibility(View.GONE);

        if (name.isEmpty()) {
            binding.name.setError(getString(R.string.enter_your_name));
            valid = false;
        }

        if (email.isEmpty()) {
            binding.email.setError(getString(R.string.enter_email));
            valid = false;
        } else if (!email.matches("[a-zA-Z0-9._-]+@([a-zA-Z0-9]([a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)+[a-zA-Z]+")) {
            binding.email.setError(getString(R.string.invalid_email));
            valid = false;
        }

        if (phone.isEmpty()) {
            binding.phone.setError(getString(R.string.enter_your_phone));
            valid = false;
        } else if (!phone.matches("01[0-9]{9}")) {
            binding.phone.setError(getString(R.string.invalid_phone_number));
            valid = false;
        }

        if (password.isEmpty()) {
            binding.password.setError(getString(R.string.enter_password));
            valid = false;
        } else if (password.length() < 8) {
            binding.password.setError(getString(R.string.password_number));
            valid = false;
        } else if (!password.equals(confirmPassword)) {
            binding.confirmPassword.setError(getString(R.string.passwords_do_not_match));
            valid = false;
        }

        // Only the picker sets birthday, so empty means no date was chosen.
        if (birthday.isEmpty()) {
            binding.birthdayError.setText(getString(R.string.choose_your_birthday));
            binding.birthdayError.setVisibility(View.VISIBLE);
            valid = false;
        }
        return valid;
    }

    private void updatePasswordCheckers() {
        String pass = binding.passwordTf.getText().toString().trim();
        String confirm = binding.confirmPasswordTf.getText().toString().trim();
        // Same 8-character limit as checkFields. The marks are only hints; checkFields decides.
        if (pass.length() >= 8) {
            binding.passwordStrengthChecker.setImageResource(R.drawable.ic_check_mark);
        } else {
            binding.passwordStrengthChecker.setImageDrawable(null);
        }
        // An empty confirmation never gets a mark, even when the password is empty too.
        if (!confirm.isEmpty() && confirm.equals(pass)) {
            binding.passwordConfirmChecker.setImageResource(R.drawable.ic_check_mark);
        } else {
            binding.passwordConfirmChecker.setImageDrawable(null);
        }
    }

    private void togglePasswordVisibility(TextInputEditText field) {
        // Switches between dots and the typed text; HideReturnsTransformationMethod shows the text
        // as typed.
        if (field.getTransformationMethod() instanceof PasswordTransformationMethod) {
            field.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Changing the transformation moves the cursor to the start; it is put back at the end.
        field.setSelection(field.getText().length());
    }

    /**
     * The birthday is kept as yyyy-MM-dd, the form the server stores, and shown the same way.
     */
    private void showBirthdayPicker() {
        // The picker opens on today. 5 March 2004 arrives as month 2 and is kept as "2004-03-05";
        // Locale.ENGLISH keeps ASCII digits whatever language is set.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0.
                birthday = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                binding.birthdayTxt.setText(birthday);
                binding.birthdayError.setVisibility(View.GONE);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // A birthday can't be in the future.
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        dialog.show();
    }

    /**
     * The second page reads these extras when its button is pressed; it adds university, faculty
     * and grade and sends the sign-up. No picture is chosen here, so student_img is not sent.
     */
    private void goToSecondPage() {
        // This page is not finished, so back from the second page returns here with the fields
        // still filled.
        Intent intent = new Intent(SignUpFirstPageActivity.this, SignUpSecondPageActivity.class);
        intent.putExtra("student_name", name);
        intent.putExtra("student_email", email);
        intent.putExtra("student_phone", phone);
        intent.putExtra("student_password", password);
        intent.putExtra("student_birthday", birthday);
        startActivity(intent);
    }
}
