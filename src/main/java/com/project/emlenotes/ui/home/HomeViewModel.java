package com.project.emlenotes.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.project.emlenotes.data.home.HomeResponse;
import com.project.emlenotes.di.Resource;
import com.project.emlenotes.utilities.GlobalViewModel;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class HomeViewModel extends GlobalViewModel {
    public LiveData<Resource<HomeResponse>> localMutableLiveData = new MutableLiveData<>();
    private HomeRepo repo;

    @Inject
    HomeViewModel(HomeRepo repo) {
        this.repo = repo;
    }

    /**
     * Replaces the field with a new LiveData, so observers attached to the previous instance stop
     * receiving updates.
     */
    void getLocalHomeData(String session) {
        localMutableLiveData = repo.getLocalHomeData(session);
    }

    void getHomeData(String session) {
        setShowProgress(true);
        // The repo returns the same LiveData each call; observed until this view model is
        // cleared, a later call replaces the earlier observer instead of adding another.
        observeUntilCleared(repo.getHomeData(session), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                setShowProgress(false);
                mutableLiveData.setValue(o);
            }
        });
    }
}
