package com.project.emlenotes.ui.phonenumber;

import androidx.lifecycle.Observer;

import com.project.emlenotes.utilities.GlobalViewModel;

/**
 * Sends the phone confirmation code (HomeFragment, with an empty code) and checks the code the
 * user typed (ConfirmCodeActivity). The raw result goes into the inherited mutableLiveData: an
 * APIResponse, or the Throwable of a failed call.
 */
public class ConfirmCodeViewModel extends GlobalViewModel {

    public void confirmCode(String session_id, String phone, String code, String type) {
        // Turned off by the first result, whether a reply or a failure.
        setShowProgress(true);
        // A new repo per call; its forever observer stays attached after the result arrives.
        new ConfirmCodeRepo().confirmCode(session_id, phone, code, type)
                .observeForever(new Observer<Object>() {
                    @Override
                    public void onChanged(Object object) {
                        setShowProgress(false);
                        // setValue is allowed here because postValue delivers to this observer on
                        // the main thread.
                        mutableLiveData.setValue(object);
                    }
                });
    }
}
