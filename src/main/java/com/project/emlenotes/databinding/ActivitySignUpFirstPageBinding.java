/*
 * Binds the sign-up first page layout. It either inflates R.layout.activity_sign_up_first_page or
 * accepts a root that is already inflated, looks up every required child view by id, and exposes
 * each one as a public final field, so callers reach views without findViewById. Both inflate
 * overloads end in bind, and bind is the only path to the private constructor, so an instance
 * exists only when every lookup succeeded. A missing view makes bind throw a NullPointerException
 * naming the resource id instead of returning a partly filled binding.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.project.emlenotes.R;

/**
 * Instances never change: every field is final and set once, so a binding stays tied to the view
 * tree it was built from, and a new tree needs a new inflate or bind call.
 */
public final class ActivitySignUpFirstPageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Bind casts the root to ScrollView, so the layout's
   * top element must be a ScrollView or a subclass.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below holds a view that bind found under the root. Since bind refuses to
   * construct when any lookup is null, callers can use these fields without null checks.
   */
  @NonNull
  public final ConstraintLayout birthday;

  @NonNull
  public final TextView birthdayError;

  @NonNull
  public final TextView birthdayTxt;

  @NonNull
  public final TextInputLayout confirmPassword;

  @NonNull
  public final ImageView confirmPasswordEye;

  @NonNull
  public final TextInputEditText confirmPasswordTf;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed LinearLayout as declared. The id it is looked up by must name a LinearLayout in the
   * layout, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout constraintLayout1;

  @NonNull
  public final LinearLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * This type comes from the br.com.simplepass loading-button library, so the layout must use that
   * custom view under this id.
   */
  @NonNull
  public final CircularProgressButton continueBtn;

  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TextInputEditText emailTf;

  @NonNull
  public final ImageView facultyIcon;

  @NonNull
  public final TextView gainMoreFeatures;

  @NonNull
  public final RelativeLayout goToLogin;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView loginTxt;

  @NonNull
  public final TextInputLayout name;

  @NonNull
  public final TextInputEditText nameTf;

  @NonNull
  public final TextInputLayout password;

  @NonNull
  public final ImageView passwordConfirmChecker;

  @NonNull
  public final ImageView passwordEye;

  @NonNull
  public final ImageView passwordStrengthChecker;

  @NonNull
  public final TextInputEditText passwordTf;

  @NonNull
  public final TextInputLayout phone;

  @NonNull
  public final TextInputEditText phoneTf;

  @NonNull
  public final TextView signuptext;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Private so that only bind can construct. The argument order must match the order in which bind
   * passes its locals: several parameters share a type, so a swap would still compile but wire the
   * wrong view into a field.
   */
  private ActivitySignUpFirstPageBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout birthday, @NonNull TextView birthdayError,
      @NonNull TextView birthdayTxt, @NonNull TextInputLayout confirmPassword,
      @NonNull ImageView confirmPasswordEye, @NonNull TextInputEditText confirmPasswordTf,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout constraintLayout1,
      @NonNull LinearLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayout4, @NonNull CircularProgressButton continueBtn,
      @NonNull TextInputLayout email, @NonNull TextInputEditText emailTf,
      @NonNull ImageView facultyIcon, @NonNull TextView gainMoreFeatures,
      @NonNull RelativeLayout goToLogin, @NonNull ImageButton ivBack, @NonNull TextView login,
      @NonNull TextView loginTxt, @NonNull TextInputLayout name, @NonNull TextInputEditText nameTf,
      @NonNull TextInputLayout password, @NonNull ImageView passwordConfirmChecker,
      @NonNull ImageView passwordEye, @NonNull ImageView passwordStrengthChecker,
      @NonNull TextInputEditText passwordTf, @NonNull TextInputLayout phone,
      @NonNull TextInputEditText phoneTf, @NonNull TextView signuptext, @NonNull TextView textView3,
      @NonNull TextView textView4) {
    // Plain assignments with no checks. Non-null values are guaranteed because bind breaks out on
    // any null lookup before reaching the constructor.
    this.rootView = rootView;
    this.birthday = birthday;
    this.birthdayError = birthdayError;
    this.birthdayTxt = birthdayTxt;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordEye = confirmPasswordEye;
    this.confirmPasswordTf = confirmPasswordTf;
    this.constraintLayout = constraintLayout;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.continueBtn = continueBtn;
    this.email = email;
    this.emailTf = emailTf;
    this.facultyIcon = facultyIcon;
    this.gainMoreFeatures = gainMoreFeatures;
    this.goToLogin = goToLogin;
    this.ivBack = ivBack;
    this.login = login;
    this.loginTxt = loginTxt;
    this.name = name;
    this.nameTf = nameTf;
    this.password = password;
    this.passwordConfirmChecker = passwordConfirmChecker;
    this.passwordEye = passwordEye;
    this.passwordStrengthChecker = passwordStrengthChecker;
    this.passwordTf = passwordTf;
    this.phone = phone;
    this.phoneTf = phoneTf;
    this.signuptext = signuptext;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  /**
   * Returns the same ScrollView that bind received. Java allows this covariant return in place of
   * ViewBinding's View type, so callers get a ScrollView without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root receives no layout params derived from
   * a container.
   */
  @NonNull
  public static ActivitySignUpFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it. Attaching
    // is always deferred with false so that the attach step below stays explicit.
    View root = inflater.inflate(R.layout.activity_sign_up_first_page, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; for example, inflate(inflater, null, true) throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root that already contains the layout's views, such as one from inflate. It accepts
   * any View, but the final cast requires a ScrollView.
   */
  @NonNull
  public static ActivitySignUpFirstPageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // The labeled block works as a forward jump. Each failed lookup breaks to the error code after
    // the block, while success reaches the return inside it, so the error code never runs.
    missingId: {
      // Each step writes id before looking it up, which lets the error message name the exact
      // missing view. Lookups run in this fixed order, so when several views are missing only the
      // first one here is reported.
      id = R.id.birthday;
      ConstraintLayout birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthday_error;
      TextView birthdayError = ViewBindings.findChildViewById(rootView, id);
      if (birthdayError == null) {
        break missingId;
      }

      id = R.id.birthday_txt;
      TextView birthdayTxt = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTxt == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      TextInputLayout confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.confirm_password_eye;
      ImageView confirmPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEye == null) {
        break missingId;
      }

      id = R.id.confirm_password_tf;
      TextInputEditText confirmPasswordTf = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTf == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      LinearLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      LinearLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      CircularProgressButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_tf;
      TextInputEditText emailTf = ViewBindings.findChildViewById(rootView, id);
      if (emailTf == null) {
        break missingId;
      }

      id = R.id.faculty_icon;
      ImageView facultyIcon = ViewBindings.findChildViewById(rootView, id);
      if (facultyIcon == null) {
        break missingId;
      }

      id = R.id.gain_more_features;
      TextView gainMoreFeatures = ViewBindings.findChildViewById(rootView, id);
      if (gainMoreFeatures == null) {
        break missingId;
      }

      id = R.id.goToLogin;
      RelativeLayout goToLogin = ViewBindings.findChildViewById(rootView, id);
      if (goToLogin == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_txt;
      TextView loginTxt = ViewBindings.findChildViewById(rootView, id);
      if (loginTxt == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_tf;
      TextInputEditText nameTf = ViewBindings.findChildViewById(rootView, id);
      if (nameTf == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_confirm_checker;
      ImageView passwordConfirmChecker = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmChecker == null) {
        break missingId;
      }

      id = R.id.password_eye;
      ImageView passwordEye = ViewBindings.findChildViewById(rootView, id);
      if (passwordEye == null) {
        break missingId;
      }

      id = R.id.password_strength_checker;
      ImageView passwordStrengthChecker = ViewBindings.findChildViewById(rootView, id);
      if (passwordStrengthChecker == null) {
        break missingId;
      }

      id = R.id.password_tf;
      TextInputEditText passwordTf = ViewBindings.findChildViewById(rootView, id);
      if (passwordTf == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_tf;
      TextInputEditText phoneTf = ViewBindings.findChildViewById(rootView, id);
      if (phoneTf == null) {
        break missingId;
      }

      id = R.id.signuptext;
      TextView signuptext = ViewBindings.findChildViewById(rootView, id);
      if (signuptext == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // This is the last lookup; getting past this check means all lookups returned views.
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView, even though every
      // child was found.
      return new ActivitySignUpFirstPageBinding((ScrollView) rootView, birthday, birthdayError,
          birthdayTxt, confirmPassword, confirmPasswordEye, confirmPasswordTf, constraintLayout,
          constraintLayout1, constraintLayout2, constraintLayout3, constraintLayout4, continueBtn,
          email, emailTf, facultyIcon, gainMoreFeatures, goToLogin, ivBack, login, loginTxt, name,
          nameTf, password, passwordConfirmChecker, passwordEye, passwordStrengthChecker,
          passwordTf, phone, phoneTf, signuptext, textView3, textView4);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry. For
    // example, if birthday is found but birthday_error is not, id still holds R.id.birthday_error
    // and the message ends with <package>:id/birthday_error.
    String missingId = rootView.getResources().getResourceName(id);
    // The local string reuses the label's name, which Java allows because labels and variables
    // live in separate namespaces. Throwing here rather than returning null keeps bind's @NonNull
    // result true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
