/*
 * Wraps the custom_ui_layout resource, whose FrameLayout root holds a RelativeLayout and a
 * TextView that callers reach through the two public fields. inflate creates the tree and
 * delegates to bind, which finds both children by ID or throws, naming the first one it could not
 * find.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.emlenotes.R;

public final class CustomUiLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout userDataRelativeLayoutYoutube;

  @NonNull
  public final TextView userDataTvYoutube;

  private CustomUiLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout userDataRelativeLayoutYoutube, @NonNull TextView userDataTvYoutube) {
    this.rootView = rootView;
    this.userDataRelativeLayoutYoutube = userDataRelativeLayoutYoutube;
    this.userDataTvYoutube = userDataTvYoutube;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomUiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomUiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_ui_layout, parent, false);
    // The inflater was told not to attach, so the root is added here when asked, and parent must
    // then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomUiLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The lookups run in declaration order, so if both children are missing, only
    // user_data_relative_layout_youtube is reported.
    missingId: {
      id = R.id.user_data_relative_layout_youtube;
      RelativeLayout userDataRelativeLayoutYoutube = ViewBindings.findChildViewById(rootView, id);
      if (userDataRelativeLayoutYoutube == null) {
        break missingId;
      }

      id = R.id.user_data_tv_youtube;
      TextView userDataTvYoutube = ViewBindings.findChildViewById(rootView, id);
      if (userDataTvYoutube == null) {
        break missingId;
      }

      return new CustomUiLayoutBinding((FrameLayout) rootView, userDataRelativeLayoutYoutube,
          userDataTvYoutube);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, which gives a readable
    // message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
