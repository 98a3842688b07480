/*
 * Provides the course library in two ways. loadLibraryCourses wires a NetworCallBackBoundResource
 * to the courses table and the getLocalLibrary call. getLibraryData sends the library request on
 * an IO thread and posts its outcome to one shared LiveData. That mutableLiveData is created once
 * per repo and returned by every getLibraryData call, so each request's response or error lands in
 * the same holder.
 */
package com.project.emlenotes.ui.library;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.project.emlenotes.data.library.Courses;
import com.project.emlenotes.data.library.LibraryResponse;
import com.project.emlenotes.db.CoursesDao;
import com.project.emlenotes.db.MyDataBase;
import com.project.emlenotes.di.NetworCallBackBoundResource;
import com.project.emlenotes.di.Resource;
import com.project.emlenotes.network.ApiInterface;
import com.project.emlenotes.utilities.Utilities;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;

public class LibraryRepo {
    ApiInterface apiInterface ;
    MyDataBase myDataBase ;
    CoursesDao dao ;
    public MutableLiveData<Object> mutableLiveData ;

    @Inject
    public LibraryRepo ( ApiInterface apiInterface, MyDataBase myDataBase ) {
        this.apiInterface = apiInterface;
        this.myDataBase = myDataBase;
        dao = myDataBase.coursesDao();
        mutableLiveData = new MutableLiveData<>();
    }
    /**
     * Each call builds a new resource from the three hooks below and returns its LiveData.
     */
    public LiveData<Resource<List<Courses>>> loadLibraryCourses ( String session_id , String app_id ) {
        return new NetworCallBackBoundResource<List<Courses>, LibraryResponse>() {
            @Override
            protected void saveCallResult(@NonNull LibraryResponse item) {
                // The table is cleared before inserting, so it holds only the latest response's
                // courses; a response with a null course list leaves it empty.
                if ( item != null  ) {
                    dao.deleteAllLibraryCourses();
                    if ( item.getCourses() != null  ) Log.i("LibraryResponse","LibraryResponse insert res : "+dao.insertLibraryData(item.getCourses()) );

                }
            }
            @NonNull
            @Override
            protected LiveData<List<Courses>> loadFromDb() {
                return dao.getLibraryData();
            }
            @NonNull
            @Override
            protected Call<LibraryResponse> createCall() {
                Call<LibraryResponse> call = apiInterface.getLocalLibrary( session_id  , app_id);
                Log.i("ChapterInfoResponse","create call");
                return call;
            }
        }.getAsLiveData();
    }
    MutableLiveData<Object> getLibraryData ( String session , String appId ) {
        // subscribeOn moves the request onto an IO thread, which is why the results use postValue
        // rather than setValue.
        apiInterface.library( session , appId)   .subscribeOn (Schedulers.io())    .subscribe( new Observer<LibraryResponse>() {
            @Override
            public void onSubscribe( Disposable d) {
            }
            @Override
            public void onNext( LibraryResponse response) {
                // A null course list is logged as null and the response still posted.
                Utilities.print( "LIBRARY" , "onNext : " +  ( response.getCourses() != null ? response.getCourses().size() : null ) ) ;
                mutableLiveData.postValue( response );
            }
            @Override
            public void onError( Throwable e) {
                Utilities.print( "LIBRARY" , "onError : " + e  ) ;
                // The Throwable itself is posted, so observers must tell responses and errors
                // apart by type.
                mutableLiveData.postValue( e );
            }
            @Override
            public void onComplete() {
            }
        });
        return mutableLiveData;
    }
}
