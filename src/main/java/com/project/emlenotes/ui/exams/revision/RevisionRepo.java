/*
 * Wraps the revision API calls and turns each reply into a LiveData value. Every method subscribes
 * to an ApiInterface call on the io scheduler and returns right away, before any reply. The reply,
 * or the Throwable on failure, is later posted into one mutableLiveData shared by all methods of
 * the instance. Callers tell success from failure by running instanceof on the posted Object.
 */
package com.project.emlenotes.ui.exams.revision;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.project.emlenotes.data.APIResponse;
import com.project.emlenotes.data.exams.LogExamDetailsResponse;
import com.project.emlenotes.data.exams.LogExamsResponse;
import com.project.emlenotes.data.exams.QuestionsResponse;
import com.project.emlenotes.network.ApiInterface;
import com.project.emlenotes.network.ApiUtils;
import com.project.emlenotes.utilities.Utilities;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RevisionRepo {

    ApiInterface apiInterface = ApiUtils.getAPIService();

    /**
     * Typed as Object because success values and errors travel through the same LiveData; every
     * method posts into it, so on one instance a reply from one call can replace another's.
     */
    MutableLiveData<Object> mutableLiveData = new MutableLiveData<>();


    public MutableLiveData<Object> getLogExams(String session) {
        // With no observeOn, onNext and onError also run on the io thread, which is why values go
        // out through postValue instead of setValue.
        apiInterface.getLogExams(session)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<LogExamsResponse>() {
                    // The Disposable is not kept, so the request is never cancelled from here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LogExamsResponse response) {
                        mutableLiveData.postValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utilities.print("ExploreRepo", "onError : " + e);
                        // The Throwable itself is posted, and the screens show EOFException and
                        // other IOExceptions differently from other errors.
                        mutableLiveData.postValue(e);
                    }

                    // Nothing is posted on completion, so observers see only values from onNext or
                    // onError.
                    @Override
                    public void onComplete() {

                    }
                });
        return mutableLiveData;
    }

    public MutableLiveData<Object> getLogExamDetails(String user_session, String exam_session, String type) {
        apiInterface.getLogExamDetails(user_session, exam_session, type)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<LogExamDetailsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LogExamDetailsResponse response) {
                        mutableLiveData.postValue(response);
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

    public MutableLiveData<Object> getLogQuestion(String user_session, String question_id, String type) {
        Utilities.print("ExploreRepo", "question : " + question_id);
        apiInterface.getLogQuestion(user_session, question_id, type)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<QuestionsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QuestionsResponse response) {
                        mutableLiveData.postValue(response);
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

    /**
     * Package-private, so it can be called from this package, as RevisionViewModel does.
     */
    MutableLiveData<Object> sendProblem(String session_id, String question_id, String problem) {
        apiInterface.sendProblem(session_id, question_id, problem)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<APIResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(APIResponse response) {
                        // Logs the reply status before posting it; ShowQuestionActivity treats
                        // status "1" as success.
                        Log.i("nada", "onNext : " + response.getStatus());
                        mutableLiveData.postValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other calls, errors here are posted without being logged.
                        mutableLiveData.postValue(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return mutableLiveData;
    }


}
