/*
 * Second sign-up step for a student: it loads university and faculty lists into spinners and reads
 * a grade from a third spinner. It then combines those choices with the name, email, birthday,
 * phone, password and image carried in the launching Intent into a StudentSignUpModel, which it
 * submits through SignUpViewModel. onCreate must create the view model before getUniversities and
 * setUpComponents, because both register observers on its LiveData. The view model's progress
 * LiveData drives the register button's animation, and its response LiveData decides between going
 * to login on status "1" and showing an error toast.
 */
package com.project.emlenotes.ui.signup;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.project.emlenotes.R;
import com.project.emlenotes.data.APIResponse;
import com.project.emlenotes.data.signup.Info;
import com.project.emlenotes.data.signup.StudentSignUpModel;
import com.project.emlenotes.data.signup.UniversityResponse;
import com.project.emlenotes.databinding.ActivitySignUpSecondPageBinding;
import com.project.emlenotes.ui.UtilitiesFunctions;
import com.project.emlenotes.ui.login.LoginActivity;
import com.project.emlenotes.utilities.Security;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SignUpSecondPageActivity extends AppCompatActivity {

    String name, email;
    /**
     * These start empty and are overwritten from the spinners and Intent extras on every register
     * click, so they only hold the values of the latest attempt.
     */
    String university = "", faculty = "", birthday = "";
    ActivitySignUpSecondPageBinding binding;
    SignUpViewModel viewModel;
    Security security;
    /**
     * Empty until onCreate replaces it with the id from Security.getMobileId(); it is then sent as
     * deviceId with the sign-up request.
     */
    String device_id = "";
    /**
     * Assigned "1" in onCreate and passed as the appId argument of signUp.
     */
    String app_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilitiesFunctions.setLocaleLanguage(this);
        binding = ActivitySignUpSecondPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Scoped to this activity, so the same view model is returned across configuration changes
        // while the activity lives.
        viewModel = new ViewModelProvider(this).get(SignUpViewModel.class);
        security = new Security(this);
        device_id = security.getMobileId();
        app_id = "1" ;
        // The request starts before the spinners have adapters; until its response arrives,
        // AdapterView.getSelectedItem returns null for both spinners and a register click only
        // shows the error toast.
        getUniversities();
        setUpSpinnerComponents();
        setUpComponents();
        // Any exception while styling the window is swallowed, so a styling failure never stops
        // the screen from opening.
        try {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // setStatusBarColor and setNavigationBarColor exist only from API 21, hence the
            // version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                window.setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

            }
        } catch (Exception e) {
        }
    }

    private void setUpComponents() {

        binding.studentRegistration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String grade = binding.SpinnerGrade.getSelectedItem().toString();

                // Named grades are sent as numeric codes
                if (grade.equals("intern")) {
                    // For example, "intern" is sent as "7" and "graduated" as "8"; every other
                    // grade entry is sent as its displayed text unchanged.
                    grade = "7";
                } else if (grade.equals("graduated")) {
                    grade = "8";
                }


                Object universitySelectedItem = binding.SpinnerUniversity.getSelectedItem();
                Object facultySelectedItem = binding.SpinnerFaculty.getSelectedItem();
                // Both selections are required; either is null while its spinner has no adapter or
                // an empty list.
                if (universitySelectedItem != null && facultySelectedItem != null) {
                    university = universitySelectedItem.toString();
                    faculty = facultySelectedItem.toString();

                    // The other fields are read from the Intent extras at click time, not cached
                    // in onCreate.
                    name = getIntent().getStringExtra("student_name");
                    email = getIntent().getStringExtra("student_email");
                    birthday = getIntent().getStringExtra("student_birthday");
                    String phone =  getIntent().getStringExtra("student_phone");
                    String password =  getIntent().getStringExtra("student_password");
                    String img =  getIntent().getStringExtra("student_img");

                    // A missing image extra becomes an empty string, so the model never receives a
                    // null image.
                    if(img == null)
                        img = "";

                    System.out.println("img : " + img);

                    StudentSignUpModel student = new StudentSignUpModel(name, email, password, university, faculty, grade,img, birthday,phone);
                    // The first argument "1" is passed as the request type; the outcome arrives
                    // asynchronously through the getMutableLiveData observer registered below.
                    viewModel.signUp("1", device_id, app_id, student);
                } else
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();


            }
        });

        // Tied to this activity's lifecycle, so this observer is removed when the activity is
        // destroyed.
        viewModel.showProgress().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // True starts the register button's loading animation and false reverts it, so
                // every request shows progress from start to result.
                if (!aBoolean) {
                    binding.studentRegistration.revertAnimation();
                } else {
                    binding.studentRegistration.startAnimation();
                }
            }
        });

        viewModel.getMutableLiveData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object objectAPIResponse) {
                if (objectAPIResponse instanceof APIResponse) {

                    APIResponse response = (APIResponse) objectAPIResponse;

                    // Status "1" is success. Any other status is logged and shown as a generic
                    // error, and the user stays on this page to retry.
                    if (response.getStatus().equals("1")) {
                        Toast.makeText(getApplicationContext(), getString(R.string.success_signup), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(SignUpSecondPageActivity.this, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing
                        // Back on the login screen cannot return to the sign-up pages.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        Log.i("SIGNUP", "status : " + response.getStatus());
                        Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();

                    }
                } else if (objectAPIResponse instanceof IOException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.internet_error_msg), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The back icon behaves exactly like the system Back button.
        binding.ivBack.setOnClickListener(view -> onBackPressed());


    }

    /**
     * Sends the request with type "2" and observes the result. One response fills both spinners,
     * and an empty university list and an empty faculty list each show their own toast, so two
     * empty lists show two toasts.
     */
    void getUniversities() {
        viewModel.getUniversities("2");
        viewModel.getUniversitiesMutableLiveData().observe(this, objectUniversityResponse -> {
            if (objectUniversityResponse instanceof UniversityResponse) {

                UniversityResponse response = (UniversityResponse) objectUniversityResponse;

                if (response.getUniversities().size() > 0) {
                    fillUniversitySpinner(response.getUniversities());
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();

                }

                if (response.getFaculties().size() > 0) {
                    fillFacultySpinner(response.getFaculties());
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();

                }
            } else if (objectUniversityResponse instanceof IOException) {
                Toast.makeText(getApplicationContext(), getString(R.string.internet_error_msg), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Names are added in list order, so spinner position i is universities.get(i). The value later
     * submitted is this display name, not any id from Info.
     */
    private void fillUniversitySpinner(List<Info> universities) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < universities.size(); ++i)
            names.add(universities.get(i).getName());


        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, names);

        dataAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);

        binding.SpinnerUniversity.setAdapter(dataAdapter);
    }

    /**
     * Mirrors fillUniversitySpinner for faculties: spinner position i shows
     * faculties.get(i).getName(), and that name is what gets submitted.
     */
    private void fillFacultySpinner(List<Info> faculties) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < faculties.size(); ++i) {
            names.add(faculties.get(i).getName());
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, names);

        dataAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);

        binding.SpinnerFaculty.setAdapter(dataAdapter);
    }

    /**
     * Each touch reloads the spinner's icon with Glide and gives its surrounding layout the blue
     * border. Returning false leaves the touch unconsumed, so the spinner still opens its
     * dropdown.
     */
    void setUpSpinnerComponents() {

        binding.SpinnerUniversity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Glide.with(getApplicationContext()).load(R.drawable.ic_university).centerCrop().placeholder(R.drawable.ic_university).into(binding.universityIcon);
                binding.universityLayout.setBackground(getResources().getDrawable(R.drawable.blue_border));
                return false;
            }
        });

        binding.SpinnerFaculty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Glide.with(getApplicationContext()).load(R.drawable.ic_university).centerCrop().placeholder(R.drawable.ic_university).into(binding.facultyIcon);
                binding.facultyLayout.setBackground(getResources().getDrawable(R.drawable.blue_border));
                return false;
            }
        });

        binding.SpinnerGrade.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Glide.with(getApplicationContext()).load(R.drawable.ic_grade).centerCrop().placeholder(R.drawable.ic_grade).into(binding.gradeIcon);
                binding.gradeLayout.setBackground(getResources().getDrawable(R.drawable.blue_border));
                return false;
            }
        });


    }

}
