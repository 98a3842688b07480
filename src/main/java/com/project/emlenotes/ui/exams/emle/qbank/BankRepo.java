/*
 * Calls the exam API on an IO thread and delivers either the parsed response or the thrown error
 * through one LiveData field. Both request methods return that field to the caller right away,
 * before any result has arrived. Because both post into the same field, each request needs its own
 * BankRepo instance to keep its results apart.
 */
package com.project.emlenotes.ui.exams.emle.qbank;

import androidx.lifecycle.MutableLiveData;

import com.project.emlenotes.data.exams.ExamDetails;
import com.project.emlenotes.data.exams.ExamResultResponse;
import com.project.emlenotes.network.ApiInterface;
import com.project.emlenotes.network.ApiUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BankRepo {
    ApiInterface apiInterface = ApiUtils.getAPIService();

    MutableLiveData<Object> getDetails(String session, String exam_id) {
        apiInterface.getExamDetails(session, exam_id)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ExamDetails>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ExamDetails response) {
                        // postValue is used because this callback runs on an IO thread; the value
                        // reaches observers later on the main thread.
                        mutableLiveData.postValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable itself is posted so observers can tell network and parsing
                        // failures apart by type.
                        mutableLiveData.postValue(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return mutableLiveData;
    }
    /**
     * Although it is declared after getDetails, this field is still initialized when the object is
     * built, so it exists before either method runs.
     */
    MutableLiveData<Object> mutableLiveData = new MutableLiveData<>();



    MutableLiveData<Object> endExam(String session,String type,String exam_session,String question_id,String user_answer) {
        apiInterface.endSessionORExam(session,type,exam_session,question_id,user_answer,"0")
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ExamResultResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ExamResultResponse response) {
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
        return mutableLiveData;
    }
}
