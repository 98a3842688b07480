/*
 * Binds the sign-up second page layout. It inflates R.layout.activity_sign_up_second_page or
 * accepts an existing root, then finds by id its three Spinner views, the layouts and icons around
 * them, the back button and the CircularProgressButton. Both inflate overloads feed bind, which
 * alone calls the private constructor, so a returned binding always has every field filled.
 * Lookups run in a fixed order, and the first one that returns null stops the binding with a
 * NullPointerException naming that id.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.project.emlenotes.R;

public final class ActivitySignUpSecondPageBinding implements ViewBinding {
  /**
   * The root must be a ScrollView, because bind casts to it before constructing.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The field names keep their capitalised form as declared. The lookups use the ids
   * R.id.Spinner_faculty, R.id.Spinner_Grade and R.id.Spinner_university, and their differing case
   * must match the layout exactly.
   */
  @NonNull
  public final Spinner SpinnerFaculty;

  @NonNull
  public final Spinner SpinnerGrade;

  @NonNull
  public final Spinner SpinnerUniversity;

  @NonNull
  public final LinearLayout constraintLayout1;

  @NonNull
  public final LinearLayout constraintLayout2;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView facultyIcon;

  @NonNull
  public final LinearLayout facultyLayout;

  @NonNull
  public final TextView gainMoreFeatures;

  @NonNull
  public final ImageView gradeIcon;

  @NonNull
  public final LinearLayout gradeLayout;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final TextView signuptext;

  @NonNull
  public final CircularProgressButton studentRegistration;

  @NonNull
  public final ImageView universityIcon;

  @NonNull
  public final LinearLayout universityLayout;

  /**
   * Private and only reachable from bind. Parameters of the same type, such as the five
   * LinearLayouts, depend on bind passing them in exactly this order.
   */
  private ActivitySignUpSecondPageBinding(@NonNull ScrollView rootView,
      @NonNull Spinner SpinnerFaculty, @NonNull Spinner SpinnerGrade,
      @NonNull Spinner SpinnerUniversity, @NonNull LinearLayout constraintLayout1,
      @NonNull LinearLayout constraintLayout2, @NonNull TextView description,
      @NonNull ImageView facultyIcon, @NonNull LinearLayout facultyLayout,
      @NonNull TextView gainMoreFeatures, @NonNull ImageView gradeIcon,
      @NonNull LinearLayout gradeLayout, @NonNull ImageButton ivBack, @NonNull TextView signuptext,
      @NonNull CircularProgressButton studentRegistration, @NonNull ImageView universityIcon,
      @NonNull LinearLayout universityLayout) {
    this.rootView = rootView;
    this.SpinnerFaculty = SpinnerFaculty;
    this.SpinnerGrade = SpinnerGrade;
    this.SpinnerUniversity = SpinnerUniversity;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.description = description;
    this.facultyIcon = facultyIcon;
    this.facultyLayout = facultyLayout;
    this.gainMoreFeatures = gainMoreFeatures;
    this.gradeIcon = gradeIcon;
    this.gradeLayout = gradeLayout;
    this.ivBack = ivBack;
    this.signuptext = signuptext;
    this.studentRegistration = studentRegistration;
    this.universityIcon = universityIcon;
    this.universityLayout = universityLayout;
  }

  /**
   * Returns the ScrollView root that bind cast and stored.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpSecondPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpSecondPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_sign_up_second_page, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpSecondPageBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure path after the labeled block can report
    // it.
    int id;
    missingId: {
      // This is the first of sixteen lookups. The block is exited at the first null result, so
      // later ids are not checked.
      id = R.id.Spinner_faculty;
      Spinner SpinnerFaculty = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerFaculty == null) {
        break missingId;
      }

      id = R.id.Spinner_Grade;
      Spinner SpinnerGrade = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerGrade == null) {
        break missingId;
      }

      id = R.id.Spinner_university;
      Spinner SpinnerUniversity = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerUniversity == null) {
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

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.faculty_icon;
      ImageView facultyIcon = ViewBindings.findChildViewById(rootView, id);
      if (facultyIcon == null) {
        break missingId;
      }

      id = R.id.faculty_layout;
      LinearLayout facultyLayout = ViewBindings.findChildViewById(rootView, id);
      if (facultyLayout == null) {
        break missingId;
      }

      id = R.id.gain_more_features;
      TextView gainMoreFeatures = ViewBindings.findChildViewById(rootView, id);
      if (gainMoreFeatures == null) {
        break missingId;
      }

      id = R.id.grade_icon;
      ImageView gradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (gradeIcon == null) {
        break missingId;
      }

      id = R.id.grade_layout;
      LinearLayout gradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradeLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.signuptext;
      TextView signuptext = ViewBindings.findChildViewById(rootView, id);
      if (signuptext == null) {
        break missingId;
      }

      // Each view's declared type must match the layout; a different view class under this id
      // fails with ClassCastException at this assignment.
      id = R.id.student_registration;
      CircularProgressButton studentRegistration = ViewBindings.findChildViewById(rootView, id);
      if (studentRegistration == null) {
        break missingId;
      }

      id = R.id.university_icon;
      ImageView universityIcon = ViewBindings.findChildViewById(rootView, id);
      if (universityIcon == null) {
        break missingId;
      }

      id = R.id.university_layout;
      LinearLayout universityLayout = ViewBindings.findChildViewById(rootView, id);
      if (universityLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The root cast can still throw
      // ClassCastException if the layout's top element is not a ScrollView.
      return new ActivitySignUpSecondPageBinding((ScrollView) rootView, SpinnerFaculty, SpinnerGrade,
          SpinnerUniversity, constraintLayout1, constraintLayout2, description, facultyIcon,
          facultyLayout, gainMoreFeatures, gradeIcon, gradeLayout, ivBack, signuptext,
          studentRegistration, universityIcon, universityLayout);
    }
    // For example, a layout without grade_layout leaves id at R.id.grade_layout, and the message
    // becomes "Missing required view with ID:" followed by <package>:id/grade_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
