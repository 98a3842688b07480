package com.project.emlenotes.utilities;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the screens' view models: one LiveData for results (a response, a validation code or
 * the Throwable of a failed call) and one for the progress indicator.
 */
public class GlobalViewModel extends ViewModel {
    public MutableLiveData<Object> mutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgress = new MutableLiveData<>();
    /**
     * Keyed by LiveData instance. It holds each observed source with its current observer so
     * onCleared can detach them.
     */
    private final Map<LiveData<?>, Observer<?>> sources = new HashMap<>();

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

    /**
     * Observes a repository's LiveData until this view model is cleared. A later call for the same
     * LiveData replaces the earlier observer instead of adding another, so a repeated request
     * leaves one observer; like any new observer, it is first handed the value the LiveData holds.
     */
    @SuppressWarnings("unchecked")
    protected <T> void observeUntilCleared(LiveData<T> source, Observer<T> observer) {
        // observeForever and removeObserver must run on the main thread. Passing the same observer
        // again removes it and adds it back.
        Observer<?> previous = sources.put(source, observer);
        if (previous != null) {
            source.removeObserver((Observer<T>) previous);
        }
        source.observeForever(observer);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void onCleared() {
        // A lifecycle never removes observers added with observeForever, so without this the
        // sources would keep this view model reachable after it is cleared.
        for (Map.Entry<LiveData<?>, Observer<?>> entry : sources.entrySet()) {
            entry.getKey().removeObserver((Observer) entry.getValue());
        }
        sources.clear();
    }
}
