/*
 * Sends the sign-up checks and the student registration to the server, and hands each outcome back
 * through LiveData instead of a callback. Each method starts a request on RxJava's io scheduler
 * and returns this instance's LiveData at once. Later, from the background thread, it posts either
 * the decoded reply or the Throwable into that LiveData. All four methods share that one LiveData,
 * so results of different calls on one instance land in the same place, and only the type of the
 * posted value tells them apart.
 */
package com.project.emlenotes.ui.signup;

import androidx.lifecycle.MutableLiveData;

import com.project.emlenotes.data.APIResponse;
import com.project.emlenotes.data.signup.StudentSignUpModel;
import com.project.emlenotes.data.signup.UniversityResponse;
import com.project.emlenotes.network.ApiInterface;
import com.project.emlenotes.network.ApiUtils;
import com.project.emlenotes.utilities.Utilities;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Wraps the sign-up API calls. Each call posts either the server's reply or the Throwable of a
 * failed call into this instance's LiveData; SignUpViewModel makes a new repo for every call.
 */
public class SignUpRepo {
    ApiInterface apiInterface = ApiUtils.getAPIService();
    /**
     * Starts with no value, so an observer gets nothing until the first reply or error is posted.
     */
    MutableLiveData<Object> mutableLiveData = new MutableLiveData<>();

    public MutableLiveData<Object> checkEmail(String email, String type) {
        // The request runs on an io thread and no observeOn is set, so the callbacks below run off
        // the main thread; that is why they use postValue rather than setValue.
        apiInterface.checkEmail(email, type)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<APIResponse>() {
                    // The Disposable is not stored, so nothing in this class can cancel the
                    // request once it has started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(APIResponse response) {
                        // postValue hands the value to the main thread; if two values are posted
                        // before it runs, observers see only the later one.
                        mutableLiveData.postValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utilities.print("SignUp", "checkEmail onError : " + e.getMessage());
                        // The failure is posted as the Throwable itself, so an observer must check
                        // the value's type before treating it as a response.
                        mutableLiveData.postValue(e);
                    }

                    // Completion posts nothing, since any reply has already gone out through
                    // onNext.
                    @Override
                    public void onComplete() {

                    }
                });
        // Returned before the request finishes, so the caller receives the result only by
        // observing this LiveData.
        return mutableLiveData;
    }

    public MutableLiveData<Object> checkPhone(String phone, String type) {
        apiInterface.checkPhone(phone, type)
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
                        Utilities.print("SignUp", "checkPhone onError : " + e.getMessage());
                        mutableLiveData.postValue(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return mutableLiveData;
    }

    public MutableLiveData<Object> getUniversities(String type) {
        // Follows the same flow as checkEmail, but the reply is a UniversityResponse, so the
        // shared LiveData can also carry this type.
        apiInterface.getUniversities(type)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<UniversityResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UniversityResponse response) {
                        mutableLiveData.postValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utilities.print("SignUp", "getUniversities onError : " + e.getMessage());
                        mutableLiveData.postValue(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return mutableLiveData;
    }

    public MutableLiveData<Object> SignUpStudent(String type, String deviceId, String appId, StudentSignUpModel student) {
        // The student's fields go out in the order ApiInterface.SignUpStudent declares them.
        apiInterface.SignUpStudent(type, deviceId, appId, student.getName(), student.getEmail(),
                student.getPassword(), student.getUniversity(), student.getFaculty(),
                student.getGrade(), student.getImage(), student.getBirthday(), student.getPhone())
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
                        Utilities.print("SignUp", "SignUpStudent onError : " + e.getMessage());
                        mutableLiveData.postValue(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return mutableLiveData;
    }
}
