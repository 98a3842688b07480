/*
 * Fetches exam categories or previous exams from the API and hands the outcome to callers through
 * a LiveData. Each request is subscribed on the RxJava IO scheduler, and its result goes into the
 * mutableLiveData field, which both methods share. That value is either a NewCategoriesResponse on
 * success or the Throwable on failure, so observers must check its type. The LiveData is returned
 * at once, before the network call finishes, and observers receive the value later.
 */
package com.project.emlenotes.ui.exams.emle.qbank.study.categories;

import androidx.lifecycle.MutableLiveData;

import com.project.emlenotes.data.exams.emle.NewCategoriesResponse;
import com.project.emlenotes.network.ApiInterface;
import com.project.emlenotes.network.ApiUtils;
import com.project.emlenotes.utilities.Utilities;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CategoriesRepo {
    ApiInterface apiInterface = ApiUtils.getAPIService();
    MutableLiveData<Object> mutableLiveData = new MutableLiveData<>();


    /**
     * Returns the shared LiveData with no value yet; the response or error is posted to it when
     * the request ends.
     */
    public MutableLiveData<Object> getCategories(String session) {
        apiInterface.getNewCategories(session).subscribeOn(Schedulers.io())
                .subscribe(new Observer<NewCategoriesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewCategoriesResponse o) {
                        // Uses postValue because this callback runs on an IO thread, not the main
                        // thread.
                        mutableLiveData.postValue(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utilities.print("ExploreRepo", "onError : " + e);
                        // The Throwable itself is posted as the value, so observers tell failures
                        // apart from data by type.
                        mutableLiveData.postValue(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return mutableLiveData;
    }


    /**
     * Works like getCategories but calls the previous-exams endpoint, and it posts into the same
     * LiveData.
     */
    public MutableLiveData<Object> getPreviousExams(String session) {
        apiInterface.getPreviousExams(session).subscribeOn(Schedulers.io())
                .subscribe(new Observer<NewCategoriesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewCategoriesResponse o) {
                        mutableLiveData.postValue(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utilities.print("ExploreRepo", "onError : " + e);
                        mutableLiveData.postValue(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return mutableLiveData;
    }
}
