/*
 * Shows and edits the user's profile for the stored session. On creation it asks ProfileViewModel
 * for the profile and fills the text views and the university and faculty spinners from the reply.
 * It also keeps name, grade, university and faculty in fields that the save button sends back.
 * Edits come from a name dialog and from spinner picks. Changing the picture first asks for
 * storage read permission, then opens the gallery, then shows and uploads the chosen image. Every
 * reply, whether a profile, a save result or an error, arrives on one shared LiveData and is told
 * apart by its type.
 */
package com.project.emlenotes.ui.settings.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.project.emlenotes.R;
import com.project.emlenotes.data.APIResponse;
import com.project.emlenotes.data.settings.ProfileResponse;
import com.project.emlenotes.data.signup.Info;
import com.project.emlenotes.databinding.ActivityProfileBinding;
import com.project.emlenotes.ui.UtilitiesFunctions;
import com.project.emlenotes.utilities.LoadingDialog;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfileActivity extends AppCompatActivity {
    ActivityProfileBinding binding;
    ProfileViewModel viewModel;
    String session_id;
    Uri selectedImageUri;
    LoadingDialog loadingDialog;
    /**
     * Each flag turns true on the first touch of its spinner and is never reset, so from then on
     * every selection event of that spinner is copied into its text view and field.
     */
    boolean university_check = false,
            grade_check = false,
            faculty_check = false;
    /**
     * These are the values the save button sends. They are empty until showData copies the
     * server's profile in, and are then changed by the name dialog and by touched spinners.
     */
    String name = "",
            grade = "",
            university = "",
            faculty = "";
    int SELECT_PICTURE = 200;
    /**
     * Both launchers are registered in onCreate because the Activity Result API needs registration
     * before the activity is started; a later launch only runs the callbacks stored here.
     */
    private ActivityResultLauncher<String[]> activityResultLauncher;
    private ActivityResultLauncher<Intent> imageActivityResultLauncher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        // The session id is read once here and is sent with the profile fetch, the save and the
        // image upload.
        session_id = new SharedPreferenceManager().getString("3");
        loadingDialog = new LoadingDialog(this);
        // The fetch starts before the observers are attached. This works because the reply arrives
        // later, and LiveData hands its latest value to an observer once that observer is attached
        // and the activity is active.
        viewModel.getProfileData(
                session_id,
                "0"
        );
        setSpinnerSettings();
        setObservers();
        editUserName();

        // Sends the four fields as they stand. A save before the profile has loaded sends empty
        // strings, and a save with no edits resends what showData received.
        binding.saveChanges.setOnClickListener(view -> {
            viewModel.updateProfileData(
                    session_id,
                    "1",
                    name,
                    grade,
                    university,
                    faculty
            );
        });

        binding.ivBack.setOnClickListener(view -> {
            onBackPressed();
        });

        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> results) {
                        Log.e("activityResultLauncher", "" + results.toString());
                        // ANDs every grant result, so one denied permission keeps the gallery
                        // closed; an empty result map counts as all granted.
                        Boolean allIsGranted = true;
                        for (Object ob : results.values()) {
                            allIsGranted = allIsGranted && ((boolean) ob);
                        }
                        if (allIsGranted) {
                            selectImage();
                        } else {
                            Toast.makeText(getApplicationContext(), " permission denied ", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        imageActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // A cancelled pick, or one that returns no intent, is ignored without a
                        // message; only an intent that carries no uri shows the error toast.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null) {
                                selectedImageUri = data.getData();
                                if (selectedImageUri != null) {
                                    updateImage(data.getData());
                                } else {
                                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });

        binding.changeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap asks for the permission again, and the callback opens the gallery only
                // when every request is granted.
                activityResultLauncher.launch(PERMISSIONS_STORAGE);
            }
        });
    }

    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final int REQUEST_EXTERNAL_STORAGE = 1;


    private void selectImage() {
        // Defining Implicit Intent to mobile gallery
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The pick result comes back to imageActivityResultLauncher, which passes the chosen uri
        // on to updateImage.
        imageActivityResultLauncher.launch(intent);
    }

    /**
     * Shows the picked image at once and uploads it: the session, the type part "3" and the
     * picture built from the file path that the uri resolves to.
     */
    private void updateImage(Uri uri) {
        Log.i("Profile", "upload image : " + uri);
        // The image is shown before the upload starts, so it stays on screen even if the upload
        // later fails.
        Glide.with(getApplicationContext()).load(uri).into(binding.userImage);
        // The helper turns the gallery content uri into a file path, and the file at that path is
        // streamed as the request body.
        File file = new File(UtilitiesFunctions.getRealPathFromURIForGallery(getApplicationContext(), uri));
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The server receives the picture under the form field "image", named after the file.
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "3");
        // The session id is wrapped as a text part too, because the multipart call takes every
        // field as a RequestBody.
        viewModel.updateImage(RequestBody.create(MediaType.parse("multipart/form-data"), session_id), type, body);
    }

    /**
     * Each tap builds a new dialog prefilled from the current name field. Saving writes the joined
     * name to that field and to the name text view only; it reaches the server when the save
     * button is pressed.
     */
    private void editUserName() {
        binding.editUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ProfileActivity.this);
                View dialogView = getLayoutInflater().inflate(R.layout.change_user_name, null);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.show();
                TextInputLayout first_name = dialogView.findViewById(R.id.first_name);
                TextInputLayout last_name = dialogView.findViewById(R.id.last_name);
                TextView cancel_btn = dialogView.findViewById(R.id.cancel_btn);
                TextView save_changes_btn = dialogView.findViewById(R.id.save_changes_btn);

                // Splits on single spaces. "Ali Hassan" fills both boxes, "Ali" or an empty name
                // fills only the first, and "Ali Mohamed Hassan" gives three parts, so the whole
                // name goes into the first box.
                String[] name_parts = name.split(" ");
                if (name_parts.length == 1) {
                    first_name.getEditText().setText(name_parts[0]);
                } else if (name_parts.length == 2) {
                    first_name.getEditText().setText(name_parts[0]);
                    last_name.getEditText().setText(name_parts[1]);
                } else {
                    first_name.getEditText().setText(name);
                }

                save_changes_btn.setOnClickListener(view2 -> {
                    // An empty first name keeps the dialog open and shows an error. The last name
                    // may be empty, in which case the name becomes "Ali" followed by one space.
                    if (first_name.getEditText().getText().toString().trim().isEmpty()) {
                        first_name.setError("First name is empty");
                    } else {
                        String f_name = first_name.getEditText().getText().toString().trim();
                        String l_name = last_name.getEditText().getText().toString().trim();
                        name = f_name + " " + l_name;
                        dialog.dismiss();
                        binding.userName.setText(name);
                    }
                });
                cancel_btn.setOnClickListener(view2 -> {
                    dialog.dismiss();
                });
                dialog.setCancelable(true);
            }
        });
    }


    private void setObservers() {
        // Both result types arrive on one LiveData, so the branch is chosen by runtime type. A
        // ProfileResponse fills the screen, an APIResponse is a save result, and an IOException is
        // treated as a connectivity failure. Both observers are tied to the activity lifecycle, so
        // they are removed when the activity is destroyed.
        viewModel.getMutableLiveData().observe(this, result -> {
            if (result instanceof ProfileResponse) {
                showData((ProfileResponse) result);
            } else if (result instanceof APIResponse) {
                // Only the status "1" counts as success; any other status shows the generic error
                // toast.
                if (((APIResponse) result).getStatus().equals("1")) {
                    Toast.makeText(getApplicationContext(), getString(R.string.update_profile_successfully), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
            } else if (result instanceof IOException) {
                Toast.makeText(getApplicationContext(), getString(R.string.internet_error_msg), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            }
        });

        // The dialog follows showLoadingDialog, which only the save and the image upload set.
        viewModel.showLoadingDialog().observe(this, show -> {
            if (show) {
                loadingDialog.startLoadingDialog();
            } else {
                loadingDialog.dismissDialog();
            }
        });

    }

    // Selections only count once the user has touched the spinner
    private void setSpinnerSettings() {
        binding.SpinnerGrade.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the spinner handle the touch as usual, so it still opens;
                // the flag only marks that later selections come from the user.
                grade_check = true;
                return false;
            }
        });

        binding.SpinnerGrade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Without this check, a selection event the spinner fires by itself would
                // overwrite the loaded grade with whatever item is selected.
                if (grade_check) {
                    binding.userGrade.setText(binding.SpinnerGrade.getSelectedItem().toString());
                    grade = binding.SpinnerGrade.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.SpinnerUniversity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                university_check = true;
                return false;
            }
        });

        binding.SpinnerUniversity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Worked case: when fillUniversitySpinner sets the adapter, the spinner selects
                // position 0, say "Cairo". With the flag still false, the loaded university stays
                // in both the view and the field instead of being replaced by "Cairo".
                if (university_check) {
                    binding.userUniversity.setText(binding.SpinnerUniversity.getSelectedItem().toString());
                    university = binding.SpinnerUniversity.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        binding.SpinnerFaculty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                faculty_check = true;
                return false;
            }
        });

        binding.SpinnerFaculty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (faculty_check) {
                    binding.userFaculty.setText(binding.SpinnerFaculty.getSelectedItem().toString());
                    faculty = binding.SpinnerFaculty.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * The same values fill the text views and the fields the save button sends, so both agree
     * right after loading.
     */
    private void showData(ProfileResponse response) {
        binding.userName.setText(response.getUserInfo().getName());
        binding.userEmail.setText(response.getUserInfo().getEmail());
        binding.userGrade.setText(response.getUserInfo().getGrade());
        binding.userUniversity.setText(response.getUserInfo().getUniversity());
        binding.userPhone.setText(response.getUserInfo().getMobile());
        binding.userFaculty.setText(response.getUserInfo().getFaculty());

        name = response.getUserInfo().getName();
        faculty = response.getUserInfo().getFaculty();
        university = response.getUserInfo().getUniversity();
        grade = response.getUserInfo().getGrade();

        // The spinners are rebuilt each time a profile arrives. Their first-item selection does
        // not touch the fields, because the touch flags are still false at that point.
        fillUniversitySpinner(response.getUniversities());
        fillFacultySpinner(response.getFaculties());
    }

    /**
     * Keeps only each Info's name, in server order; an empty list leaves the spinner with no
     * items.
     */
    private void fillUniversitySpinner(List<Info> universities) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < universities.size(); i++) {
            list.add(universities.get(i).getName());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.SpinnerUniversity.setAdapter(dataAdapter);
    }

    /**
     * Builds the faculty spinner the same way as fillUniversitySpinner, from each Info's name in
     * server order.
     */
    private void fillFacultySpinner(List<Info> faculties) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < faculties.size(); i++) {
            list.add(faculties.get(i).getName());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.SpinnerFaculty.setAdapter(dataAdapter);
    }


}
