/*
 * Starts a course fetch for the activity: it turns progress on and calls a new repo. It uses
 * observeForever, which has no lifecycle owner, so the observer stays registered. On each repo
 * value it turns progress off and copies the value into the inherited mutableLiveData.
 */
package com.project.emlenotes.ui.courseoverview;

import androidx.lifecycle.Observer;

import com.project.emlenotes.utilities.GlobalViewModel;

public class CourseOverViewModel extends GlobalViewModel {



    void getCourseData(String session_id, String appId, String courseId) {
        setShowProgress(true);
    new CourseOverViewRepo().getCourseData(session_id ,appId , courseId).observeForever(new Observer<Object>() {
        @Override
        public void onChanged(Object o) {
            setShowProgress(false);
            mutableLiveData.setValue(o);
        }
    });
    }
}
