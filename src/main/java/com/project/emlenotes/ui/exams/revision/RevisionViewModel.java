/*
 * Starts revision requests and republishes their results for the screens. Each call raises a
 * progress flag, builds a new RevisionRepo and observes its LiveData forever. The first value
 * lowers the flag and is copied into the ViewModel's own LiveData, which the activities observe
 * with their lifecycle.
 */
package com.project.emlenotes.ui.exams.revision;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.project.emlenotes.utilities.GlobalViewModel;

public class RevisionViewModel extends GlobalViewModel {

    /**
     * Report sending has its own progress and result pair, so an APIResponse never reaches the
     * question observer, which would take it for an error.
     */
    public MutableLiveData<Boolean> sendProblemProgress = new MutableLiveData<>();
    public MutableLiveData<Object> sendProblemMutableData = new MutableLiveData<>();



    public void getLogExams(String session) {
        setShowProgress(true);
        // setValue is allowed here because the repo uses postValue, so onChanged runs on the main
        // thread.
        new RevisionRepo().getLogExams(session).observeForever(new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                setShowProgress(false);
                mutableLiveData.setValue(o);
            }
        });

    }

    public void getLogExamDetails(String user_session, String exam_session, String type) {
        setShowProgress(true);
        new RevisionRepo().getLogExamDetails(user_session, exam_session, type).observeForever(new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                setShowProgress(false);
                mutableLiveData.setValue(o);
            }
        });
    }

    public void getLogQuestion(String user_session, String question_id, String type) {
        setShowProgress(true);
        new RevisionRepo().getLogQuestion(user_session, question_id, type).observeForever(new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                setShowProgress(false);
                mutableLiveData.setValue(o);
            }
        });
    }

    /**
     * Package-private; ShowQuestionActivity in this package calls it.
     */
    void sendProblem(String session_id, String question_id, String problem) {
        sendProblemProgress.setValue(true);
        new RevisionRepo().sendProblem(session_id, question_id, problem).observeForever(new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                sendProblemProgress.setValue(false);
                sendProblemMutableData.setValue(o);
            }
        });
    }


}
