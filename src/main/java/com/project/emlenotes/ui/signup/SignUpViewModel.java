/*
 * Runs the sign-up network calls for SignUpSecondPageActivity and exposes their results as
 * LiveData. Each request method creates a new SignUpRepo, raises the shared progress flag, and
 * observes the repository's LiveData with observeForever. When a result arrives it lowers the flag
 * and republishes it. signUp forwards the raw result to the inherited mutableLiveData and
 * getUniversities to universitiesMutableLiveData, while checkEmail and checkPhone translate it
 * into integer codes. A result can be an APIResponse, an IOException for network failure, or any
 * other object, which is treated as an error.
 */
package com.project.emlenotes.ui.signup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.project.emlenotes.data.APIResponse;
import com.project.emlenotes.data.signup.StudentSignUpModel;
import com.project.emlenotes.utilities.GlobalViewModel;
import com.project.emlenotes.utilities.Utilities;

import java.io.IOException;

public class SignUpViewModel extends GlobalViewModel {

    /**
     * Both check fields use the same codes: 7 for status "1", 8 for status "0", 11 for an
     * IOException, and 9 for any non-APIResponse result.
     */
    MutableLiveData<Integer> check_email = new MutableLiveData<>();
    MutableLiveData<Integer> check_phone = new MutableLiveData<>();
    MutableLiveData<Object> universitiesMutableLiveData = new MutableLiveData<>();

    public void checkEmail(String email, String type) {
        SignUpRepo repo = new SignUpRepo();
        setShowProgress(true);
        // observeForever has no lifecycle owner, so this observer receives the result regardless
        // of whether any screen is active.
        repo.checkEmail(email, type).observeForever(new Observer<Object>() {
            @Override
            public void onChanged(Object objectAPIResponse) {
                setShowProgress(false);
                if (objectAPIResponse instanceof APIResponse) {
                    APIResponse response = (APIResponse) objectAPIResponse;
                    String status = response.getStatus();
                    Utilities.print("SignUp", "checkEmail : " + status);
                    // A status other than "1" or "0" sets no value, so observers of check_email
                    // get no update for that request.
                    if (status.equals("1")) {
                        check_email.setValue(7);
                    } else if (status.equals("0")) {
                        check_email.setValue(8);
                    }

                } else if (objectAPIResponse instanceof IOException) {
                    check_email.setValue(11);
                } else {
                    check_email.setValue(9);
                }


            }
        });
    }

    public void checkPhone(String phone, String type) {
        SignUpRepo repo = new SignUpRepo();
        setShowProgress(true);
        // Same flow and code mapping as checkEmail, written to check_phone.
        repo.checkPhone(phone, type).observeForever(new Observer<Object>() {
            @Override
            public void onChanged(Object objectAPIResponse) {
                setShowProgress(false);
                if (objectAPIResponse instanceof APIResponse) {
                    APIResponse response = (APIResponse) objectAPIResponse;
                    String status = response.getStatus();
                    Utilities.print("SignUp", "checkPhone : " + status);
                    if (status.equals("1")) {
                        check_phone.setValue(7);
                    } else if (status.equals("0")) {
                        check_phone.setValue(8);
                    }

                } else if (objectAPIResponse instanceof IOException) {
                    check_phone.setValue(11);
                } else {
                    check_phone.setValue(9);
                }
            }
        });
    }

    public void signUp(String type, String deviceId, String appId, StudentSignUpModel student) {
        setShowProgress(true);
        SignUpRepo repo = new SignUpRepo();
        // The result is passed through unchanged; interpreting status "1", IOException or other
        // values is left to the observer.
        repo.SignUpStudent(type, deviceId, appId, student).observeForever(new Observer<Object>() {
            @Override
            public void onChanged(Object objectAPIResponse) {
                setShowProgress(false);
                mutableLiveData.setValue(objectAPIResponse);
            }
        });
    }

    public MutableLiveData<Integer> getCheck_email() {
        return check_email;
    }

    public MutableLiveData<Integer> getCheck_phone() {
        return check_phone;
    }

    /**
     * The activity calls this with type "2". The result is stored unchanged for the observer,
     * which fills both the university and faculty spinners from it.
     */
    void getUniversities(String type) {
        setShowProgress(true);
        SignUpRepo repo = new SignUpRepo();
        repo.getUniversities(type).observeForever(new Observer<Object>() {
            @Override
            public void onChanged(Object objectAPIResponse) {
                setShowProgress(false);
                universitiesMutableLiveData.setValue(objectAPIResponse);

            }
        });
    }

    public MutableLiveData<Object> getUniversitiesMutableLiveData() {
        return universitiesMutableLiveData;
    }


}
