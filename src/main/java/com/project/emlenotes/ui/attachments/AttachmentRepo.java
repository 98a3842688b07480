package com.project.emlenotes.ui.attachments;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.project.emlenotes.db.CoursesDao;
import com.project.emlenotes.db.MyDataBase;
import com.project.emlenotes.db.PDFResponse;

import javax.inject.Inject;

/**
 * Reads stored PDF records through the courses DAO.
 */
public class AttachmentRepo {
    CoursesDao dao ;
    /**
     * This field is not used by getLocalPDFData, which returns the DAO's own LiveData.
     */
    MutableLiveData<Object> mutableLiveData;

    @Inject
    public AttachmentRepo(MyDataBase myDataBase) {
        dao = myDataBase.coursesDao();
        mutableLiveData = new MutableLiveData<>();
    }
    public LiveData<PDFResponse> getLocalPDFData(String id) {
        Log.i("LessonResponse","getLocalLessonData" );
        // The local variable shadows the field of the same name.
        LiveData<PDFResponse> mutableLiveData = dao.getPDFData(id);
        // This observer only logs and is never removed; each call adds another one.
        mutableLiveData.observeForever(pdfResponse -> {

            if(pdfResponse != null){
                Log.i("ATTACHMENTTAG","load from db onChanged id : " + pdfResponse.getId());
                Log.i("ATTACHMENTTAG","load from db onChanged link : " + pdfResponse.getFilePath());
            }else{
                Log.i("ATTACHMENTTAG","load from db onChanged : null " );
            }
        });

        return mutableLiveData;
    }
}
