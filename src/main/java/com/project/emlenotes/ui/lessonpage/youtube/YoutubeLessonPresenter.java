/*
 * Fetches lesson security data and lesson content through ApiInterface and delivers them to the
 * view. Each request runs on the IO scheduler and is observed on the Android main thread. Progress
 * is shown on subscribe, then hidden before a result or an error is passed on. onDestroy only
 * clears the view reference and does not cancel requests in flight; when their results arrive, the
 * onNext and onError callbacks find the null view and log instead of calling it.
 */
package com.project.emlenotes.ui.lessonpage.youtube;

import android.util.Log;

import com.project.emlenotes.data.LessonResponse;
import com.project.emlenotes.data.SecurityResponse;
import com.project.emlenotes.network.ApiInterface;
import com.project.emlenotes.network.ApiUtils;
import com.project.emlenotes.utilities.Utilities;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class YoutubeLessonPresenter implements YoutubeLessonContract.Presenter {
    /**
     * Obtained once from ApiUtils in the constructor and shared by both requests.
     */
    ApiInterface apiInterface;
    /**
     * Set to null by onDestroy. The null checks on this reference are how late responses are
     * dropped.
     */
    private YoutubeLessonContract.View youtubeLessonView;
    public YoutubeLessonPresenter(YoutubeLessonContract.View view){
        this.youtubeLessonView = view;
        apiInterface = ApiUtils.getAPIService();
    }

    @Override
    public void onDestroy() {
        Log.i("VideoPreLoadingService", "Presenter onDestroy");
        youtubeLessonView = null;
    }

    @Override
    public void getLessonSecurity(String sessionId, String lessonId, String appId) {
        Observable<SecurityResponse> securityResponseObservable = apiInterface.getLessonSecurity(sessionId, lessonId, appId);
        // subscribeOn moves the network call to an IO thread, and observeOn brings every callback
        // back to the main thread, where the view can be touched.
        securityResponseObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SecurityResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                // This callback calls the view without a null check, so getLessonSecurity needs an
                // attached view, that is, a call before onDestroy.
                youtubeLessonView.showProgress(true);
            }

            @Override
            public void onNext(SecurityResponse response) {
                // The response may arrive after onDestroy; in that case it is only logged.
                if (youtubeLessonView != null) {
                    youtubeLessonView.showProgress(false);
                    youtubeLessonView.showSecurityData(response);
                } else {
                    Log.i("VideoPreLoadingService", "getLessonSecurity === NULL");
                }
            }

            @Override
            public void onError(Throwable e) {
                Utilities.print("LessonResponse", "onError : "+e.getMessage());
                if (youtubeLessonView != null) {
                    youtubeLessonView.showProgress(false);
                    youtubeLessonView.onResponseFailure(e);
                } else {
                    Log.i("VideoPreLoadingService", "youtubeLessonView onError == NULL");
                }
            }

            // Nothing happens on completion, because progress was already hidden in onNext or
            // onError.
            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void getRemoteLessonData(String sessionId, String lessonId, boolean validInstaller, String installer, String versionCode) {
        Observable<LessonResponse> lessonResponseObservable = apiInterface.getLesson(sessionId, lessonId, validInstaller, installer, versionCode);

        lessonResponseObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LessonResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (youtubeLessonView != null) {
                    youtubeLessonView.showProgress(true);
                }
            }
            @Override
            public void onNext(LessonResponse response) {
                if (youtubeLessonView != null) {
                    youtubeLessonView.showProgress(false);
                    youtubeLessonView.showLessonData(response);
                } else {
                    Log.i("VideoPreLoadingService", "getRemoteLessonData === NULL");
                }
            }

            @Override
            public void onError(Throwable e) {
                Utilities.print("getLesson", "onError : "+e.getMessage());
                // After onDestroy the error is dropped silently, whereas onNext logs in that case.
                if (youtubeLessonView != null) {
                    youtubeLessonView.showProgress(false);
                    youtubeLessonView.onResponseFailure(e);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
