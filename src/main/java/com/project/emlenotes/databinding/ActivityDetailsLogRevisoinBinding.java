/*
 * Holds typed references to the views of a layout whose root is a swipe-to-refresh container with
 * a list and a progress bar inside it. Both inflate calls build the tree and pass it to bind. Bind
 * looks up each required child by id and throws, naming the id, if one is absent. getRoot and
 * swipeRefresh return the same root object.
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

public final class ActivityDetailsLogRevisoinBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView logDetailsRv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Taken from the root by cast, not by lookup, because the child search only looks below the
   * root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityDetailsLogRevisoinBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView logDetailsRv, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.logDetailsRv = logDetailsRv;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsLogRevisoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Inflating with attach set to false still
   * lets parent supply the root's layout params before it is added.
   */
  @NonNull
  public static ActivityDetailsLogRevisoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_details_log_revisoin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsLogRevisoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are tried in field order, so if log_details_rv and progress_bar are both absent, the
    // message names log_details_rv.
    missingId: {
      id = R.id.log_details_rv;
      RecyclerView logDetailsRv = ViewBindings.findChildViewById(rootView, id);
      if (logDetailsRv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // A root that is not a SwipeRefreshLayout throws ClassCastException here, after both lookups
      // have passed.
      return new ActivityDetailsLogRevisoinBinding((SwipeRefreshLayout) rootView, logDetailsRv,
          progressBar, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
