/*
 * Calls the profile endpoints of ApiInterface on RxJava's io scheduler and reports each outcome
 * through one MutableLiveData owned by the repo instance. Each method returns that LiveData at
 * once, before the reply arrives. Later, the reply object on success or the Throwable on failure
 * is posted to it from the background thread.
 */
package com.project.emlenotes.ui.settings.profile;

import androidx.lifecycle.MutableLiveData;

import com.project.emlenotes.data.APIResponse;
import com.project.emlenotes.data.settings.ProfileResponse;
import com.project.emlenotes.network.ApiInterface;
import com.project.emlenotes.network.ApiUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfileRepo {
    ApiInterface apiInterface;
    /**
     * All three calls of an instance post into this one LiveData; the view model creates a new
     * repo for every call, so each call gets its own.
     */
    MutableLiveData<Object> mutableLiveData;

    public ProfileRepo() {
        apiInterface = ApiUtils.getAPIService();
        mutableLiveData = new MutableLiveData<>();
    }

    MutableLiveData<Object> getProfileData(String session_id, String type) {
        // No observeOn is set, so onNext and onError run off the main thread; that is why
        // postValue is used, since setValue may only be called from the main thread.
        apiInterface.getProfileData(session_id, type)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ProfileResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ProfileResponse profileResponse) {
                        mutableLiveData.postValue(profileResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The Throwable itself is posted, so whoever observes must test the
                        // value's type; the activity treats an IOException as a network failure.
                        mutableLiveData.postValue(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The LiveData is returned before any value arrives, so callers have to observe it rather
        // than read it.
        return mutableLiveData;
    }

    MutableLiveData<Object> updateProfileData(String session_id, String type, String name, String grade, String university, String faculty) {
        apiInterface.updateProfileData(session_id, type, name, grade, university, faculty)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<APIResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull APIResponse response) {
                        mutableLiveData.postValue(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mutableLiveData.postValue(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return mutableLiveData;
    }

    /**
     * The session id and type come already wrapped as multipart parts, built in
     * ProfileActivity.updateImage.
     */
    MutableLiveData<Object> updateImage(RequestBody session_id, RequestBody type, MultipartBody.Part image) {
        apiInterface.updateImage(session_id, type, image)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<APIResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull APIResponse response) {
                        mutableLiveData.postValue(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mutableLiveData.postValue(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return mutableLiveData;
    }
}
