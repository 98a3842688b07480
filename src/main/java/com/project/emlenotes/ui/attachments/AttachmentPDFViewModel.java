package com.project.emlenotes.ui.attachments;

import androidx.lifecycle.Observer;

import com.project.emlenotes.db.PDFResponse;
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
        // The observer is removed when the ViewModel is cleared.
        observeUntilCleared(repo.getLocalPDFData(id),
                new Observer<PDFResponse>() {
                    @Override
                    public void onChanged(PDFResponse pdfResponse) {
                        // Null records are dropped, so an id with no stored row produces no value;
                        // the progress state is turned off either way.
                        setShowProgress(false);
                        if (pdfResponse != null) {
                            mutableLiveData.setValue(pdfResponse);
                        }

                    }
                });

    }
}
