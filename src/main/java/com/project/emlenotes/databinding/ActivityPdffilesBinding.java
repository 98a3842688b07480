/*
 * Wraps the activity_pdffiles layout. inflate builds the tree, and bind looks up the file
 * RecyclerView and the progress bar by id. Both are returned with the RelativeLayout root, or bind
 * throws NullPointerException naming the first id that was not found.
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
 * Binding for the list of exam PDF files of one year and type.
 */
public final class ActivityPdffilesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView pdfsFileRv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private; bind is the only caller, and it passes only views it found.
   */
  private ActivityPdffilesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView pdfsFileRv, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.pdfsFileRv = pdfsFileRv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdffilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdffilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_pdffiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdffilesBinding bind(@NonNull View rootView) {
    int id;
    // id holds each id as it is tried. pdfs_file_rv comes first, so it is the one reported when
    // both views are missing.
    missingId: {
      id = R.id.pdfs_file_rv;
      RecyclerView pdfsFileRv = ViewBindings.findChildViewById(rootView, id);
      if (pdfsFileRv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's root is a RelativeLayout.
      return new ActivityPdffilesBinding((RelativeLayout) rootView, pdfsFileRv, progressBar);
    }
    // Example: with pdfs_file_rv absent, the message ends in id/pdfs_file_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
