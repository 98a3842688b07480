package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.project.emlenotes.R;

/**
 * Binding for the attachment viewer: an ImageView for image attachments, the PDF view for
 * documents, a progress bar, and the overlay layout whose text label carries the user's name and
 * email across the page.
 */
public final class ActivityPdfactivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Covers the whole screen; its size bounds the moving user_data_tv label.
   */
  @NonNull
  public final RelativeLayout userDataRelativeLayout;

  @NonNull
  public final TextView userDataTv;

  private ActivityPdfactivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull PDFView pdfView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout userDataRelativeLayout, @NonNull TextView userDataTv) {
    this.rootView = rootView;
    this.img = img;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.userDataRelativeLayout = userDataRelativeLayout;
    this.userDataTv = userDataTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so bind() always gets the layout's RelativeLayout. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdfactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five required lookups. id is reassigned before each one, so the throw names the first missing
   * view in the order img, pdf_view, progress_bar, user_data_relative_layout, user_data_tv.
   */
  @NonNull
  public static ActivityPdfactivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Typed as the PDF view class, so the layout must use that widget under pdf_view.
      id = R.id.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // The progress_bar id also appears in other layouts, but this lookup only searches under
      // this root.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.user_data_relative_layout;
      RelativeLayout userDataRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDataRelativeLayout == null) {
        break missingId;
      }

      // Searched from the root, not from userDataRelativeLayout, so binding succeeds wherever the
      // label sits under the root.
      id = R.id.user_data_tv;
      TextView userDataTv = ViewBindings.findChildViewById(rootView, id);
      if (userDataTv == null) {
        break missingId;
      }

      // All five views exist; the root cast fails unless it is a RelativeLayout.
      return new ActivityPdfactivityBinding((RelativeLayout) rootView, img, pdfView, progressBar,
          userDataRelativeLayout, userDataTv);
    }
    // Example message: Missing required view with ID: com.project.emlenotes:id/img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
