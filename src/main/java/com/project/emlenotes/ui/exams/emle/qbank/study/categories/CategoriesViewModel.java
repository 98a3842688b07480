/*
 * Wraps CategoriesRepo calls so the activity sees one progress flag and one result LiveData.
 */
package com.project.emlenotes.ui.exams.emle.qbank.study.categories;

import com.project.emlenotes.utilities.GlobalViewModel;

public class CategoriesViewModel extends GlobalViewModel {

    /**
     * Turns progress on, then copies the repository's result (data or Throwable) into
     * mutableLiveData and turns progress off.
     */
    public void getCategories(String session) {
        setShowProgress(true);
        CategoriesRepo repo = new CategoriesRepo();
        repo.getCategories(session).observeForever(o -> {
            setShowProgress(false);
            mutableLiveData.setValue(o);
        });
    }


    /**
     * Uses a fresh repo and an observeForever observer for each call, the same way as
     * getCategories.
     */
    public void getPreviousExams(String session) {
        setShowProgress(true);
        CategoriesRepo repo = new CategoriesRepo();
        repo.getPreviousExams(session).observeForever(o -> {
            setShowProgress(false);
            mutableLiveData.setValue(o);
        });
    }
}
