/*
 * Keeps progress on until a result, success or error, is copied into the inherited
 * mutableLiveData.
 */
package com.project.emlenotes.ui.exams.contactus;

import androidx.lifecycle.Observer;

import com.project.emlenotes.utilities.GlobalViewModel;

public class ContactViewModel extends GlobalViewModel {

    public void getContactData() {
        setShowProgress(true);
        // observeForever needs no lifecycle owner, and postValue delivers on the main thread, so
        // setValue is allowed.
        new ContactUsRepo().getContactData().observeForever(new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                setShowProgress(false);
                mutableLiveData.setValue(o);
            }
        });
    }
}
