/*
 * Gives typed access to three children of the report_dialog layout, a RelativeLayout root: the
 * sendBtn Button, the text TextInputEditText and the textInput TextInputLayout. Both inflate
 * overloads route through bind, which finds all three by id before the private constructor runs.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.project.emlenotes.R;

public final class ReportDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button sendBtn;

  /**
   * text and textInput are separate lookups under their own ids. bind fails if either id is
   * absent, however the two views are nested in the layout.
   */
  @NonNull
  public final TextInputEditText text;

  @NonNull
  public final TextInputLayout textInput;

  private ReportDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button sendBtn,
      @NonNull TextInputEditText text, @NonNull TextInputLayout textInput) {
    this.rootView = rootView;
    this.sendBtn = sendBtn;
    this.text = text;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root. When attaching is requested, it is
    // done by addView below.
    View root = inflater.inflate(R.layout.report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // If text were missing, sendBtn is found and id is left at R.id.text. The error then names
      // that entry without trying textInput.
      id = R.id.sendBtn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.text;
      TextInputEditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textInput;
      TextInputLayout textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      return new ReportDialogBinding((RelativeLayout) rootView, sendBtn, text, textInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
