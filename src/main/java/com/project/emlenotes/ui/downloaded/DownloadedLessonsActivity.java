/*
 * Lists the lessons the user has downloaded. Each key in the "downloads" preferences is looked up
 * through the courses DAO, and each lesson found is added once to the list the adapter shows. When
 * a lesson is removed through the adapter callback, its downloaded content is removed, its local
 * record is deleted on an io thread, its preferences key is dropped and the list is rebuilt.
 * getLessonList relies on onCreate having set dao and lessonsAdapter first. It also sets pref,
 * which removeLesson later reuses.
 */
package com.project.emlenotes.ui.downloaded;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.project.emlenotes.data.LessonResponse;
import com.project.emlenotes.databinding.ActivityDownloadedLessonBinding;
import com.project.emlenotes.db.CoursesDao;
import com.project.emlenotes.db.MyDataBase;
import com.project.emlenotes.ui.UtilitiesFunctions;
import com.project.emlenotes.ui.lessonpage.LessonPageFunctions;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DownloadedLessonsActivity extends AppCompatActivity implements DownloadedLessonsAdapter.DownloadedLessonsCallBack {
    ActivityDownloadedLessonBinding binding;
    DownloadedLessonsAdapter lessonsAdapter;
    /**
     * The adapter is built over this same list, and the list is passed again on every
     * notifyAdapter call.
     */
    List<LessonResponse> lessons = new ArrayList<>();
    CoursesDao dao;
    SharedPreferences pref;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilitiesFunctions.setLocaleLanguage(this);
        binding = ActivityDownloadedLessonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        dao = MyDataBase.getDatabase(getApplicationContext()).coursesDao();
        lessonsAdapter = new DownloadedLessonsAdapter(lessons,this);
        binding.lessons.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        binding.lessons.setAdapter(lessonsAdapter);
        getLessonList();
    }

    private void getLessonList() {
        // The list is emptied and the adapter told before the preferences are reread, so keys
        // removed since the last pass leave no rows and an empty preferences file gives an empty
        // screen.
        lessons.clear();
        lessonsAdapter.notifyAdapter(lessons);
        pref = getSharedPreferences("downloads",MODE_PRIVATE);
        Map<String,?> entries = pref.getAll();
        // Every key is taken as a lesson key; the stored value is only logged.
        for (Map.Entry<String,?> entry : entries.entrySet()){
            Log.i("DOWNLOADED_LESSONS",entry.getKey() + ": " + entry.getValue().toString());
            getLessonData(entry.getKey());
        }
        Log.i("DOWNLOADED_LESSONS","Finished");
    }

    private void getLessonData(String key) {
        dao.getLessonData(key);
        // A null result means the DAO has no lesson for this key, so the key is skipped; repeats
        // are filtered through LessonResponse.equals.
        LessonResponse data = dao.getLessonInfo(key);
        if(data!=null){
            if(!lessons.contains(data)){
                lessons.add(data);
                lessonsAdapter.notifyAdapter(lessons);
            }
        }
    }

    @Override
    public void removeLesson(LessonResponse response) {
        LessonPageFunctions.removeDownloadedLesson(response.getLink(),getApplicationContext());
        // Only the database delete runs on the Rx io scheduler; the steps after it stay on the
        // calling thread and do not wait for it.
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                deleteLocalLesson(response.getId());
            }
        }).subscribeOn(Schedulers.io()).subscribe();
        // apply updates the in-memory preferences at once, so the getLessonList call just below no
        // longer sees this id among the keys.
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(response.getId());
        editor.apply();
        getLessonList();
    }

    private void deleteLocalLesson(String id) {
        dao.deleteLessonData(id);
    }
}
