/*
 * Each call starts a request on a new PDFRepo and shows progress until that repo's LiveData emits.
 * It then forwards the value into the inherited mutableLiveData that the activities observe.
 */
package com.project.emlenotes.ui.exams.emle.pdf;

import androidx.lifecycle.Observer;

import com.project.emlenotes.utilities.GlobalViewModel;

public class PDFViewModel extends GlobalViewModel {
    public void getPdfYears(String auth) {
        setShowProgress(true);
        PDFRepo repo = new PDFRepo();
        repo.getPdfYears(auth).observeForever(new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                setShowProgress(false);
                // setValue is allowed here because LiveData calls onChanged on the main thread.
                mutableLiveData.setValue(o);
            }
        });
    }

    public void getPdfFiles(String auth, String year, int type) {
        setShowProgress(true);
        PDFRepo repo = new PDFRepo();
        repo.getPdfFiles(auth, year, type).observeForever(new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                setShowProgress(false);
                mutableLiveData.setValue(o);
            }
        });
    }
}
