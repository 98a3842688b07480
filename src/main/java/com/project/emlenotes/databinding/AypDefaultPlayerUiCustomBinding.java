/*
 * Gives typed access to the ayp_default_player_ui_custom layout, which exposes only its
 * FrameLayout root and no child views. The inflate overloads inflate the layout and pass it to
 * bind, which checks the root for null and wraps it.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.project.emlenotes.R;

public final class AypDefaultPlayerUiCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AypDefaultPlayerUiCustomBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AypDefaultPlayerUiCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AypDefaultPlayerUiCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ayp_default_player_ui_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AypDefaultPlayerUiCustomBinding bind(@NonNull View rootView) {
    // With no children to look up, the only required check is that a root was passed. A null root
    // fails here with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a FrameLayout. Any other type throws ClassCastException.
    return new AypDefaultPlayerUiCustomBinding((FrameLayout) rootView);
  }
}
