package com.project.emlenotes.utilities;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Base of the screens' view models: one LiveData for results (a response, a validation code or
 * the Throwable of a failed call) and one for the progress indicator.
 */
public class GlobalViewModel extends ViewModel {
    public MutableLiveData<Object> mutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgress = new MutableLiveData<>();

    public MutableLiveData<Object> getMutableLiveData() {
        return mutableLiveData;
    }

    public MutableLiveData<Boolean> showProgress() {
        return showProgress;
    }

    /**
     * Sets the value directly, so it must be called on the main thread.
     */
    public void setShowProgress(Boolean item) {
        showProgress.setValue(item);
    }
}
