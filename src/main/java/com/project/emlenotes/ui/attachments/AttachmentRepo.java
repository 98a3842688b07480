/*
 * Reads the saved PDF record for an attachment id through the course DAO of the injected database
 * and returns its live data to the ViewModel. A one-time observer logs the first value, or null
 * when no row matches.
 */
package com.project.emlenotes.ui.attachments;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.project.emlenotes.db.CoursesDao;
import com.project.emlenotes.db.MyDataBase;
import com.project.emlenotes.db.PDFResponse;

import javax.inject.Inject;

public class AttachmentRepo {
    CoursesDao dao ;
    MutableLiveData<Object> mutableLiveData;

    @Inject
    public AttachmentRepo(MyDataBase myDataBase) {
        dao = myDataBase.coursesDao();
        mutableLiveData = new MutableLiveData<>();
    }
    /**
     * observeForever may only be called on the main thread, so this method has the same
     * precondition.
     */
    public LiveData<PDFResponse> getLocalPDFData(String id) {
        Log.i("LessonResponse","getLocalLessonData" );
        LiveData<PDFResponse> pdfData = dao.getPDFData(id);
        // This observer only logs the first value, then removes itself.
        pdfData.observeForever(new Observer<PDFResponse>() {
            @Override
            public void onChanged(PDFResponse pdfResponse) {

                if(pdfResponse != null){
                    Log.i("ATTACHMENTTAG","load from db onChanged id : " + pdfResponse.getId());
                    Log.i("ATTACHMENTTAG","load from db onChanged link : " + pdfResponse.getFilePath());
                }else{
                    Log.i("ATTACHMENTTAG","load from db onChanged : null " );
                }
                // Removing itself inside onChanged leaves other observers of the returned live
                // data untouched, so the caller keeps receiving updates.
                pdfData.removeObserver(this);
            }
        });

        return pdfData;
    }
}
