/*
 * Sends each request through a new repo and copies its result into the inherited mutableLiveData.
 * It raises a progress flag around each call: showProgress for questions and showLoading for
 * problem reports.
 */
package com.project.emlenotes.ui.exams.emle.qbank.study.questions;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.project.emlenotes.utilities.GlobalViewModel;

import org.json.JSONObject;

public class CategoryQuestionViewModel extends GlobalViewModel {
    public MutableLiveData<Boolean> showLoading = new MutableLiveData<>();

    public void getQuestion(JSONObject data) {
        setShowProgress(true);
        // observeForever is used because a ViewModel has no lifecycle owner to pass.
        new CategoryQuestionRepo().getQuestion(data).observeForever(new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                // Clears progress before passing the value on, so the button state changes before
                // the content.
                setShowProgress(false);
                mutableLiveData.setValue(object);
            }
        });
    }

    void sendProblem(String session, String question_id, String problem) {
        showLoading.setValue(true);
        new CategoryQuestionRepo().sendProblem(session, question_id, problem).observeForever(new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                // Clearing showLoading closes the activity's wait dialog before the report result
                // is handled.
                showLoading.setValue(false);
                mutableLiveData.setValue(object);
            }
        });
    }

}
