package com.project.emlenotes.ui.attachments;

import androidx.lifecycle.Observer;

import com.project.emlenotes.utilities.GlobalViewModel;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

/**
 * Serves the locally stored PDF record to the attachment screen through the shared
 * mutableLiveData.
 */
@HiltViewModel
public class AttachmentPDFViewModel extends GlobalViewModel {
    private AttachmentRepo repo;

    @Inject
    AttachmentPDFViewModel(AttachmentRepo repo) {
        this.repo = repo;
    }

    public void getLocalData(String id) {
        setShowProgress(true);
        // observeForever is not tied to a lifecycle, so this observer stays registered after the
        // screen closes, and each call adds another one.
        repo.getLocalPDFData(id)
                .observeForever(new Observer<Object>() {
                    @Override
                    public void onChanged(Object object) {
                        // Null records are dropped, so an id with no stored row produces no value
                        // and the screen keeps its progress state.
                        if (object != null) {
                            mutableLiveData.setValue(object);
                        }

                    }
                });

    }
}
