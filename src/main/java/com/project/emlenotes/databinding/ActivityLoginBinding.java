/*
 * Wraps the activity_login layout. inflate builds the tree, and bind collects six views by id: the
 * two input layouts, the inner email edit text, two text views and the login button. They are
 * stored in public final fields and returned with the ScrollView root. If any view is absent, the
 * whole bind fails with a NullPointerException that names the first missing id, so no half-filled
 * binding ever reaches a caller.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.project.emlenotes.R;

/**
 * Binding for the login screen. The email field is held both as its TextInputLayout (for errors)
 * and as the inner TextInputEditText (for the text); the password is held only as its layout, whose
 * getEditText() gives the text.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TextInputEditText emailText;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final Button loginBtn;

  /**
   * Its edit text has no id of its own; callers reach it through getEditText().
   */
  @NonNull
  public final TextInputLayout password;

  @NonNull
  public final TextView signUpWithEmail;

  /**
   * Private: the only way in is bind, which passes every argument only after its lookup returned
   * non-null.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull TextInputLayout email,
      @NonNull TextInputEditText emailText, @NonNull TextView forgetPassword,
      @NonNull Button loginBtn, @NonNull TextInputLayout password,
      @NonNull TextView signUpWithEmail) {
    this.rootView = rootView;
    this.email = email;
    this.emailText = emailText;
    this.forgetPassword = forgetPassword;
    this.loginBtn = loginBtn;
    this.password = password;
    this.signUpWithEmail = signUpWithEmail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Adding the
    // root to the parent is done separately below, and only on request.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The lookups below run in field order: email, email_text, forget_password, login_btn,
    // password, sign_up_with_email. The first one to come back null ends the block, and id still
    // names it.
    missingId: {
      id = R.id.email;
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_text;
      // Like every other view, this is searched from the root, without reference to the email
      // layout found above.
      TextInputEditText emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.forget_password;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.login_btn;
      // findChildViewById's result is cast to the declared type. If a view under login_btn is not
      // a Button, this assignment throws ClassCastException instead of breaking out.
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.sign_up_with_email;
      TextView signUpWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (signUpWithEmail == null) {
        break missingId;
      }

      // Every lookup succeeded. The root must be the layout's ScrollView.
      return new ActivityLoginBinding((ScrollView) rootView, email, emailText, forgetPassword,
          loginBtn, password, signUpWithEmail);
    }
    // Example: if both forget_password and login_btn are absent, only forget_password is reported,
    // because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
