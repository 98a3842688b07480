/*
 * Gives typed access to the chapter_data_info layout: a round chapter image and two text views,
 * under a RelativeLayout root. inflate creates the views and hands the root to bind. bind finds
 * the three children in order and returns a binding only when all exist; otherwise it throws with
 * the resource name of the first missing one.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.emlenotes.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChapterDataInfoBinding implements ViewBinding {
  /**
   * Obtained by casting the view given to bind, so the layout root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * CircleImageView extends ImageView, from the de.hdodenhof library.
   */
  @NonNull
  public final CircleImageView courseChapterImage;

  @NonNull
  public final TextView courseChapterName;

  @NonNull
  public final TextView courseLecturerName;

  private ChapterDataInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView courseChapterImage, @NonNull TextView courseChapterName,
      @NonNull TextView courseLecturerName) {
    this.rootView = rootView;
    this.courseChapterImage = courseChapterImage;
    this.courseChapterName = courseChapterName;
    this.courseLecturerName = courseLecturerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterDataInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterDataInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here. Attaching happens below and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.chapter_data_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterDataInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so a break leaves it holding the missing view's id. For
    // example, if course_lecturer_name is absent, the first two lookups succeed and the message
    // names course_lecturer_name.
    missingId: {
      id = R.id.course_chapter_image;
      CircleImageView courseChapterImage = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterImage == null) {
        break missingId;
      }

      id = R.id.course_chapter_name;
      TextView courseChapterName = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterName == null) {
        break missingId;
      }

      id = R.id.course_lecturer_name;
      TextView courseLecturerName = ViewBindings.findChildViewById(rootView, id);
      if (courseLecturerName == null) {
        break missingId;
      }

      return new ChapterDataInfoBinding((RelativeLayout) rootView, courseChapterImage,
          courseChapterName, courseLecturerName);
    }
    // Converts the int id into its package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
