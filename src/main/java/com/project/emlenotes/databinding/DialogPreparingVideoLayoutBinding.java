/*
 * Binds the dialog_preparing_video_layout resource, a CardView root holding a LinearLayout, a
 * Button, three TextViews and a LinearProgressIndicator. inflate builds the tree and passes its
 * root to bind, which resolves all six children by ID in declaration order. A binding is returned
 * only when every lookup succeeds; otherwise a NullPointerException names the first missing ID, so
 * no field of a returned instance is null.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.project.emlenotes.R;

public final class DialogPreparingVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout bytesInfo;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView downloadedBytes;

  /**
   * Typed as the Material LinearProgressIndicator, so callers can use its own methods without
   * casting.
   */
  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalBytes;

  private DialogPreparingVideoLayoutBinding(@NonNull CardView rootView,
      @NonNull LinearLayout bytesInfo, @NonNull Button cancel, @NonNull TextView downloadedBytes,
      @NonNull LinearProgressIndicator progress, @NonNull TextView title,
      @NonNull TextView totalBytes) {
    this.rootView = rootView;
    this.bytesInfo = bytesInfo;
    this.cancel = cancel;
    this.downloadedBytes = downloadedBytes;
    this.progress = progress;
    this.title = title;
    this.totalBytes = totalBytes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreparingVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams, and whoever
    // adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreparingVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_preparing_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreparingVideoLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The lookups are ordered and stop at the first miss. If only totalBytes is absent, the five
    // lookups before it succeed and the block exits with R.id.totalBytes.
    missingId: {
      id = R.id.bytes_info;
      LinearLayout bytesInfo = ViewBindings.findChildViewById(rootView, id);
      if (bytesInfo == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.downloadedBytes;
      TextView downloadedBytes = ViewBindings.findChildViewById(rootView, id);
      if (downloadedBytes == null) {
        break missingId;
      }

      id = R.id.progress;
      // Assigning the result to LinearProgressIndicator casts the found view, so a view of another
      // class under progress throws ClassCastException rather than the missing-view error.
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalBytes;
      TextView totalBytes = ViewBindings.findChildViewById(rootView, id);
      if (totalBytes == null) {
        break missingId;
      }

      return new DialogPreparingVideoLayoutBinding((CardView) rootView, bytesInfo, cancel,
          downloadedBytes, progress, title, totalBytes);
    }
    // getResourceName converts the numeric id to its package:type/entry name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
