/*
 * Holds the state a chapter overview screen observes: chapter data loaded either through a
 * database-backed resource or straight from the network, the results of download checks and video
 * pre-caching, and a download loading flag. Each request method asks ChapterOverViewRepo for a
 * LiveData, then either stores it for the screen to read or observes it and copies each value into
 * its own LiveData. When a value arrives, the observer turns the progress or downloading flag off.
 * Responses are typed as Object, so a value may be the payload or a Throwable from the repo.
 */
package com.project.emlenotes.ui.chapteroverview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.project.emlenotes.data.library.ChapterInfo;
import com.project.emlenotes.di.Resource;
import com.project.emlenotes.utilities.GlobalViewModel;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class ChapterOverViewModel extends GlobalViewModel {
    /**
     * getLocalChapterData replaces this field rather than updating it, so a screen must call that
     * method before getLocalMutableLiveData, or it keeps observing the initial instance, which
     * nothing ever sets.
     */
    private LiveData<Resource<ChapterInfo>> localMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Object> downloadMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Object> preCacheVideo = new MutableLiveData<>();
    private MutableLiveData<Object> deleteMutableLiveData = new MutableLiveData<>();
    private ChapterOverViewRepo repo;

    /**
     * Both checkDownloadVideo and preCacheVideo set this one flag true when they start, and each
     * clears it when its own observer receives a response.
     */
    public MutableLiveData<Boolean> downloadLoading = new MutableLiveData<>();
    @Inject
    ChapterOverViewModel(ChapterOverViewRepo repo) {
        this.repo = repo;
    }


    void getLocalChapterData(String session_id, String appId, String chapterId, boolean validInstaller,
                   String installer, String versionName){
        localMutableLiveData = repo.getLocalChapterData(session_id,  appId,  chapterId,
                validInstaller,  installer,  versionName);
    }

    public LiveData<Resource<ChapterInfo>> getLocalMutableLiveData() {
        return localMutableLiveData;
    }


    void getChapterData(String session_id, String appId, String chapterId, boolean validInstaller,
                        String installer, String versionName){
        // The flag is turned off inside the observer, which runs on the main thread because the
        // repo delivers its values through postValue.
        setShowProgress(true);
        // The observer is declared before the repo call so it exists when observeUntilCleared
        // attaches it.
        Observer<Object> observer = new Observer<Object>()
        {
            @Override
            public void onChanged(final Object response)
            {
                setShowProgress(false);
                // This mutableLiveData is the field inherited from GlobalViewModel, not the local
                // declared below, because a local's scope begins only at its declaration.
                mutableLiveData.setValue(response);
            }
        };
        MutableLiveData<Object> mutableLiveData = repo.getChapterData(session_id, appId, chapterId,
                validInstaller,installer,versionName);
        // The observer replaces the one of an earlier call and is removed when the ViewModel is
        // cleared.
        observeUntilCleared(mutableLiveData, observer);
    }

    void checkDownloadVideo(String session_id, String appId, String lessonId){
        setDownloading(true);
        Observer<Object> observer = new Observer<Object>()
        {
            @Override
            public void onChanged(final Object response)
            {
                setDownloading(false);
                downloadMutableLiveData.setValue(response);
            }
        };
        // A fresh repo from the no-argument constructor is used, so each call gets its own
        // LiveData and the injected repo's shared one is untouched.
        MutableLiveData<Object> mutableLiveData = new ChapterOverViewRepo().checkDownloadVideo(session_id, appId, lessonId);
        // observeForever needs no lifecycle owner, so this observer stays attached to the per-call
        // LiveData.
        mutableLiveData.observeForever(observer);
    }


    public void preCacheVideo(String session_id, String appId, String lessonId){
        setDownloading(true);
        Observer<Object> observer = new Observer<Object>()
        {
            @Override
            public void onChanged(final Object response)
            {
                setDownloading(false);
                preCacheVideo.setValue(response);
            }
        };
        // This sends the same server check as checkDownloadVideo; only the LiveData receiving the
        // response differs, so screens tell the two flows apart by which getter they observe.
        MutableLiveData<Object> mutableLiveData = new ChapterOverViewRepo().checkDownloadVideo(session_id, appId, lessonId);
        mutableLiveData.observeForever(observer);
    }

    public MutableLiveData<Object> getDownloadMutableLiveData() {
        return downloadMutableLiveData;
    }

    public MutableLiveData<Object> getDeleteMutableLiveData() {
        return deleteMutableLiveData;
    }

    public MutableLiveData<Boolean> getDownloadLoading() {
        return downloadLoading;
    }

    public void setDownloading(Boolean item){
        downloadLoading.setValue(item);
    }

    public MutableLiveData<Object> getPreCacheVideo() {
        return preCacheVideo;
    }


}
