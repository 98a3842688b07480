/*
 * Connects the fragment to LibraryRepo: getLibraryData relays the repo's network result into the
 * inherited mutableLiveData and drives the progress flag, while getLocalLibraryData swaps in a new
 * database-backed LiveData.
 */
package com.project.emlenotes.ui.library;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.project.emlenotes.data.library.Courses;
import com.project.emlenotes.di.Resource;
import com.project.emlenotes.utilities.GlobalViewModel;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class LibraryViewModel extends GlobalViewModel {
    /**
     * Replaced on each getLocalLibraryData call, so observers must attach after that call to see
     * the new source.
     */
    public LiveData<Resource<List<Courses>>> localMutableLiveData = new MutableLiveData<>();
    private LibraryRepo repo ;
    void getLibraryData ( String session , String appId ) {
        setShowProgress( true );
        // Observed until this view model is cleared; a later call replaces the earlier observer on
        // the repo's shared LiveData instead of adding another.
        observeUntilCleared(repo.getLibraryData( session , appId), new Observer<Object>() {
            @Override
            public void onChanged( Object t) {
                // Progress turns off for a response and for an error alike, since both arrive
                // through this one observer.
                setShowProgress( false  ) ;
                mutableLiveData.setValue( t );
            }
        });
    }
    @Inject
    LibraryViewModel(LibraryRepo repo) {
        this.repo = repo ;
    }
    void getLocalLibraryData ( String session , String appId ) {
        localMutableLiveData = repo.loadLibraryCourses(session,appId);
    }
}
