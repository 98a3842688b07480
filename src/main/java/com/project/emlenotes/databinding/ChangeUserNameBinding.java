/*
 * Gives typed access to the views of the change_user_name layout: cancel and save TextViews, plus
 * first, middle and last name inputs. Each name input is reachable through both a TextInputLayout
 * field and a TextInputEditText field. Inflation always ends in bind, which looks up all eight
 * children in a fixed order. It returns a binding only when every child is present, and otherwise
 * throws with the resource name of the first one missing. All fields are assigned once in the
 * private constructor.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.project.emlenotes.R;

public final class ChangeUserNameBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a layout whose root has another type fails
   * there rather than at a later field access.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * The TextInputLayout and the TextInputEditText for one name come from separate id lookups. Text
   * typed by the user is read through the TextField field, while this layout field carries the
   * Material hint and error display.
   */
  @NonNull
  public final TextInputLayout firstName;

  @NonNull
  public final TextInputEditText firstNameTextField;

  @NonNull
  public final TextInputLayout lastName;

  @NonNull
  public final TextInputEditText lastNameTextField;

  @NonNull
  public final TextInputLayout middleName;

  @NonNull
  public final TextInputEditText middleNameTextField;

  @NonNull
  public final TextView saveChangesBtn;

  private ChangeUserNameBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextInputLayout firstName, @NonNull TextInputEditText firstNameTextField,
      @NonNull TextInputLayout lastName, @NonNull TextInputEditText lastNameTextField,
      @NonNull TextInputLayout middleName, @NonNull TextInputEditText middleNameTextField,
      @NonNull TextView saveChangesBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.firstName = firstName;
    this.firstNameTextField = firstNameTextField;
    this.lastName = lastName;
    this.lastNameTextField = lastNameTextField;
    this.middleName = middleName;
    this.middleNameTextField = middleNameTextField;
    this.saveChangesBtn = saveChangesBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation. When attachToParent is true, the
    // view is added by hand after inflating, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.change_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeUserNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written, and the first null leaves the block. For example, if
    // middle_name_text_field is missing, the first six lookups succeed, id holds
    // R.id.middle_name_text_field, and save_changes_btn is never searched.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputLayout firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_text_field;
      TextInputEditText firstNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextField == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputLayout lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_text_field;
      TextInputEditText lastNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextField == null) {
        break missingId;
      }

      id = R.id.middle_name;
      TextInputLayout middleName = ViewBindings.findChildViewById(rootView, id);
      if (middleName == null) {
        break missingId;
      }

      id = R.id.middle_name_text_field;
      TextInputEditText middleNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (middleNameTextField == null) {
        break missingId;
      }

      id = R.id.save_changes_btn;
      TextView saveChangesBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesBtn == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views, so every field of the new
      // binding is set.
      return new ChangeUserNameBinding((LinearLayout) rootView, cancelBtn, firstName,
          firstNameTextField, lastName, lastNameTextField, middleName, middleNameTextField,
          saveChangesBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the thrown
    // NullPointerException says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
