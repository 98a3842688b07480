/*
 * Supplies explore courses in two ways. getLocalExploreData wraps the Room DAO and the API in a
 * NetworkBoundResource. A subscriber first gets the stored courses as loading, then the API result
 * saved to the database and re-read, or the stored courses with the error if the call fails.
 * getExploreData only calls the API on the io scheduler and posts the response or the Throwable
 * into one LiveData shared by all calls.
 */
package com.project.emlenotes.ui.explore;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.project.emlenotes.data.explore.ExploreCourses;
import com.project.emlenotes.data.explore.ExploreResponse;
import com.project.emlenotes.db.CoursesDao;
import com.project.emlenotes.db.MyDataBase;
import com.project.emlenotes.di.Resource;
import com.project.emlenotes.network.ApiInterface;
import com.project.emlenotes.network.ApiUtils;
import com.project.emlenotes.utilities.Utilities;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class ExploreRepo {
    /**
     * ApiUtils' service until the constructor sets the injected apiInterface, which every call
     * then uses.
     */
    ApiInterface apiInterface = ApiUtils.getAPIService();
    CoursesDao dao;
    MyDataBase dataBase;
    /**
     * Typed Object because it carries either an ExploreResponse or a Throwable; created once, so
     * every getExploreData call returns this same instance.
     */
    MutableLiveData<Object> mutableLiveData;

    @Inject
    public ExploreRepo(ApiInterface apiInterface, MyDataBase dataBase) {
        this.apiInterface = apiInterface;
        this.dao = dataBase.coursesDao();
        mutableLiveData = new MutableLiveData<>();
        this.dataBase = dataBase;

    }

    public Observable<Resource<List<ExploreCourses>>> getLocalExploreData(String session_id, String app_id) {


        return new NetworkBoundResource<ExploreResponse, List<ExploreCourses>>(dataBase) {
            @Override
            protected boolean shouldFetch() {

                // Always true, so every subscription calls the API after emitting the cached rows.
                return true;
            }

            @Override
            protected void saveCallResult(@NonNull ExploreResponse item) {
                Log.i("ExploreResponse", "saveCallResult");
                // A response without a course list leaves the table unchanged; otherwise all rows
                // are deleted before the new courses are inserted, so the table holds only the
                // latest response.
                if (item.getCourses() != null) {
                    dao.deleteAllExploreData();

                    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                    crashlytics.setCustomKey("session", session_id);
                    crashlytics.setCustomKey("app_id", app_id);

                    Log.i("ExploreResponse", "ExploreResponse insert res : " + dao.insertExploreData(item.getCourses()));
                }
            }

            @NonNull
            @Override
            protected Flowable<List<ExploreCourses>> loadFromDb() {
                Log.i("ExploreResponse", "loadFromDb");
                Flowable<List<ExploreCourses>> list = dao.getExploreData();
                if (list != null) {
                    Log.i("ExploreResponse", "list : " + list.count());
                } else {
                    Log.i("ExploreResponse", "list = null");
                }
                return list;
            }

            @NonNull
            @Override
            protected Observable<ExploreResponse> createCall() {
                Log.i("ExploreResponse", "createCall");
                // Nothing is sent until the returned Observable is subscribed, which
                // ExploreViewModel does on the io scheduler.
                return apiInterface.getExploreData(session_id, app_id);
            }
        }.asObservable();

    }


    MutableLiveData<Object> getExploreData(String session, String appId) {

        // The LiveData is returned before the request finishes; the value arrives later through
        // postValue because these callbacks run on an io thread.
        apiInterface.getExploreData(session, appId)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ExploreResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Utilities.print("getExploreData", "REPO : onSubscribe");
                    }

                    @Override
                    public void onNext(@NonNull ExploreResponse exploreResponse) {
                        Utilities.print("getExploreData", "REPO : onNext");
                        mutableLiveData.postValue(exploreResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        Utilities.print("ExploreRepo", "onError : " + e);
                        // Errors go into the same LiveData as responses, so observers must tell
                        // them apart by type.
                        mutableLiveData.postValue(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return mutableLiveData;
    }
}
