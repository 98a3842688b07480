/*
 * Fetches home-screen data in two ways. getLocalHomeData gives NetworCallBackBoundResource a
 * database reader, a network call and a saver, and returns that resource's LiveData of Resource
 * wrappers. getHomeData subscribes to an RxJava request and posts the result to the shared
 * mutableLiveData field. The dao taken from dataBase stores the HomeResponse that loadFromDb reads
 * back.
 */
package com.project.emlenotes.ui.home;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.project.emlenotes.data.home.HomeResponse;
import com.project.emlenotes.db.CoursesDao;
import com.project.emlenotes.db.MyDataBase;
import com.project.emlenotes.di.NetworCallBackBoundResource;
import com.project.emlenotes.di.Resource;
import com.project.emlenotes.network.ApiInterface;
import com.project.emlenotes.utilities.Utilities;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Call;

public class HomeRepo {
    /**
     * Every getHomeData call shares this field. It is typed Object because it carries either a
     * HomeResponse or the Throwable from a failed request, so observers must check which one they
     * received.
     */
    public MutableLiveData<Object> mutableLiveData;
    ApiInterface apiInterface;
    CoursesDao dao;
    MyDataBase dataBase;

    @Inject
    public HomeRepo(ApiInterface apiInterface, MyDataBase dataBase) {
        this.apiInterface = apiInterface;
        this.dao = dataBase.coursesDao();
        this.mutableLiveData = new MutableLiveData<>();
        this.dataBase = dataBase;
    }

    public LiveData<Resource<HomeResponse>> getLocalHomeData(final String session_id) {

        return new NetworCallBackBoundResource<HomeResponse, HomeResponse>() {

            @Override
            protected void saveCallResult(HomeResponse item) {
                // Deleting first means a null response leaves no stored home data rather than the
                // previous one.
                dao.deleteAllHomeData();
                if (item != null) {
                    // A null billboard is replaced by an empty list before the insert, so a stored
                    // row never has a null billboard.
                    if (item.getBillboard() == null) {
                        item.setBillboard(new ArrayList<>());
                    }
                    dao.insertHomeData(item);
                }
            }

            @Override
            protected LiveData<HomeResponse> loadFromDb() {
                LiveData<HomeResponse> homeData = dao.getHomeData();
                Log.i("HomeResponse", "create call");
                return homeData;
            }

            @Override
            protected Call<HomeResponse> createCall() {
                Call<HomeResponse> localHome = apiInterface.getLocalHome(session_id);
                Log.i("ChapterInfoResponse", "create call");
                return localHome;
            }
        }.getAsLiveData();
    }

    MutableLiveData<Object> getHomeData(String session_id) {
        apiInterface.home(session_id).subscribeOn(Schedulers.io()).subscribe(new Observer<HomeResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeResponse homeResponse) {
                // postValue is used instead of setValue because the Rx chain is subscribed on an
                // io scheduler thread, not the main thread.
                mutableLiveData.postValue(homeResponse);
            }

            @Override
            public void onError(Throwable e) {
                Utilities.print("HOME", "onError : " + e);
                mutableLiveData.postValue(e);
            }

            @Override
            public void onComplete() {

            }
        });
        // Returns the field itself, so repeated calls hand back one instance whose value is the
        // latest response or error.
        return mutableLiveData;
    }
}
