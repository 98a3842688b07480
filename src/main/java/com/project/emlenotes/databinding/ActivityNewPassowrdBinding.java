/*
 * Wraps the activity_new_passowrd layout. inflate creates the tree, and bind finds the one button
 * by id and returns it with the RelativeLayout root, or throws NullPointerException if it is
 * absent.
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

import com.project.emlenotes.R;

/**
 * Binding for the new-password screen, whose only view with an id is the send button.
 */
public final class ActivityNewPassowrdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button send;

  /**
   * Private, so the send field is set only from bind's successful lookup.
   */
  private ActivityNewPassowrdBinding(@NonNull RelativeLayout rootView, @NonNull Button send) {
    this.rootView = rootView;
    this.send = send;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPassowrdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPassowrdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_new_passowrd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPassowrdBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id never changes after this point.
    missingId: {
      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout makes this cast throw ClassCastException,
      // even though send was found.
      return new ActivityNewPassowrdBinding((RelativeLayout) rootView, send);
    }
    // Only send can be missing here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
