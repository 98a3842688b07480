/*
 * Runs each settings request through a new SettingsRepo. It turns the inherited progress flag on
 * before the request and off when the repo's LiveData reports, then copies the result into a
 * LiveData the activity observes.
 */
package com.project.emlenotes.ui.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.project.emlenotes.utilities.GlobalViewModel;

public class SettingsViewModel extends GlobalViewModel {
    public MutableLiveData<Object> ChangeDeviceLiveData = new MutableLiveData<>();

    void changeDevice(String session_id){
        setShowProgress(true);
        SettingsRepo repo = new SettingsRepo();
        // observeForever needs no lifecycle owner, and its onChanged runs on the main thread,
        // which makes setValue valid here.
        repo.ChangeDevice(session_id).observeForever(new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                setShowProgress(false);
                ChangeDeviceLiveData.setValue(o);
            }
        });


    }

    void changePassword(String session_id, String last_pass, String new_pass){
        setShowProgress(true);
        SettingsRepo repo = new SettingsRepo();
        repo.changePassword(session_id, last_pass, new_pass).observeForever(new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                setShowProgress(false);
                // Password results go to the inherited mutableLiveData read through
                // getMutableLiveData, apart from device results.
                mutableLiveData.setValue(o);
            }
        });


    }

    public MutableLiveData<Object> getChangeDeviceLiveData() {
        return ChangeDeviceLiveData;
    }
}
