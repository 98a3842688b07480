/*
 * Turns progress on and starts the purchase check in a new EMLERepo. Each value it gets turns
 * progress off and is republished on the inherited mutableLiveData.
 */
package com.project.emlenotes.ui.exams.emle;

import androidx.lifecycle.Observer;

import com.project.emlenotes.utilities.GlobalViewModel;

public class EMLEViewModel extends GlobalViewModel {


    void checkPurchase(String session, int version) {
        setShowProgress(true);
        new EMLERepo().checkPurchase(session,version).observeForever(new Observer<Object>() {

            @Override
            public void onChanged(Object o) {
                setShowProgress(false);
                mutableLiveData.setValue(o);
            }
        });
    }
}
