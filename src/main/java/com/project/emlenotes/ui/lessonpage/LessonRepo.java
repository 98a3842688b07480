/*
 * Reads a lesson from the local database, and fetches lesson details, security data and watch
 * progress from the remote API. Remote calls subscribe on the RxJava io scheduler. Each result is
 * posted to one MutableLiveData<Object> owned by the repo, and it may be a response object or a
 * Throwable, so observers must tell them apart by type. The two constructors set different fields:
 * the injected one sets the DAO and the no-argument one sets the API service. Local and remote
 * methods therefore need instances built in the matching way.
 */
package com.project.emlenotes.ui.lessonpage;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.project.emlenotes.data.LessonResponse;
import com.project.emlenotes.data.SecurityResponse;
import com.project.emlenotes.db.CoursesDao;
import com.project.emlenotes.db.MyDataBase;
import com.project.emlenotes.network.ApiInterface;
import com.project.emlenotes.network.ApiUtils;
import com.project.emlenotes.utilities.Utilities;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LessonRepo {

    ApiInterface apiInterface;
    /**
     * Single output for every remote call on this instance. It is typed Object because it receives
     * either a response or an error.
     */
    MutableLiveData<Object> mutableLiveData;
    CoursesDao dao;

    /**
     * Only the DAO and the live data are set here; the apiInterface argument is not stored.
     */
    @Inject
    public LessonRepo(ApiInterface apiInterface, MyDataBase dataBase) {
        dao = dataBase.coursesDao();
        this.mutableLiveData = new MutableLiveData<>();
    }

    /**
     * Takes the API service from ApiUtils. dao stays null, so getLocalLessonData needs an injected
     * instance.
     */
    public LessonRepo() {
        this.apiInterface = ApiUtils.getAPIService();
        this.mutableLiveData = new MutableLiveData<>();
    }


    /**
     * Returns the DAO's LiveData for the id unchanged; the observer added below is only for
     * logging.
     */
    public LiveData<LessonResponse> getLocalLessonData(String id) {
        Log.i("LessonResponse", "getLocalLessonData");
        LiveData<LessonResponse> lessonResponse = dao.getLessonData(id);
        // This observer logs the first value only, then removes itself.
        lessonResponse.observeForever(new androidx.lifecycle.Observer<LessonResponse>() {
            @Override
            public void onChanged(LessonResponse response) {
                if (response != null) {
                    Log.i("LessonResponse", "load from db onChanged : " + response.getName());
                    Log.i("LessonResponse", "load from db onChanged id : " + response.getId());
                    Log.i("LessonResponse", "load from db onChanged link : " + response.getLink());
                } else {
                    Log.i("LessonResponse", "load from db onChanged : null ");
                }
                // LiveData allows an observer to remove itself inside onChanged, so this observer
                // stops after the first emission.
                lessonResponse.removeObserver(this);
            }
        });

        return lessonResponse;
    }

    /**
     * Starts the request and returns the live data at once. The result arrives later through
     * postValue from the io thread.
     */
    public MutableLiveData<Object> getLessonSecurity(String session, String lesson, String app) {
        apiInterface.getLessonSecurity(session, lesson, app)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SecurityResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SecurityResponse securityResponse) {
                        // postValue is used because onNext runs on an io thread, while setValue
                        // requires the main thread.
                        mutableLiveData.postValue(securityResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utilities.print("LessonResponse", "onError : " + e.getMessage());
                        // The Throwable itself is delivered as the value, so observers check its
                        // type.
                        mutableLiveData.postValue(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return mutableLiveData;
    }

    /**
     * Follows the same flow as getLessonSecurity. The log records only whether a session id is
     * present, not its value.
     */
    public MutableLiveData<Object> getRemoteLessonData(String sessionId, String lesson, boolean validInstaller, String installer, String versionName) {
        Log.i("LessonResponse", "sessionId set : " + (sessionId != null));
        Log.i("LessonResponse", "lesson : " + lesson);
        Log.i("LessonResponse", "validInstaller : " + validInstaller);
        Log.i("LessonResponse", "installer : " + installer);
        Log.i("LessonResponse", "versionName : " + versionName);
        apiInterface.getLesson(sessionId, lesson, validInstaller, installer, versionName)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<LessonResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LessonResponse lessonResponse) {
                        Utilities.print("LessonResponse", "onNext : " + lessonResponse.getLink());
                        mutableLiveData.postValue(lessonResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utilities.print("LessonResponse", "onError : " + e.getMessage());
                        mutableLiveData.postValue(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return mutableLiveData;
    }


    /**
     * Fire-and-forget: nothing is returned to the caller, and the outcome is only logged.
     */
    public void saveLessonInContinueWatching(String session_id, String appId, String lessonId, long duration, int totalDuration) {
        apiInterface.saveLessonInContinueWatching(session_id, appId, lessonId, duration, totalDuration)
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Utilities.print("saveLessonInContinueWatching", "onSubscribe : ");
                    }

                    @Override
                    public void onComplete() {
                        Utilities.print("saveLessonInContinueWatching", "onComplete : ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utilities.print("saveLessonInContinueWatching", "onError : " + e.getMessage());
                    }
                });

    }
}
