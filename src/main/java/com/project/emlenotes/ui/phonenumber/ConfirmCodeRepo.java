package com.project.emlenotes.ui.phonenumber;

import androidx.lifecycle.MutableLiveData;

import com.project.emlenotes.data.APIResponse;
import com.project.emlenotes.network.ApiInterface;
import com.project.emlenotes.network.ApiUtils;
import com.project.emlenotes.utilities.Utilities;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Wraps the confirm-code call, which sends a code to the phone when code is empty and checks the
 * typed code otherwise. The reply or the Throwable of a failed call is posted into the LiveData.
 */
public class ConfirmCodeRepo {
    /**
     * One LiveData per repo, and ConfirmCodeViewModel makes a new repo per call, so results of
     * separate calls never mix.
     */
    ApiInterface apiInterface = ApiUtils.getAPIService();
    MutableLiveData<Object> mutableLiveData = new MutableLiveData<>();

    public MutableLiveData<Object> confirmCode(String session_id, String phone, String code, String type) {
        // With subscribeOn(io) and no observeOn, onNext and onError run off the main thread.
        // postValue hands the result to the main thread.
        apiInterface.confirmCode(session_id, phone, code, type)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<APIResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(APIResponse response) {
                        mutableLiveData.postValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utilities.print("ConfirmPhone", "onError : " + e.getMessage());
                        mutableLiveData.postValue(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return mutableLiveData;
    }
}
