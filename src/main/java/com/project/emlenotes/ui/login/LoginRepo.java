/*
 * Wraps the two login API calls. Each call subscribes on the RxJava io scheduler and pushes either
 * the APIResponse or the Throwable into a single MutableLiveData, which it returns right away.
 * Both methods write to the same LiveData field, so callers tell success from failure by the type
 * of the value they receive. The view model creates a new LoginRepo for each request.
 */
package com.project.emlenotes.ui.login;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.project.emlenotes.data.APIResponse;
import com.project.emlenotes.network.ApiInterface;
import com.project.emlenotes.network.ApiUtils;
import com.project.emlenotes.utilities.MyApplication;
import com.project.emlenotes.utilities.Utilities;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginRepo {
    ApiInterface apiInterface = ApiUtils.getAPIService();
    Context context;
    MyApplication application;
    MutableLiveData<Object> mutableLiveData = new MutableLiveData<>();

    public MutableLiveData<Object> Login(String email, String pass,String device_id,String type,int version_code) {
        // Email and password are trimmed before sending. Both are non-null here because
        // LoginViewModel.login rejects a null email or password before reaching this call.
        apiInterface.Login(email.trim(), pass.trim(),device_id,type,version_code)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<APIResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(APIResponse response) {
                        // postValue is required because this callback runs on an io thread;
                        // setValue may only be called on the main thread.
                        mutableLiveData.postValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utilities.print("Login","onError : " + e.getMessage());
                        // The Throwable itself becomes the LiveData value. LoginActivity sorts it
                        // by exception type into a toast or a dialog.
                        mutableLiveData.postValue(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Returns before the request finishes. The caller gets its result by observing this
        // LiveData.
        return mutableLiveData;
    }

    public MutableLiveData<Object> LoginWithSessionId(String type, String code, String device_id,int version_code) {
        // Unlike Login, the arguments here are sent without trimming.
        apiInterface.LoginWithSessionId(type, code, device_id,version_code)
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
                        Utilities.print("Login","onError : " + e.getMessage());
                        mutableLiveData.postValue(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return mutableLiveData;
    }


}
