/*
 * Gives typed access to the views of the activity_verify_code layout: an email label, an image
 * inside a card, a PIN entry view, a send button and two titles. Both inflate overloads inflate
 * the layout and pass the result to bind. bind requires all seven children to be present and
 * otherwise throws, naming the first one it could not find. The top view must be a RelativeLayout,
 * because bind casts it to build the holder.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.project.emlenotes.R;

public final class ActivityVerifyCodeBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot. Unlike some sibling bindings, it has no public field of
   * its own.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CardView imgLayout;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final Button send;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  private ActivityVerifyCodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView email,
      @NonNull ImageView img, @NonNull CardView imgLayout, @NonNull PinView pinView,
      @NonNull Button send, @NonNull TextView title, @NonNull TextView title2) {
    this.rootView = rootView;
    this.email = email;
    this.img = img;
    this.imgLayout = imgLayout;
    this.pinView = pinView;
    this.send = send;
    this.title = title;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attaching is done afterwards and only on request, so bind always
    // receives the layout's root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out leaves the ID of the first missing child.
    // For example, if only pin_view is absent, email, img and img_layout pass, and the error names
    // pin_view.
    missingId: {
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_layout;
      CardView imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.pin_view;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // The cast happens only after every child was found. A root of another type throws
      // ClassCastException here, not the missing-view exception.
      return new ActivityVerifyCodeBinding((RelativeLayout) rootView, email, img, imgLayout,
          pinView, send, title, title2);
    }
    // Only a break reaches this line. Here id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
