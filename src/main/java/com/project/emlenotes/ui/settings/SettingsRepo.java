/*
 * Sends the password-change and device-change requests on RxJava's io scheduler and hands each
 * outcome to the caller through a MutableLiveData. Both methods return the same mutableLiveData
 * instance at once, before the request finishes. The value posted later is the APIResponse from
 * onNext or the Throwable from onError.
 */
package com.project.emlenotes.ui.settings;

import androidx.lifecycle.MutableLiveData;

import com.project.emlenotes.data.APIResponse;
import com.project.emlenotes.network.ApiInterface;
import com.project.emlenotes.network.ApiUtils;
import com.project.emlenotes.utilities.Utilities;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SettingsRepo {
    ApiInterface apiInterface = ApiUtils.getAPIService();
    MutableLiveData<Object> mutableLiveData = new MutableLiveData<>();

    MutableLiveData<Object> changePassword(String session_id, String last_pass, String new_pass) {
        apiInterface.ChangePassword(session_id, last_pass, new_pass).subscribeOn(Schedulers.io()).subscribe(new Observer<APIResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(APIResponse apiResponse) {
                Utilities.print("CHANGE", "onNext - " + apiResponse.getStatus());
                // postValue is used because this callback runs on an io thread; LiveData then
                // delivers the value on the main thread.
                mutableLiveData.postValue(apiResponse);

            }

            @Override
            public void onError(Throwable e) {
                Utilities.print("CHANGE", "onError - " + e.getMessage());
                // The exception object itself is posted, so observers tell network failures from
                // other errors by its type.
                mutableLiveData.postValue(e);

            }

            @Override
            public void onComplete() {

            }
        });
        return mutableLiveData;
    }
    /**
     * Shares mutableLiveData with changePassword, so one repo instance reports both kinds of
     * result through the same object.
     */
    MutableLiveData<Object> ChangeDevice(String session_id) {
        apiInterface.ChangeDevice(session_id).subscribeOn(Schedulers.io()).subscribe(new Observer<APIResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(APIResponse apiResponse) {
                Utilities.print("CHANGE Deice", "onNext - " + apiResponse.getStatus());
                mutableLiveData.postValue(apiResponse);

            }

            @Override
            public void onError(Throwable e) {
                Utilities.print("CHANGE DEVICE", "onError - " + e.getMessage());
                mutableLiveData.postValue(e);

            }

            @Override
            public void onComplete() {

            }
        });
        return mutableLiveData;
    }
}
