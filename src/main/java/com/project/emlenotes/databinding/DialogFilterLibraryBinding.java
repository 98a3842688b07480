/*
 * Wraps the dialog_filter_library resource, whose root is a CardView, and exposes no child views,
 * only the root through getRoot. inflate builds the tree and passes its root to bind, which only
 * checks the root for null and casts it.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.project.emlenotes.R;

public final class DialogFilterLibraryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private DialogFilterLibraryBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_filter_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterLibraryBinding bind(@NonNull View rootView) {
    // bind looks up no children, so this null check is its only validation. The cast below still
    // requires the root to be a CardView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogFilterLibraryBinding((CardView) rootView);
  }
}
