/*
 * Forwards BankRepo results into the LiveData fields the activity observes. A progress flag is
 * raised before each request and cleared when a value comes back. Exam details use the inherited
 * progress flag and mutableLiveData, while ending an exam uses endExamProgress and endExam.
 */
package com.project.emlenotes.ui.exams.emle.qbank;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.project.emlenotes.utilities.GlobalViewModel;

public class BankViewModel extends GlobalViewModel {
    public MutableLiveData<Boolean> endExamProgress = new MutableLiveData<>();
    public MutableLiveData<Object> endExam = new MutableLiveData<>();
    void getDetails(String session, String exam_id){
        setShowProgress(true);
        // Each call observes its own fresh repo LiveData until this view model is cleared.
        observeUntilCleared(new BankRepo().getDetails(session,exam_id), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                setShowProgress(false);
                mutableLiveData.setValue(o);
            }
        });
    }
    public void endExam(String session,String type,String exam_session_id,String question_id,String user_answer){
        endExamProgress.setValue(true);
        observeUntilCleared(new BankRepo().endExam(session,type,exam_session_id,question_id,user_answer), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Progress is cleared before the result is set, so the blocking dialog is
                // dismissed before the result page may open.
                endExamProgress.setValue(false);
                endExam.setValue(o);

            }

        });
    }
}
