/*
 * Validates a LoginModel and reports problems as Integer codes on mutableLiveData, which is not
 * declared here and so is inherited from GlobalViewModel. When the input is valid, it sends the
 * request through a new LoginRepo and forwards the repo's response or Throwable to that same
 * LiveData for LoginActivity to handle. showProgress is raised before the request and cleared when
 * its result arrives. showLoadingDialog is set separately by the activity during the token step
 * that follows a successful login.
 */
package com.project.emlenotes.ui.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.project.emlenotes.data.login.LoginModel;
import com.project.emlenotes.utilities.GlobalViewModel;

public class LoginViewModel extends GlobalViewModel {
    public MutableLiveData<Boolean> showLoadingDialog = new MutableLiveData<>();
    public MutableLiveData<Object> loginWithEmailMutable = new MutableLiveData<>();
    public LoginModel loginModel = new LoginModel();




    /**
     * The checks run in a fixed order and the first failure wins. A null or empty email gives 1, a
     * malformed email gives 2, a null or blank password gives 3. The model is stored first so that
     * loginTask can read it.
     */
    public void login(String device_id,String type,int version_code,LoginModel loginModel) {
        this.loginModel = loginModel;
        if (loginModel.getEmail() == null || loginModel.getEmail().isEmpty()) {
            mutableLiveData.setValue(1);
        } else {
            if (!loginModel.getEmail().trim().matches("[a-zA-Z0-9._-]+@([a-zA-Z0-9]([a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)+[a-zA-Z]+")) {
                mutableLiveData.setValue(2);

            } else {
                // The password is trimmed only for this check, so "   " gives code 3. Whatever the
                // user typed is what gets sent to the repo, where it is trimmed.
                if (loginModel.getPassword() == null || loginModel.getPassword().trim().isEmpty()) {
                    mutableLiveData.setValue(3);
                } else {
                    loginTask(device_id,type,version_code);
                }
            }
        }
    }

    /**
     * Raises showProgress first so the activity disables the login button. Any result, success or
     * error, lowers it again before the result is forwarded.
     */
    public void loginTask(String device_id,String type,int version_code) {
        setShowProgress(true);
        new LoginRepo().Login(loginModel.getEmail(), loginModel.getPassword(),device_id,type,version_code)
                .observeForever(new Observer<Object>() {
                    @Override
                    public void onChanged(Object object) {
                        setShowProgress(false);
                        mutableLiveData.setValue(object);
                    }
                });
    }
    /**
     * Results land in the same mutableLiveData as email login, so the activity's single observer
     * handles both.
     */
    public void LoginWithSessionId(String type, String session_id, String device_id,int version_code ) {
        new LoginRepo().LoginWithSessionId(type, session_id, device_id,version_code)
                .observeForever(new Observer<Object>() {
                    @Override
                    public void onChanged(Object object) {
                        setShowProgress(false);
                        mutableLiveData.setValue(object);
                    }
                });
    }


    public MutableLiveData<Boolean> showLoadingDialog() {
        return showLoadingDialog;
    }

    /**
     * Uses setValue, so this must be called on the main thread. LoginActivity calls it from its UI
     * flow and from a Task completion listener added without an executor, which runs on the main
     * thread.
     */
    public void setLoadingDialog(Boolean item) {
        showLoadingDialog.setValue(item);
    }

    public MutableLiveData<Object> getLoginWithEmailMutable() {
        return loginWithEmailMutable;
    }
}
