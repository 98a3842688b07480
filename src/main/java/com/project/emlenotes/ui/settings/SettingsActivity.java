/*
 * Settings screen that sends taps to the downloaded-lessons and profile screens, a language
 * picker, a checkbox, a device-change confirmation and a password-change dialog. Language and
 * checkbox choices are written straight to SharedPreferenceManager together with a
 * settings_changed value of "1". Device and password changes go through SettingsViewModel and come
 * back as LiveData values that are an APIResponse, an IOException or another error object. A
 * status of "1" from either request clears stored data and restarts at the login screen. The
 * progress dialog follows the view model's showProgress LiveData.
 */
package com.project.emlenotes.ui.settings;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.project.emlenotes.R;
import com.project.emlenotes.data.APIResponse;
import com.project.emlenotes.databinding.ActivitySettingsBinding;
import com.project.emlenotes.ui.UtilitiesFunctions;
import com.project.emlenotes.ui.downloaded.DownloadedLessonsActivity;
import com.project.emlenotes.ui.login.LoginActivity;
import com.project.emlenotes.ui.settings.profile.ProfileActivity;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import java.io.IOException;

public class SettingsActivity extends AppCompatActivity {

    SettingsViewModel viewModel;
    ActivitySettingsBinding binding;
    /**
     * Read once in onCreate and sent with both the device and password requests; it is not read
     * again while the screen stays open.
     */
    String session_id;
    ProgressDialog progressDialog;
    /**
     * Holds whichever of the language or password dialog was opened last, and the language
     * listeners dismiss through this field.
     */
    AlertDialog alertDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and before the layout is inflated, so any locale it sets is
        // in place when strings and views are created.
        UtilitiesFunctions.setLocaleLanguage(this);
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Scoped to this activity, so the view model and its LiveData survive recreation, such as
        // the one a language change triggers.
        viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        session_id = new SharedPreferenceManager().getString("3");
        // Observers are registered before any click handler can start a request.
        setObservers();
        setOfflineSettings();

        Log.i("OFFLINE_MODE", "OFFLINE_MODE : "+new SharedPreferenceManager().getBoolean("isDarkModeOn") );
        binding.downloadLayout.setOnClickListener(v ->startActivity(new Intent(this, DownloadedLessonsActivity.class)));


        binding.generalLayout.setOnClickListener(v ->{
            startActivity(new Intent(this, ProfileActivity.class));
        });
        binding.securityLayout.setOnClickListener(v ->{
            changePassword();
        });
        binding.deviceLayout.setOnClickListener(v ->{
            ShowAlertDialog();
        });
        binding.languageLayout.setOnClickListener(v -> {
            // The stored language is passed in so the dialog can preselect it and skip saving when
            // the same language is picked again.
            showLanguageDialog(new SharedPreferenceManager().getString("language"));

        });binding.ivBack.setOnClickListener(v -> onBackPressed());
    }

    private void showLanguageDialog(String lang) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layoutView = getLayoutInflater().inflate(R.layout.change_language, null);
        builder.setView(layoutView);
        alertDialog = builder.create();
        alertDialog.show();
        RadioButton en = layoutView.findViewById(R.id.en);
        RadioButton ar = layoutView.findViewById(R.id.ar);
        // An empty stored value means English and any other value checks Arabic; the check is set
        // before the listeners are attached, so the preselection does not trigger a save.
        if(lang.isEmpty()){
            en.setChecked(true);
        }
else ar.setChecked(true);

        en.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                // english
                Log.i("languageChange", "en" );
                // Picking the language that is already stored only closes the dialog, with no save
                // and no recreate.
                if(lang.isEmpty()){
                    alertDialog.dismiss();

                }else {

                    new SharedPreferenceManager().saveString("language","");
                    new SharedPreferenceManager().saveString("settings_changed","1");
                    alertDialog.dismiss();

                    // recreate reruns onCreate, which reads the newly saved language.
                    this.recreate();
                }

            }
        });
        ar.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                // arabic
                Log.i("languageChange", "ar" );

                if(lang.equals("ar")){
                    alertDialog.dismiss();

                }else {
                    // Example: with "" stored the user taps Arabic, lang.equals("ar") is false, so
                    // "ar" is saved, settings_changed becomes "1" and the activity is recreated.
                    new SharedPreferenceManager().saveString("language","ar");
                    new SharedPreferenceManager().saveString("settings_changed","1");
                    alertDialog.dismiss();

                    this.recreate();
                }

            }
        });




    }

    /**
     * The checkbox is checked when offline_mode is stored as an empty string and unchecked for any
     * other value; the listener is attached afterwards, so setting this first state writes
     * nothing.
     */
    private void setOfflineSettings(){
        String offline_mode = new SharedPreferenceManager().getString("offline_mode");
        binding.offlineCheckBox.setChecked(offline_mode.equals(""));
        binding.offlineCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            System.out.println("LessonResponse : "+isChecked);
            // Checking stores "" and unchecking stores "1", and every toggle also sets
            // settings_changed to "1".
            if(isChecked)
                new SharedPreferenceManager().saveString("offline_mode","");
            else new SharedPreferenceManager().saveString("offline_mode","1");
            new SharedPreferenceManager().saveString("settings_changed","1");

        });

    }


    /**
     * Only the positive button sends a request; its result reaches the getChangeDeviceLiveData
     * observer from setObservers, which goes to login on status "1".
     */
    void ShowAlertDialog(){
        new MaterialAlertDialogBuilder(this).setTitle(getString(R.string.alert))
                .setMessage(getString(R.string.are_you_sure_you_want_to_change_your_device))
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewModel.changeDevice(session_id);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Both observers are tied to this activity's lifecycle, so they are removed when it is
     * destroyed.
     */
    private void setObservers() {

        // A recreated activity receives the retained false of an earlier request before it showed
        // any dialog, so progressDialog may still be null.
        viewModel.showProgress().observe(this, aBoolean -> {
            if(!aBoolean){
                if (progressDialog != null) progressDialog.dismiss();
            }else progressDialog = ProgressDialog.show(this, null, getString(R.string.please_wait), false, false);
        });

        // The value is an APIResponse from onNext or the Throwable from onError; an IOException
        // gets the connection message and any other error gets the generic one.
        viewModel.getChangeDeviceLiveData().observe(this, response -> {
            if (response instanceof APIResponse) {
                // Only status "1" counts as success; any other status shows the generic error and
                // keeps the user on this screen.
                if (((APIResponse) response).getStatus().equals("1")) {
                    Toast.makeText(getApplicationContext(), getString(R.string.done), Toast.LENGTH_SHORT).show();
                    goToLogin();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
            } else if (response instanceof IOException) {
                Toast.makeText(getApplicationContext(), getString(R.string.internet_error_msg), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Each call replaces the observer of an earlier dialog and clears the result of an earlier
     * attempt, so only this dialog reacts, and only to its own request.
     */
    private void changePassword(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layoutView = getLayoutInflater().inflate(R.layout.change_password, null);
        builder.setView(layoutView);
        alertDialog = builder.create();
        alertDialog.show();
        Button btn = layoutView.findViewById(R.id.change_btn);
        TextInputLayout oldPassword = layoutView.findViewById(R.id.old_password);
        TextInputLayout newPassword = layoutView.findViewById(R.id.new_password);
        TextView error = layoutView.findViewById(R.id.msg_error);
        btn.setOnClickListener(view -> {
            // Disabling the button stops a second request while one is pending; the observer below
            // enables it again when a result arrives, and a failed local check enables it at once.
            btn.setEnabled(false);
            String new_password = newPassword.getEditText().getText().toString();

            // Only the new password is checked locally; the old one is sent to the server as
            // typed.
            String res = checkPass(new_password);
            // checkPass returns the marker "Correct" on success and otherwise a message string,
            // which goes into the inline error view.
            if (res.equals("Correct")) {
                error.setVisibility(View.GONE);
                viewModel.changePassword(session_id, oldPassword.getEditText().getText().toString(), new_password);
            } else {
                btn.setEnabled(true);
                error.setText(res);
                error.setVisibility(View.VISIBLE);
            }
        });
        viewModel.getMutableLiveData().removeObservers(this);
        viewModel.getMutableLiveData().setValue(null);
        viewModel.getMutableLiveData().observe(this, response -> {
            // The value was just set to null, so the new observer receives that null as soon as it
            // is attached; this guard ignores it so only a real response is handled.
            if (response == null) return;
            if (response instanceof APIResponse) {
                APIResponse res = (APIResponse) response;
                // Status "1" sends the user to the login screen, "0" shows an inline error inside
                // the dialog, and any other status shows a toast.
                if (res.getStatus().equals("1")) {
                    error.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), getString(R.string.password_changed_successfully), Toast.LENGTH_SHORT).show();
                    goToLogin();
                } else if (res.getStatus().equals("0")) {
                    error.setText(getString(R.string.error_msg));
                    error.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }

            } else if (response instanceof IOException) {
                Toast.makeText(getApplicationContext(), getString(R.string.internet_error_msg), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            }
            // Reached for every non-null result, so the button works again after any failed
            // attempt.
            btn.setEnabled(true);
        });
    }

    /**
     * clearData runs before the login screen starts, and NEW_TASK with CLEAR_TASK removes this
     * activity and the rest of the task, so Back cannot return to settings.
     */
    private void goToLogin(){
        new SharedPreferenceManager().clearData();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }


    /**
     * Rules are checked in order and the first failure wins: at least 8 characters, then a digit,
     * a lowercase and an uppercase letter. Example: "Ab1" fails the length rule with
     * password_number; "abcdefg1" passes length and digit but fails the uppercase rule with
     * invalid_password; "Abcdefg1" returns "Correct". matches needs the whole string to match,
     * hence the .* on each side.
     */
    String checkPass(String new_password){
        if(new_password.length()<8)
        {
            return getString(R.string.password_number);
        }
        else if(!new_password.matches(".*[0-9].*")){
            return getString(R.string.invalid_password);
        }
        else if(!new_password.matches(".*[a-z].*")){
            return getString(R.string.invalid_password);
        }
        else if(!new_password.matches(".*[A-Z].*")){
            return getString(R.string.invalid_password);
        }
        else return "Correct";
    }

}
