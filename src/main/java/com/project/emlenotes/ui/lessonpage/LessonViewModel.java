/*
 * Lesson page ViewModel that forwards lesson data, security responses and errors from LessonRepo
 * into the mutableLiveData inherited from GlobalViewModel. It calls setShowProgress(true) before
 * requests and setShowProgress(false) when they answer. Local lookups use the injected repo. Each
 * remote call creates its own LessonRepo through the no-argument constructor, which is the one
 * that sets the API service. Results of every kind land in the same mutableLiveData, so the screen
 * distinguishes them by type.
 */
package com.project.emlenotes.ui.lessonpage;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.project.emlenotes.data.LessonResponse;
import com.project.emlenotes.utilities.GlobalViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public class LessonViewModel extends GlobalViewModel {
    private LessonRepo repo;

    @Inject
    LessonViewModel(LessonRepo repo) {
        this.repo = repo;
    }

    public void getRemoteLessonData(String sessionId, String lesson, boolean validInstaller, String installer, String versionName) {
        // A fresh repo gives this call its own live data, so results from earlier calls do not
        // reach this observer.
        LessonRepo repo = new LessonRepo();
        setShowProgress(true);
        // observeForever needs no lifecycle owner, and this observer is never removed, so every
        // call leaves one more registered.
        repo.getRemoteLessonData(sessionId, lesson, validInstaller, installer, versionName).observeForever(new Observer<Object>() {
            @Override
            public void onChanged(Object response) {
                setShowProgress(false);
                if (response != null) {
                    System.out.println("LessonResponse remote data onChanged : " + response.toString());
                }

                Log.i("VideoPreLoadingService", "LessonResponse : " + response);
                // setValue is usable here because LiveData delivers onChanged on the main thread.
                mutableLiveData.setValue(response);
            }
        });
    }

    public void getLocalData(String id) {
        setShowProgress(true);
        // Nulls from the database are not forwarded; the progress state is turned off either way.
        // The observer is removed when the ViewModel is cleared.
        observeUntilCleared(repo.getLocalLessonData(id), new Observer<LessonResponse>() {
            @Override
            public void onChanged(LessonResponse lessonResponse) {
                setShowProgress(false);
                if (lessonResponse != null) {
                    mutableLiveData.setValue(lessonResponse);
                }

            }
        });
    }

    public void getLessonSecurity(String session, String lesson, String app) {
        LessonRepo repo = new LessonRepo();
        setShowProgress(true);
        repo.getLessonSecurity(session, lesson, app).observeForever(new Observer<Object>() {
            @Override
            public void onChanged(Object securityResponse) {
                setShowProgress(false);
                Log.i("VideoPreLoadingService", "getLessonSecurity : " + securityResponse);
                // Security results and errors share the stream with lesson data.
                mutableLiveData.setValue(securityResponse);
            }
        });

    }


    /**
     * No progress state is shown for this call; its outcome is only logged inside the repo.
     */
    public void saveLessonInContinueWatching(String sessionId, String appId, String lessonId, long duration, int totalDuration) {
        LessonRepo repo = new LessonRepo();
        repo.saveLessonInContinueWatching(sessionId, appId, lessonId, duration, totalDuration);
    }
}
