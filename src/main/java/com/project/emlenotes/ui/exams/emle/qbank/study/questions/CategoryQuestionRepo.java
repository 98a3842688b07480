/*
 * Sends the two network calls of this screen on the RxJava io scheduler and posts either the reply
 * or the thrown error into one LiveData. The same LiveData instance serves both calls, so
 * observers tell question replies, report replies and errors apart by type. No Disposable is kept,
 * and completion does nothing.
 */
package com.project.emlenotes.ui.exams.emle.qbank.study.questions;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.project.emlenotes.data.APIResponse;
import com.project.emlenotes.data.exams.emle.CategoryQuestionResponse;
import com.project.emlenotes.network.ApiInterface;
import com.project.emlenotes.network.ApiUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class CategoryQuestionRepo {
    ApiInterface apiInterface;
    /**
     * Shared by both calls of this repo instance.
     */
    MutableLiveData<Object> mutableLiveData = new MutableLiveData<>();


    public CategoryQuestionRepo() {
        apiInterface = ApiUtils.getAPIService();
    }

    /**
     * Returns at once; the result reaches observers later, when the posted value is delivered on
     * the main thread.
     */
    public MutableLiveData<Object> getQuestion(JSONObject data) {
        apiInterface.getCategoryQuestion(data)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CategoryQuestionResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CategoryQuestionResponse categoryQuestionResponse) {
                        // postValue is used because this callback runs on an io thread, where
                        // setValue is not allowed.
                        mutableLiveData.postValue(categoryQuestionResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("CategoriesTAG", "onError : " + e);
                        // The Throwable itself is posted, and the activity picks its message from
                        // the exception's type.
                        mutableLiveData.postValue(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });


        return mutableLiveData;
    }

    MutableLiveData<Object> sendProblem(String session, String question_id, String problem) {
        apiInterface.sendProblem(session, question_id, problem)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<APIResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(APIResponse apiResponse) {
                        Log.i("nada", "onNext : " + apiResponse.getStatus());
                        mutableLiveData.postValue(apiResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the report call reach the same observer that handles
                        // question errors.
                        mutableLiveData.postValue(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });


        return mutableLiveData;
    }

}
