/*
 * Gives typed access to the views of the change_password layout: a button, an error text, two
 * password input layouts and a title. Both inflate overloads build the view tree and pass its root
 * to bind. A caller that already holds an inflated view can call bind directly. bind either
 * returns a binding whose view fields are all non-null or throws, naming the first required id it
 * could not find.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.project.emlenotes.R;

public final class ChangePasswordBinding implements ViewBinding {
  /**
   * Filled only from the view passed to bind, which casts it, so the layout's root must be a
   * RelativeLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button changeBtn;

  @NonNull
  public final TextView msgError;

  @NonNull
  public final TextInputLayout newPassword;

  @NonNull
  public final TextInputLayout oldPassword;

  @NonNull
  public final TextView title;

  private ChangePasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button changeBtn,
      @NonNull TextView msgError, @NonNull TextInputLayout newPassword,
      @NonNull TextInputLayout oldPassword, @NonNull TextView title) {
    this.rootView = rootView;
    this.changeBtn = changeBtn;
    this.msgError = msgError;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false uses parent only for layout parameters. The view is added
    // afterwards when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the id of the view that
    // was missing. If msg_error is absent, change_btn is found first, then the break fires and the
    // message ends with a name like <package>:id/msg_error.
    missingId: {
      id = R.id.change_btn;
      Button changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.msg_error;
      TextView msgError = ViewBindings.findChildViewById(rootView, id);
      if (msgError == null) {
        break missingId;
      }

      id = R.id.new_password;
      TextInputLayout newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.old_password;
      TextInputLayout oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ChangePasswordBinding((RelativeLayout) rootView, changeBtn, msgError, newPassword,
          oldPassword, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
