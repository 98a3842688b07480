/*
 * Fetches chapter information and video download status for the chapter overview screen and
 * returns each result as LiveData. Local chapter data goes through a NetworCallBackBoundResource
 * whose hooks read the chapter from CoursesDao by id, build the Retrofit call, and save a response
 * that has a non-empty chapter id. The other two requests subscribe to RxJava streams on the io
 * scheduler and post each item or error into the single mutableLiveData field, which both methods
 * return. On one instance, therefore, their results share one LiveData. Only the injected
 * constructor sets dao, which the local data path needs.
 */
package com.project.emlenotes.ui.chapteroverview;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.project.emlenotes.data.DownloadResponse;
import com.project.emlenotes.data.library.ChapterInfo;
import com.project.emlenotes.db.CoursesDao;
import com.project.emlenotes.db.MyDataBase;
import com.project.emlenotes.di.NetworCallBackBoundResource;
import com.project.emlenotes.di.Resource;
import com.project.emlenotes.network.ApiInterface;
import com.project.emlenotes.network.ApiUtils;
import com.project.emlenotes.utilities.Utilities;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Call;

public class ChapterOverViewRepo {
    MyDataBase myDataBase;
    CoursesDao dao;
    ApiInterface apiInterface;
    /**
     * This field receives payloads and Throwables alike from getChapterData and
     * checkDownloadVideo. If several values arrive before the main thread runs, postValue delivers
     * only the last.
     */
    public MutableLiveData<Object> mutableLiveData;


    // The injected ApiInterface is not used; the service always comes from ApiUtils.
    @Inject
    public ChapterOverViewRepo(ApiInterface api, MyDataBase myDataBase) {
        apiInterface = ApiUtils.getAPIService();
        this.myDataBase = myDataBase;
        dao = myDataBase.coursesDao();
        mutableLiveData = new MutableLiveData<>();
    }

    /**
     * myDataBase and dao stay null here, so instances built this way serve only the Rx network
     * methods, which is how the ViewModel's download checks use them.
     */
    public ChapterOverViewRepo() {
        apiInterface = ApiUtils.getAPIService();
        mutableLiveData = new MutableLiveData<>();
    }

    public LiveData<Resource<ChapterInfo>> getLocalChapterData(String session_id, String appId, String chapterId,
                                                               boolean validInstaller, String installer, String versionName){
        return new NetworCallBackBoundResource<ChapterInfo, ChapterInfo>(){

            @Override
            protected void saveCallResult(ChapterInfo item) {
                // A null item, or one whose chapter id is null or empty, is only logged and never
                // stored.
                if (item != null) {
                    if (item.getChapterId() != null && !item.getChapterId().isEmpty()) {
                        dao.insertChapterInfo(item);
                        Log.i("ChapterInfoResponse", " insertChapterInfo : ");
                    } else {
                        Log.i("ChapterInfoResponse", " item.getChapterId() != null : ");
                    }
                } else {
                    Log.i("ChapterInfoResponse", " item != null");
                }
            }

            @Override
            protected LiveData<ChapterInfo> loadFromDb() {
                // The query uses the requested chapterId, so a saved item appears here only if its
                // own id matches the one asked for.
                LiveData<ChapterInfo> info = dao.getChapterInfo(chapterId);
                Log.i("ChapterInfoResponse", " loadFromDb : ");
                return info;
            }

            @Override
            protected Call<ChapterInfo> createCall() {
                Log.i("ChapterInfoResponse", "chapterId : " + chapterId);
                Log.i("ChapterInfoResponse", "validInstaller : " + validInstaller);
                Log.i("ChapterInfoResponse", "installer : " + installer);
                Log.i("ChapterInfoResponse", "versionName : " + versionName);
                // The Retrofit call is returned unexecuted; createCall itself sends nothing to the
                // server.
                Call<ChapterInfo> chapterInfoCall = apiInterface.getLocalChapterData(session_id,  appId,  chapterId,
                        validInstaller,  installer,  versionName);
                Log.i("ChapterInfoResponse", "create call");

                return chapterInfoCall;
            }
        }.getAsLiveData();
    }

    MutableLiveData<Object> getChapterData(String session_id, String appId, String chapterId, boolean validInstaller
            , String installer, String versionName){
        Utilities.print("ChapterOverViewRepo","chapterId : "+chapterId);
        Utilities.print("ChapterOverViewRepo","validInstaller : "+validInstaller);
        Utilities.print("ChapterOverViewRepo","installer : "+installer);
        Utilities.print("ChapterOverViewRepo","versionName : "+versionName);

        // No observeOn follows, so every callback runs on an io thread. That is why values go out
        // through postValue instead of setValue, which must be called on the main thread.
        apiInterface.getChapterData(session_id, appId, chapterId,
                validInstaller, installer, versionName)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ChapterInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ChapterInfo chapterInfo) {
                        Utilities.print("ChapterOverViewRepo", "onNext : " + chapterInfo.getName());
                        mutableLiveData.postValue(chapterInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utilities.print("ChapterOverViewRepo", "onError : " + e);
                        // The error is posted as the value itself, so observers must check whether
                        // they received a ChapterInfo or a Throwable.
                        mutableLiveData.postValue(e);
                    }

                    @Override
                    public void onComplete() {}
                });
        // The LiveData is returned right away, before any response; the value arrives later
        // through postValue. A value left over from an earlier call on this instance is delivered
        // to a new observer first.
        return mutableLiveData;
    }

    /**
     * This follows the same pattern as getChapterData but fetches a lesson's DownloadResponse.
     * Because both post into the shared field, a chapter response and a download response on one
     * instance overwrite each other.
     */
    MutableLiveData<Object> checkDownloadVideo(String session_id,String appId,String lessonId){
        apiInterface.checkDownloadVideo(session_id,appId,lessonId)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<DownloadResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DownloadResponse downloadResponse) {
                        Utilities.print("ChapterOverViewRepo","onNext : "+downloadResponse.getStatus());
                        mutableLiveData.postValue(downloadResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utilities.print("ChapterOverViewRepo","onError : "+e);
                        // As with chapter data, a failure reaches observers as a Throwable value
                        // rather than through a separate error channel.
                        mutableLiveData.postValue(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return mutableLiveData;
    }
}
