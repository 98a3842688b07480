/*
 * Sends the years and files requests on the RxJava io scheduler and publishes each outcome into
 * one LiveData that holds either the response object or the Throwable. Both methods return that
 * same field, so a caller gets the result by observing it. If one repo instance served both calls,
 * their results would land in the same stream.
 */
package com.project.emlenotes.ui.exams.emle.pdf;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.project.emlenotes.data.exams.emle.PdfFilesResponse;
import com.project.emlenotes.data.exams.emle.PdfYearsResponse;
import com.project.emlenotes.network.ApiInterface;
import com.project.emlenotes.network.ApiUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PDFRepo {
    ApiInterface apiInterface = ApiUtils.getAPIService();
    /**
     * Typed as Object so one stream can carry both responses and errors; observers tell them apart
     * with instanceof.
     */
    MutableLiveData<Object> mutableLiveData = new MutableLiveData<>();

    MutableLiveData<Object> getPdfYears(String auth) {
        apiInterface.getPdfYears(auth)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<PdfYearsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PdfYearsResponse response) {
                        // postValue is needed here because, with no observeOn, these callbacks run
                        // on an io thread, where setValue is not allowed.
                        mutableLiveData.postValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mutableLiveData.postValue(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Returns at once, before the request finishes; the value arrives later through postValue.
        return mutableLiveData;
    }

    MutableLiveData<Object> getPdfFiles(String auth, String year, int type) {
        apiInterface.getPdfFiles(auth, year, type)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<PdfFilesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PdfFilesResponse response) {
                        mutableLiveData.postValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("PDFSTAG", "onError  : " + e.getMessage());
                        mutableLiveData.postValue(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return mutableLiveData;
    }
}
