/*
 * Requests contact data through the API service on the io scheduler. The outcome goes to a
 * LiveData typed Object: the ContactUsResponse on success, or the Throwable itself on failure.
 */
package com.project.emlenotes.ui.exams.contactus;

import androidx.lifecycle.MutableLiveData;

import com.project.emlenotes.data.ContactUsResponse;
import com.project.emlenotes.network.ApiInterface;
import com.project.emlenotes.network.ApiUtils;
import com.project.emlenotes.utilities.Utilities;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ContactUsRepo {

    ApiInterface apiInterface = ApiUtils.getAPIService();
    MutableLiveData<Object> mutableLiveData = new MutableLiveData<>();

    public MutableLiveData<Object> getContactData() {

        // With no observeOn, the observer runs on an io thread, which is why both paths use
        // postValue rather than setValue.
        apiInterface.getContactData()
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ContactUsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ContactUsResponse response) {
                        mutableLiveData.postValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utilities.print("ExploreRepo","onError : "+e);
                        mutableLiveData.postValue(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Returned at once, before the request completes; callers get the value later by observing
        // it.
        return mutableLiveData;
    }
}
