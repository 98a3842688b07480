/*
 * Declares both sides of the lesson screen's presenter and view pair. The presenter requests
 * security and lesson data and is detached with onDestroy. The view receives progress changes, the
 * two kinds of result, and failures.
 */
package com.project.emlenotes.ui.lessonpage.youtube;

import com.project.emlenotes.data.LessonResponse;
import com.project.emlenotes.data.SecurityResponse;

public interface YoutubeLessonContract {

    interface Presenter {
        void getLessonSecurity(String sessionId, String lessonId, String appId);
        void getRemoteLessonData(String sessionId, String lessonId, boolean validInstaller, String installer, String versionName);
        void onDestroy();
    }

    interface  View {
        void showProgress(boolean show);
        void showSecurityData(SecurityResponse lessonSecurityData);
        void showLessonData(LessonResponse lessonData);
        void onResponseFailure(Throwable throwable);
    }
}
