/*
 * Loads one course and renders its header, cover image and chapter list. onCreate fixes appId to
 * "1" and must call setUpComponents before getCourseData, because the fetch uses courseId,
 * sessionId, the view model and the cached header views. getCourseData starts the request and
 * observes two LiveData streams from the view model: one carries the result object, the other the
 * progress flag. A CourseInfo result fills the screen. An exception or any other object hides the
 * course part and shows a toast chosen by exception type.
 */
package com.project.emlenotes.ui.courseoverview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.project.emlenotes.R;
import com.project.emlenotes.data.library.CourseInfo;
import com.project.emlenotes.databinding.ActivityCourseOverViewBinding;
import com.project.emlenotes.databinding.ChapterDataInfoBinding;
import com.project.emlenotes.ui.UtilitiesFunctions;
import com.project.emlenotes.ui.courseoverview.adapters.CourseOverViewAdapter;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.EOFException;
import java.io.IOException;

public class CourseOverViewActivity extends AppCompatActivity {

    CourseOverViewModel viewModel;
    ActivityCourseOverViewBinding binding;
    String courseId;
    String sessionId;
    String appId;
    ChapterDataInfoBinding includedLayout;
    TextView chapterNameTextView , lecturerNameTextView;
    CircleImageView chapterImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilitiesFunctions.setLocaleLanguage(CourseOverViewActivity.this);
        binding = ActivityCourseOverViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        appId = "1";
        setUpComponents();
        getCourseData();
    }

    private void setUpComponents() {
        // If the intent has no "course_id" extra, courseId is null and is passed to the request
        // unchanged.
        this.courseId = getIntent().getStringExtra("course_id");
        this.sessionId = (new SharedPreferenceManager()).getString("3");
        // Scoped to this activity, the provider returns the same CourseOverViewModel instance
        // across configuration changes.
        this.viewModel = new ViewModelProvider(this).get(CourseOverViewModel.class);
        // The chapter header views belong to the included layout, so they are reached through its
        // own binding.
        this.includedLayout = binding.chapterData;
        chapterNameTextView = includedLayout.courseChapterName;
        lecturerNameTextView = includedLayout.courseLecturerName;
        chapterImageView = includedLayout.courseChapterImage;
    }


    private void getCourseData() {

        // The request starts before the observers attach; LiveData hands its latest value to a
        // newly active observer, so a result posted earlier is not lost.
        viewModel.getCourseData(sessionId, appId, courseId);
        // Observed with this activity as owner, so these observers go when the activity is
        // destroyed.
        viewModel.getMutableLiveData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {

                // Order matters: EOFException is a subclass of IOException, so it is tested first
                // to show the general error message rather than the internet one.
                if (object instanceof CourseInfo) {
                    binding.coursePart.setVisibility(View.VISIBLE);
                    CourseInfo result = (CourseInfo) object;
                    showData(result);

                } else if (object instanceof EOFException) {
                    hideLayouts();
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                } else if (object instanceof IOException) {
                    hideLayouts();

                    Toast.makeText(getApplicationContext(), getString(R.string.internet_error_msg), Toast.LENGTH_LONG).show();
                } else {

                    // Reached for any other Throwable, or for any value that is neither a
                    // CourseInfo nor an IOException.
                    hideLayouts();
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                }

            }
        });
        viewModel.showProgress().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // True shows the spinner and hides the course content; false reverses both.
                if (aBoolean) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.coursePart.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.coursePart.setVisibility(View.VISIBLE);

                }
            }
        });

    }

  /**
   * Fills the screen from a loaded course: the name, two views loaded from the same image URL with
   * different placeholders, a fixed label, and either the chapter list or the "no topics" view.
   */
  private void showData(CourseInfo response){

            chapterNameTextView.setText(response.getName());

            Glide.with(getApplicationContext())
                    .load(response.getImage())
                    .centerCrop()
                    .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                    .into(chapterImageView);

            Glide.with(getApplicationContext())
                    .load(response.getImage())
                    .centerCrop()
                    .placeholder(R.drawable.ic_chapter_img)
                    .into(binding.courseImg);

            // The lecturer line shows the fixed course string, not a name taken from the response.
            lecturerNameTextView.setText(getString(R.string.course));

        // getChapters must not return null. An empty list hides the RecyclerView and shows
        // noTopics instead. A non-empty list gets a new adapter each time data arrives.
        if (response.getChapters().size()>0){
            CourseOverViewAdapter adapter = new CourseOverViewAdapter(response.getChapters(), getApplicationContext());
            binding.chaptersRecycleView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            binding.chaptersRecycleView.setAdapter(adapter);
        }else {
            binding.chaptersRecycleView.setVisibility(View.GONE);
            binding.noTopics.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Only the course part is hidden; the progress bar is left to the progress observer.
     */
    private void hideLayouts(){
        binding.coursePart.setVisibility(View.GONE);
    }
}
