/*
 * Fetches course info through ApiInterface on an RxJava io thread. The outcome is reported on a
 * MutableLiveData holding either the CourseInfo or the Throwable, and callers tell the two apart
 * by type.
 */
package com.project.emlenotes.ui.courseoverview;

import androidx.lifecycle.MutableLiveData;

import com.project.emlenotes.data.library.CourseInfo;
import com.project.emlenotes.network.ApiInterface;
import com.project.emlenotes.network.ApiUtils;
import com.project.emlenotes.utilities.Utilities;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CourseOverViewRepo {

    ApiInterface apiInterface = ApiUtils.getAPIService();
    /**
     * One LiveData per repo instance; every call on the same instance returns this same object.
     */
    MutableLiveData<Object> mutableLiveData = new MutableLiveData<>();


    MutableLiveData<Object> getCourseData(String session_id,String appId, String courseId) {

        apiInterface.getCourseData(session_id, appId, courseId)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CourseInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CourseInfo courseInfo) {

                        Utilities.print("LIBRARY-Course", "onNext : " + courseInfo.getName() );
                        mutableLiveData.postValue(courseInfo);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Utilities.print("LIBRARY-Course", "onError : " + e);
                        mutableLiveData.postValue(e);

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Returned at once, before the request finishes; the value arrives later through
        // postValue.
        return mutableLiveData;
    }

}
