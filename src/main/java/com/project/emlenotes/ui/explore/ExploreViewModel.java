/*
 * Holds the explore screen's loading state for ExploreFragment. getLocalExploreData subscribes to
 * the repository's database-backed stream and republishes each Resource on localMutableLiveData.
 * It keeps one live subscription in a SerialDisposable, which onCleared disposes. getExploreData
 * raises the inherited progress flag, relays the repository's shared LiveData value to the
 * inherited mutableLiveData, and lowers the flag on the first value.
 */
package com.project.emlenotes.ui.explore;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.project.emlenotes.data.explore.ExploreCourses;
import com.project.emlenotes.di.Resource;
import com.project.emlenotes.utilities.GlobalViewModel;
import com.project.emlenotes.utilities.Utilities;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class ExploreViewModel extends GlobalViewModel {

    private ExploreRepo repo;

    MutableLiveData<Resource<List<ExploreCourses>>> localMutableLiveData;
    private final SerialDisposable localSubscription = new SerialDisposable();

    @Override
    protected void onCleared() {
        super.onCleared();
        localSubscription.dispose();
        Log.i("getExploreData", "onCleared");
    }

    @Inject
    ExploreViewModel(ExploreRepo repo) {
        this.repo = repo;
        localMutableLiveData = new MutableLiveData<>();
    }

    void getLocalExploreData(String session, String appId) {
        Log.i("ExploreResponse", "getExploreData");
        // The subscription replaces the previous one and is disposed in onCleared.
        repo.getLocalExploreData(session, appId)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Resource<List<ExploreCourses>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        localSubscription.set(d);
                    }

                    @Override
                    public void onNext(Resource<List<ExploreCourses>> listResource) {
                        Log.i("ExploreResponse", "onNext : " + listResource.data.size());
                        // postValue is used because the stream runs on an io thread; if several
                        // values arrive before the main thread runs, observers see only the
                        // latest.
                        localMutableLiveData.postValue(listResource);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logged, so localMutableLiveData gets no value when the stream
                        // itself fails; fetch failures reach it as error Resources instead.
                        Log.i("ExploreResponse", " onError Throwable : " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public LiveData<Resource<List<ExploreCourses>>> getLocalMutableLiveData() {
        return localMutableLiveData;
    }

    void getExploreData(String session, String appId) {
        setShowProgress(true);
        // Observed until this view model is cleared; a later call replaces the earlier observer on
        // the repository's shared LiveData instead of adding another.
        observeUntilCleared(repo.getExploreData(session, appId), new androidx.lifecycle.Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                Utilities.print("getExploreData", "ViewModel : onChanged");
                // Each value, whether a response or a Throwable, ends the progress state; setValue
                // fits because LiveData observers are called on the main thread.
                setShowProgress(false);
                mutableLiveData.setValue(o);

            }
        });
    }


}
