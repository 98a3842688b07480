/*
 * Startup screen that decides where a launch goes. onCreate applies the stored language and shows
 * the version name. onResume starts a session-based login through LoginViewModel, then, on a real
 * device with developer options off, waits four seconds and routes by the shared status field. The
 * LiveData observer in getSessionId writes status and, on status "1", registers the messaging
 * token and storage figure through FirebaseFunctions. checkStatus reads whatever status holds when
 * the delay ends, so the login reply must arrive within that window to steer the route.
 */
package com.project.emlenotes.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.project.emlenotes.R;
import com.project.emlenotes.data.APIResponse;
import com.project.emlenotes.databinding.ActivitySplashScreenBinding;
import com.project.emlenotes.ui.login.LoginActivity;
import com.project.emlenotes.ui.login.LoginViewModel;
import com.project.emlenotes.ui.main.MainActivity;
import com.project.emlenotes.utilities.Dialogs;
import com.project.emlenotes.utilities.Security;
import com.project.emlenotes.utilities.SharedPreferenceManager;
import com.project.emlenotes.utilities.Utilities;
import com.snail.antifake.jni.EmulatorDetectUtil;

import java.io.EOFException;
import java.io.IOException;

public class SplashScreen extends AppCompatActivity {
    LoginViewModel loginViewModel;
    Handler handler;
    /**
     * status holds either a server status string or a local marker ("no_session", "504", "505")
     * and is read by checkStatus; device_id is sent with the session login.
     */
    String status = "", device_id = "";
    ActivitySplashScreenBinding binding;
    TextView versionNameTxt;
    int versionCode;
    String versionName;
    Security security;
    FirebaseFunctions firebaseFunctions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is inflated so the views and strings load in the chosen locale.
        UtilitiesFunctions.setLocaleLanguage(SplashScreen.this);
        binding = ActivitySplashScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        security = new Security(this);
        device_id = security.getMobileId();
        versionNameTxt = findViewById(R.id.versionName);
        firebaseFunctions = new FirebaseFunctions();

        versionName = UtilitiesFunctions.getVersionName(getApplicationContext());
        versionCode = UtilitiesFunctions.getVersionCode(getApplicationContext());

        versionNameTxt.setText(versionName);

        // The installer check results are only logged; they do not affect routing.
        boolean validInstaller = security.validInstaller();
        String installer = security.getInstaller();
        Log.i("SECURITYTAG", "validInstaller : " + validInstaller);
        Log.i("SECURITYTAG", "installer : " + installer);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Started before the delay is posted so the login reply can set status before checkStatus
        // runs.
        getSessionId();
        new SharedPreferenceManager().saveString("SHOW_CONFIRM_PHONE_DIALOG", "");
        // Routing happens only on a non-emulator with developer options off. Otherwise a toast is
        // shown and the screen stays open, since checkStatus is the only path in this class that
        // leaves it.
        if (!EmulatorDetectUtil.isEmulator(this)) {
            boolean developerModeEnabled = UtilitiesFunctions.isDeveloperModeEnabled(getApplicationContext());
            if (developerModeEnabled) {
                Toast.makeText(this, getString(R.string.please_disable_developer_options), Toast.LENGTH_LONG).show();
            } else {
                handler = new Handler();
                // After 4000 ms checkStatus routes on the current status; removeCallbacks drops
                // any still-pending posting of this same runnable.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkStatus();
                        handler.removeCallbacks(this);
                    }
                }, 4000);
            }
        } else {
            Toast.makeText(this, getString(R.string.please_run_this_app_on_your_mobile), Toast.LENGTH_LONG).show();
        }
    }

    private void getToken(String email, String session) {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // On failure no user record is written for this launch.
                        if (!task.isSuccessful()) {
                            Log.i("USERTOKEN", "Fetching FCM registration token failed", task.getException());
                            return;
                        }
                        String token = task.getResult();
                        firebaseFunctions.saveData(getApplicationContext(), token, email, session);
                    }
                });
    }

    private void getSessionId() {
        // A null or empty stored session skips the network call and sets status to "no_session",
        // which later sends the user to login.
        String session_id = new SharedPreferenceManager().getString("3");
        if (session_id != null && !session_id.equals("")) {
            Utilities.print("splash", "cversionCode: " + versionCode);
            loginViewModel.LoginWithSessionId("2", session_id, device_id, versionCode);
            loginViewModel.mutableLiveData.observeForever(new Observer() {
                @Override
                public void onChanged(Object o) {
                    if (o instanceof APIResponse) {
                        APIResponse response = (APIResponse) o;
                        status = response.getStatus();
                        Utilities.print("splash", "status here : " + status);
                        Utilities.print("splash", " response.getSession() : " + response.getSession());
                        Utilities.print("splash", " response.getEmail() : " + response.getEmail());
                        // Only status "1" registers the messaging token and storage figure, while
                        // the email and name are stored for every APIResponse.
                        if (status.equals("1")) {
                            getToken(response.getEmail(), session_id);
                            firebaseFunctions.savePhoneSpace(getApplicationContext(), response.getEmail());
                        }
                        new SharedPreferenceManager().saveString("user_email", response.getEmail());
                        new SharedPreferenceManager().saveString("user_name", response.getName());
                    } else if (o instanceof EOFException) {
                        status = "504";
                    } else if (o instanceof IOException) {
                        status = "505";
                    }
                }
            });
        } else {
            status = "no_session";
        }
    }

    void checkStatus() {
        Utilities.print("splash", "check status : " + status);
        // For example, "5" shows the expired-session toast and opens login. "10" clears all
        // preferences and shows the update dialog without leaving. "504", "505" or any unlisted
        // value reaches the default branch and opens MainActivity.
        switch (status) {
            case "1":
                goToMainActivity();
                break;
            case "5":
                makeToast(getString(R.string.expired_session));
                goToLogin();
                break;
            case "6":
                goToLogin();
                break;
            case "10":
                new SharedPreferenceManager().clearData();
                Dialogs.showUpdateDialog(this, false);
                break;
            case "200":
            case "no_session":
                goToLogin();
                break;
            default:
                goToMainActivity();
                break;
        }
    }

    void makeToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    void goToMainActivity() {
        Intent intent = new Intent(SplashScreen.this, MainActivity.class);
        startActivity(intent);
        // finish removes the splash from the back stack, so Back from the next screen does not
        // return here; goToLogin does the same.
        finish();
    }

    void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

}
