/*
 * Sends the purchase check for a session and version on the io scheduler. The result goes to an
 * Object LiveData as either the PurchaseResponse or the Throwable from onError.
 */
package com.project.emlenotes.ui.exams.emle;

import androidx.lifecycle.MutableLiveData;

import com.project.emlenotes.data.exams.emle.PurchaseResponse;
import com.project.emlenotes.network.ApiInterface;
import com.project.emlenotes.network.ApiUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EMLERepo {
    ApiInterface apiInterface = ApiUtils.getAPIService();
    MutableLiveData<Object> mutableLiveData = new MutableLiveData<>();
    MutableLiveData<Object> checkPurchase(String session, int version) {

        // Callbacks run on an io thread because nothing switches back, so postValue is used to
        // hand values to the main thread.
        apiInterface.checkPurchase(session,version)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<PurchaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PurchaseResponse categories) {
                        mutableLiveData.postValue(categories);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mutableLiveData.postValue(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Returned before the reply arrives; each repository instance owns its own LiveData.
        return mutableLiveData;
    }
}
