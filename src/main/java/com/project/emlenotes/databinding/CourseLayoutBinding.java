/*
 * Holds typed references to the views of the course_layout resource, whose RelativeLayout root
 * contains a LinearLayout, two TextViews and a RecyclerView. Callers can call inflate, which
 * builds the view tree and hands its root to bind, or they can call bind directly on a tree they
 * already inflated. bind looks up each child by ID and either returns a filled instance or throws,
 * so a returned instance never holds a null field.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.emlenotes.R;

public final class CourseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chapterData;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final RecyclerView coursesRecyclerview;

  @NonNull
  public final TextView seeMore;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private CourseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chapterData, @NonNull TextView courseName,
      @NonNull RecyclerView coursesRecyclerview, @NonNull TextView seeMore) {
    this.rootView = rootView;
    this.chapterData = chapterData;
    this.courseName = courseName;
    this.coursesRecyclerview = coursesRecyclerview;
    this.seeMore = seeMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become LayoutParams for that parent,
    // but attach is false so the inflater returns this layout's root rather than the parent.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.course_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.chapter_data;
      LinearLayout chapterData = ViewBindings.findChildViewById(rootView, id);
      if (chapterData == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.courses_recyclerview;
      RecyclerView coursesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (coursesRecyclerview == null) {
        break missingId;
      }

      id = R.id.see_more;
      TextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      return new CourseLayoutBinding((RelativeLayout) rootView, chapterData, courseName,
          coursesRecyclerview, seeMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
