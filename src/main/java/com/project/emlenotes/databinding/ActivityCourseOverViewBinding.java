/*
 * Inflates or wraps the activity_course_over_view layout and exposes its recycler view, image,
 * scroll view, text views, linear layout and progress bar as typed fields. The view with id
 * chapter_data is not kept as a plain view but wrapped in its own ChapterDataInfoBinding, so the
 * nested layout's views are reached through that object. Both inflate overloads hand the inflated
 * root to bind, which checks every id in a fixed order and builds the holder only when none is
 * missing.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.emlenotes.R;

public final class ActivityCourseOverViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding for the included chapter_data layout rather than the raw view, so its children
   * are reached as chapterData's own fields.
   */
  @NonNull
  public final ChapterDataInfoBinding chapterData;

  @NonNull
  public final RecyclerView chaptersRecycleView;

  @NonNull
  public final ImageView courseImg;

  @NonNull
  public final ScrollView coursePart;

  @NonNull
  public final TextView courseTable;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final TextView noTopics;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityCourseOverViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ChapterDataInfoBinding chapterData,
      @NonNull RecyclerView chaptersRecycleView, @NonNull ImageView courseImg,
      @NonNull ScrollView coursePart, @NonNull TextView courseTable,
      @NonNull LinearLayout linearContent, @NonNull TextView noTopics,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.chapterData = chapterData;
    this.chaptersRecycleView = chaptersRecycleView;
    this.courseImg = courseImg;
    this.coursePart = coursePart;
    this.courseTable = courseTable;
    this.linearContent = linearContent;
    this.noTopics = noTopics;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseOverViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root is inflated without a parent's layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseOverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself even when parent is
    // given; parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_course_over_view, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException, since addView
      // is called on parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseOverViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // The labeled block ends in a return, so the throw below runs only after a break; later
    // lookups are skipped once one fails.
    missingId: {
      id = R.id.chapter_data;
      // Typed as plain View because only ChapterDataInfoBinding needs to know the nested layout's
      // structure.
      View chapterData = ViewBindings.findChildViewById(rootView, id);
      if (chapterData == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever ChapterDataInfoBinding.bind does with this
      // view happens before any later id is checked.
      ChapterDataInfoBinding binding_chapterData = ChapterDataInfoBinding.bind(chapterData);

      id = R.id.chapters_recycle_view;
      RecyclerView chaptersRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (chaptersRecycleView == null) {
        break missingId;
      }

      id = R.id.course_img;
      ImageView courseImg = ViewBindings.findChildViewById(rootView, id);
      if (courseImg == null) {
        break missingId;
      }

      id = R.id.course_part;
      ScrollView coursePart = ViewBindings.findChildViewById(rootView, id);
      if (coursePart == null) {
        break missingId;
      }

      id = R.id.course_table;
      TextView courseTable = ViewBindings.findChildViewById(rootView, id);
      if (courseTable == null) {
        break missingId;
      }

      id = R.id.linear_content;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.no_topics;
      TextView noTopics = ViewBindings.findChildViewById(rootView, id);
      if (noTopics == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityCourseOverViewBinding((RelativeLayout) rootView, binding_chapterData,
          chaptersRecycleView, courseImg, coursePart, courseTable, linearContent, noTopics,
          progressBar);
    }
    // getResourceName gives the id's package:type/entry form for the message and throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
