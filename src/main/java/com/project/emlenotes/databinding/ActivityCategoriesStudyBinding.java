/*
 * Wraps the activity_categories_study layout. inflate builds the view tree and passes its root to
 * bind. bind finds the RecyclerView and the progress bar by id and stores them in final fields
 * next to the root. bind also works on a tree inflated elsewhere, and it throws rather than return
 * a binding with views missing.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.emlenotes.R;

/**
 * Binding for the category list used both for study runs and for previous exams: a RecyclerView and
 * a progress bar over it.
 */
public final class ActivityCategoriesStudyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView categoriesRv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind after both lookups have succeeded, and the fields
   * never change after that.
   */
  private ActivityCategoriesStudyBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView categoriesRv, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.categoriesRv = categoriesRv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoriesStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent exists to turn the root's layout_ attributes into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoriesStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind() always receives this layout's own root.
    View root = inflater.inflate(R.layout.activity_categories_study, parent, false);
    // A null parent with attachToParent true throws NullPointerException on this call, so
    // attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoriesStudyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. Lookups
    // run in field order and stop at the first one not found.
    missingId: {
      id = R.id.categories_rv;
      RecyclerView categoriesRv = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new ActivityCategoriesStudyBinding((RelativeLayout) rootView, categoriesRv,
          progressBar);
    }
    // Example: with progress_bar absent, getResourceName gives the full name ending in
    // id/progress_bar, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
