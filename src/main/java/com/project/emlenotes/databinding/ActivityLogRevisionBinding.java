/*
 * Holds typed references for a layout whose root is a SwipeRefreshLayout containing a progress bar
 * and a list. Inflating passes the tree to bind. Bind finds progress_bar and then
 * revision_recycle_view under the root, and throws a NullPointerException naming the first absent
 * id. The root also serves as the swipeRefresh field.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.emlenotes.R;

public final class ActivityLogRevisionBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revisionRecycleView;

  /**
   * The same object getRoot returns. It is cast from the root because the child lookup never
   * matches the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityLogRevisionBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revisionRecycleView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.revisionRecycleView = revisionRecycleView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogRevisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Even when not attaching, parent is used
   * for the root's layout params.
   */
  @NonNull
  public static ActivityLogRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_log_revision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogRevisionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // progress_bar is tried first, so with both views absent the message names progress_bar rather
    // than revision_recycle_view.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revision_recycle_view;
      RecyclerView revisionRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (revisionRecycleView == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, after both lookups have
      // succeeded.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new ActivityLogRevisionBinding((SwipeRefreshLayout) rootView, progressBar,
          revisionRecycleView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
