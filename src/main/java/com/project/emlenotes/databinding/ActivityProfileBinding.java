/*
 * Wraps the activity_profile layout. inflate builds the tree, and bind looks up fourteen views by
 * id: three spinners, nine text views, one image view, one button and the round profile image.
 * They are kept in public final fields and returned with the LinearLayout root. bind stops at the
 * first view not found and throws a NullPointerException naming it. A view of the wrong class
 * throws ClassCastException at its lookup, so a returned binding always has every field filled
 * with the declared type.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.emlenotes.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the profile screen: the user's picture, name, email and phone, the grade, university
 * and faculty texts with the spinners that change them, and the save and back controls. The spinner
 * ids keep the capitalised spelling the sign-up page uses.
 */
public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names keep the capital letter and case of their ids, so the three spinners sort ahead of
   * the lower-case fields.
   */
  @NonNull
  public final Spinner SpinnerFaculty;

  @NonNull
  public final Spinner SpinnerGrade;

  @NonNull
  public final Spinner SpinnerUniversity;

  /**
   * Declared as TextView, so a Button or EditText under change_image would still bind, since both
   * extend TextView.
   */
  @NonNull
  public final TextView changeImage;

  @NonNull
  public final TextView editUserName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Button saveChanges;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userFaculty;

  @NonNull
  public final TextView userGrade;

  /**
   * The round image view class from the imported circleimageview library. A plain ImageView under
   * user_image fails the cast in bind.
   */
  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPhone;

  @NonNull
  public final TextView userUniversity;

  /**
   * Private, and called only by bind. Its fourteen view arguments follow the same order as the
   * fields.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull Spinner SpinnerFaculty,
      @NonNull Spinner SpinnerGrade, @NonNull Spinner SpinnerUniversity,
      @NonNull TextView changeImage, @NonNull TextView editUserName, @NonNull ImageView ivBack,
      @NonNull Button saveChanges, @NonNull TextView userEmail, @NonNull TextView userFaculty,
      @NonNull TextView userGrade, @NonNull CircleImageView userImage, @NonNull TextView userName,
      @NonNull TextView userPhone, @NonNull TextView userUniversity) {
    this.rootView = rootView;
    this.SpinnerFaculty = SpinnerFaculty;
    this.SpinnerGrade = SpinnerGrade;
    this.SpinnerUniversity = SpinnerUniversity;
    this.changeImage = changeImage;
    this.editUserName = editUserName;
    this.ivBack = ivBack;
    this.saveChanges = saveChanges;
    this.userEmail = userEmail;
    this.userFaculty = userFaculty;
    this.userGrade = userGrade;
    this.userImage = userImage;
    this.userName = userName;
    this.userPhone = userPhone;
    this.userUniversity = userUniversity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams at inflation. addView below requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the fourteen lookups, so after a break it names the one that
    // failed. Lookups run in field order, and only the first missing view is ever reported.
    missingId: {
      id = R.id.Spinner_faculty;
      // Spinner_faculty is tried first, so a layout lacking every view reports this id.
      Spinner SpinnerFaculty = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerFaculty == null) {
        break missingId;
      }

      // The grade spinner's id is spelled Spinner_Grade, unlike its two siblings.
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

      id = R.id.change_image;
      TextView changeImage = ViewBindings.findChildViewById(rootView, id);
      if (changeImage == null) {
        break missingId;
      }

      id = R.id.edit_user_name;
      // As with change_image, any TextView subclass under edit_user_name is accepted.
      TextView editUserName = ViewBindings.findChildViewById(rootView, id);
      if (editUserName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.save_changes;
      // save_changes must be a Button or one of its subclasses, or this assignment throws
      // ClassCastException.
      Button saveChanges = ViewBindings.findChildViewById(rootView, id);
      if (saveChanges == null) {
        break missingId;
      }

      id = R.id.user_email;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_faculty;
      TextView userFaculty = ViewBindings.findChildViewById(rootView, id);
      if (userFaculty == null) {
        break missingId;
      }

      id = R.id.user_grade;
      TextView userGrade = ViewBindings.findChildViewById(rootView, id);
      if (userGrade == null) {
        break missingId;
      }

      id = R.id.user_image;
      // The result is cast to CircleImageView, so this lookup fails with ClassCastException rather
      // than a break if another view class holds the id.
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_phone;
      TextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      id = R.id.user_university;
      TextView userUniversity = ViewBindings.findChildViewById(rootView, id);
      if (userUniversity == null) {
        break missingId;
      }

      // Reached once all fourteen views are found; the root must be a LinearLayout.
      return new ActivityProfileBinding((LinearLayout) rootView, SpinnerFaculty, SpinnerGrade,
          SpinnerUniversity, changeImage, editUserName, ivBack, saveChanges, userEmail, userFaculty,
          userGrade, userImage, userName, userPhone, userUniversity);
    }
    // Example: with the grade spinner absent, the message ends in id/Spinner_Grade, keeping the
    // id's own case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
