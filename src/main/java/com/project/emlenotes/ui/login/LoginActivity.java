/*
 * Runs the email/password login screen. A click passes the typed fields to LoginViewModel.login
 * together with the device id, type "1" and the app version code. One observer on the view model's
 * mutableLiveData then sorts each result by its Java type: an APIResponse is handled by status
 * string, an Integer is a local validation code, and a Throwable is a failure. Status "1" fetches
 * the FCM token, stores the session, email and name, and replaces the task with MainActivity. Two
 * further LiveData feeds drive the login button's enabled state and a loading dialog.
 */
package com.project.emlenotes.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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
import com.project.emlenotes.data.login.LoginModel;
import com.project.emlenotes.databinding.ActivityLoginBinding;
import com.project.emlenotes.ui.FirebaseFunctions;
import com.project.emlenotes.ui.UtilitiesFunctions;
import com.project.emlenotes.ui.forgetpassword.verify.VerifyCodeActivity;
import com.project.emlenotes.ui.main.MainActivity;
import com.project.emlenotes.ui.signup.SignUpFirstPageActivity;
import com.project.emlenotes.utilities.Dialogs;
import com.project.emlenotes.utilities.ErrorMessage;
import com.project.emlenotes.utilities.LoadingDialog;
import com.project.emlenotes.utilities.MyApplication;
import com.project.emlenotes.utilities.Security;
import com.project.emlenotes.utilities.SharedPreferenceManager;
import com.project.emlenotes.utilities.Utilities;

import java.io.EOFException;
import java.io.IOException;

public class LoginActivity extends AppCompatActivity {
    ActivityLoginBinding loginBinding;
    LoginViewModel loginViewModel;
    MyApplication application;
    String Process = "";
    LoadingDialog loadingDialog;
    Security security;
    /**
     * Read once in onCreate from Security and sent with every login request.
     */
    String device_id = "";
    int versionCode;
    String first_name;
    String last_name;
    String image_url;
    String user_email;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilitiesFunctions.setLocaleLanguage(this);
        loginBinding = ActivityLoginBinding.inflate(getLayoutInflater());
        View view = loginBinding.getRoot();
        setContentView(view);
        security = new Security(LoginActivity.this);
        device_id = security.getMobileId();
        // Sent with the login request. A response with status "10" opens the update dialog rather
        // than logging in.
        versionCode = UtilitiesFunctions.getVersionCode(getApplicationContext());
        // Creates the view model, the loading dialog and all observers. The login click handler
        // calls into the view model this creates.
        setUpComponents();

        loginBinding.forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, VerifyCodeActivity.class));
            }
        });


        loginBinding.loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Process = "";
                // The email is read from emailText, while validation errors from checkCode go to
                // the email layout.
                String email = loginBinding.emailText.getText().toString();
                String pass = loginBinding.password.getEditText().getText().toString();
                LoginModel loginModel = new LoginModel();
                loginModel.setEmail(email);
                loginModel.setPassword(pass);
                // Validation happens inside login. A bad field comes back through mutableLiveData
                // as an Integer, not as a network call.
                loginViewModel.login(device_id, "1", versionCode, loginModel);
            }
        });

        loginBinding.signUpWithEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, SignUpFirstPageActivity.class));
            }
        });



    }

    private void setUpComponents() {
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        application = (MyApplication) getApplicationContext();
        loadingDialog = new LoadingDialog(LoginActivity.this);
        // Registered with the activity as lifecycle owner. Results therefore only reach this code
        // while the activity is at least started, and the observer goes away when the activity is
        // destroyed.
        loginViewModel.mutableLiveData.observe(LoginActivity.this, new androidx.lifecycle.Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                if (object instanceof APIResponse) {
                    APIResponse response = (APIResponse) object;
                    // Switching on a String calls equals on it, so a response with a null status
                    // throws NullPointerException at this line.
                    switch (response.getStatus()) {
                        case "2":
                            showErrorMessageDialog(getString(R.string.error), getString(R.string.not_register_email));
                            break;
                        case "3":
                            showErrorMessageDialog(getString(R.string.error), getString(R.string.please_check_your_email_or_password));
                            break;
                        case "4":
                            showErrorMessageDialog(getString(R.string.error), getString(R.string.wrong_android_id));
                            break;
                        case "5":
                            showErrorMessageDialog(getString(R.string.error), getString(R.string.expired_session));
                            break;
                        // Status "6" and status "7" get the same device error message.
                        case "6":
                        case "7":
                            showErrorMessageDialog(getString(R.string.error), getString(R.string.device_error));
                            break;
                        case "10":
                            Dialogs.showUpdateDialog(LoginActivity.this, false);
                            break;
                        case "1":
                            goToMainActivity(response);
                            break;
                        default:
                            showErrorMessageDialog(getString(R.string.error), getString(R.string.error_msg));
                            break;
                    }
                } else if (object instanceof Integer) {
                    checkCode((Integer) object);
                } else if (object instanceof EOFException) {
                    // The EOFException test must come before the IOException one because
                    // EOFException is a subclass of IOException. In the other order it would get
                    // the internet error dialog instead of this toast.
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                }
                else if (object instanceof IOException) {
                    showErrorMessageDialog(getString(R.string.error), getString(R.string.internet_error_msg));
                }
                else {
                    showErrorMessageDialog(getString(R.string.error), getString(R.string.error_msg));
                }

            }
        });

        // Tied to the activity lifecycle, so this observer goes with the activity and its views.
        loginViewModel.showProgress.observe(LoginActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // While a request is in flight the button is disabled with black text. When the
                // request finishes it is re-enabled with white text, whatever the field contents
                // are.
                if (!aBoolean) {
                    loginBinding.loginBtn.setEnabled(true);
                    loginBinding.loginBtn.setTextColor(getResources().getColor(R.color.white));
                } else {

                    loginBinding.loginBtn.setEnabled(false);
                    loginBinding.loginBtn.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });

        // Only edits to the password field re-evaluate the button. If the password has text but
        // the email is empty, the button is left in whatever state it was already in.
        loginBinding.password.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clears any password error, such as validation code 3, as soon as the user starts
                // editing.
                loginBinding.password.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                if (s.toString().length() > 0) {
                    if (loginBinding.email.getEditText().getText().toString().length() > 0) {
                        loginBinding.loginBtn.setEnabled(true);
                        loginBinding.loginBtn.setTextColor(getResources().getColor(R.color.white));
                    }

                } else {
                    loginBinding.loginBtn.setEnabled(false);
                    loginBinding.loginBtn.setTextColor(getResources().getColor(R.color.black));
                }
            }

            @Override
            public void afterTextChanged(Editable text) {

            }
        });

        // When the flag is true, the dialog is not shown once the activity is finishing, because a
        // dialog cannot be attached to a window that is going away. When the flag is false, the
        // dialog is dismissed.
        loginViewModel.showLoadingDialog().observe(LoginActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (loadingDialog != null) {
                    if(!aBoolean){
                        loadingDialog.dismissDialog();
                    }else{
                        if(!isFinishing()) {
                            loadingDialog.startLoadingDialog();
                        }
                    }
                }
            }
        });

    }

    /**
     * Shows the loading dialog while the FCM token is fetched asynchronously. A failure to get the
     * token is only logged; the session, email and name are stored and MainActivity is opened
     * either way.
     */
    private void goToMainActivity(APIResponse response) {
        loginViewModel.setLoadingDialog(true);

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        loginViewModel.setLoadingDialog(false);

                        if (!task.isSuccessful()) {
                            Log.i("USERTOKEN", "Fetching FCM registration token failed", task.getException());
                        } else {
                            String token = task.getResult();
                            String email = loginBinding.emailText.getText().toString();
                            // This runs only when a token was obtained. The token is saved through
                            // FirebaseFunctions together with the email typed on this screen and
                            // the session from the response.
                            new FirebaseFunctions().saveData(getApplicationContext(), token, email, response.getSession());
                            Utilities.print("USERTOKEN", "Token : " + token);
                        }
                        SharedPreferenceManager shared_preferences = new SharedPreferenceManager();
                        // The session is stored under the key "3". The email and name saved after
                        // it come from the server response, not from the text fields.
                        shared_preferences.saveString("3", response.getSession());
                        shared_preferences.saveString("user_email", response.getEmail());
                        shared_preferences.saveString("user_name", response.getName());

                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        // NEW_TASK combined with CLEAR_TASK empties the back stack, so pressing
                        // back in MainActivity does not return to this screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });

    }


    /**
     * Codes match the order of checks in LoginViewModel.login: 1 is an empty email, 2 a malformed
     * email, 3 a blank password. Any other code gets the generic error dialog.
     */
    private void checkCode(Integer code) {
        if (code == 1) {
            loginBinding.email.setError(getString(R.string.enter_email));
        } else if (code == 2) {
            loginBinding.email.setError(getString(R.string.invalid_email));
        } else if (code == 3) {
            loginBinding.password.setError(getString(R.string.enter_password));
        } else {
            showErrorMessageDialog(getString(R.string.error), getString(R.string.error_msg));
        }
    }

    /**
     * Each call builds a new ErrorMessage dialog with a "try again" button label.
     */
    private void showErrorMessageDialog(String error_title, String error_body) {
        new ErrorMessage(LoginActivity.this, error_title, error_body, getString(R.string.try_again)).showDialog();
    }


}
