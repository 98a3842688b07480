/*
 * Starts each profile request on a new ProfileRepo and forwards whatever that repo's LiveData
 * emits into the inherited mutableLiveData that ProfileActivity observes. It switches a progress
 * flag on before each call and off when the outcome arrives.
 */
package com.project.emlenotes.ui.settings.profile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.project.emlenotes.utilities.GlobalViewModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfileViewModel extends GlobalViewModel {
    /**
     * Drives ProfileActivity's loading dialog. The save and the image upload set it, while the
     * profile fetch reports progress through setShowProgress instead.
     */
    public MutableLiveData<Boolean> showLoadingDialog = new MutableLiveData<>();

    void getProfileData(String session_id, String type) {
        setShowProgress(true);
        new ProfileRepo()
                .getProfileData(session_id, type)
                .observeForever(new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        setShowProgress(false);
                        // setValue is allowed here because LiveData calls observers on the main
                        // thread, after the repo's postValue.
                        mutableLiveData.setValue(o);
                    }
                });
    }

    public MutableLiveData<Boolean> showLoadingDialog() {
        return showLoadingDialog;
    }

    public void setLoadingDialog(Boolean item) {
        this.showLoadingDialog.setValue(item);
    }

    void updateProfileData(String session_id, String type, String name, String grade, String university, String faculty) {
        // Set before the request starts and cleared in onChanged, which runs once for a save
        // result and once for a failure.
        setLoadingDialog(true);
        new ProfileRepo()
                .updateProfileData(session_id, type, name, grade, university, faculty)
                .observeForever(new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        setLoadingDialog(false);
                        mutableLiveData.setValue(o);
                    }
                });
    }

    /**
     * Uploads the picture parts ProfileActivity.updateImage builds, like a save.
     */
    void updateImage(RequestBody session_id, RequestBody type, MultipartBody.Part image) {
        setLoadingDialog(true);
        new ProfileRepo()
                .updateImage(session_id, type, image)
                .observeForever(new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        setLoadingDialog(false);
                        mutableLiveData.setValue(o);
                    }
                });
    }
}
