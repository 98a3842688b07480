/*
 * Binds the activity_settings layout to typed, non-null references to twenty-four of its child
 * views and its RelativeLayout root. inflate inflates the layout and passes the result to bind,
 * and bind can also be called on a view inflated elsewhere. bind resolves every id in one fixed
 * order and calls the private constructor only when each lookup returned a view. Most fields come
 * in triples sharing a prefix, a RelativeLayout, an ImageView and a TextView, with ivBack,
 * offlineCheckBox and topLayout standing alone, and the language triple named langImg, langTxt and
 * languageLayout.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.emlenotes.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The inflated or supplied root, cast to RelativeLayout in bind; getRoot returns it and it is
   * the one field not found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every field below, set once in the constructor and never reassigned, so a binding keeps
   * pointing at the views it was built from.
   */
  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final RelativeLayout deviceLayout;

  @NonNull
  public final TextView deviceTxt;

  @NonNull
  public final ImageView downloadImg;

  @NonNull
  public final RelativeLayout downloadLayout;

  @NonNull
  public final TextView downloadTxt;

  @NonNull
  public final ImageView generalImg;

  @NonNull
  public final RelativeLayout generalLayout;

  @NonNull
  public final TextView generalTxt;

  /**
   * A lone ImageView, not part of any prefixed triple.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView langImg;

  @NonNull
  public final TextView langTxt;

  @NonNull
  public final RelativeLayout languageLayout;

  @NonNull
  public final ImageView modulesImg;

  @NonNull
  public final RelativeLayout modulesLayout;

  @NonNull
  public final TextView modulesTxt;

  /**
   * The only CheckBox in this binding; bind needs it to be a CheckBox, or the assignment of the
   * lookup result throws ClassCastException.
   */
  @NonNull
  public final CheckBox offlineCheckBox;

  @NonNull
  public final ImageView offlineImg;

  @NonNull
  public final RelativeLayout offlineLayout;

  @NonNull
  public final TextView offlineTxt;

  @NonNull
  public final ImageView securityImg;

  @NonNull
  public final RelativeLayout securityLayout;

  @NonNull
  public final TextView securityTxt;

  /**
   * Found by lookup like the others, so it is a descendant of the root and never the root itself.
   */
  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Private, so every instance comes from bind and holds all twenty-four views.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deviceImg,
      @NonNull RelativeLayout deviceLayout, @NonNull TextView deviceTxt,
      @NonNull ImageView downloadImg, @NonNull RelativeLayout downloadLayout,
      @NonNull TextView downloadTxt, @NonNull ImageView generalImg,
      @NonNull RelativeLayout generalLayout, @NonNull TextView generalTxt,
      @NonNull ImageView ivBack, @NonNull ImageView langImg, @NonNull TextView langTxt,
      @NonNull RelativeLayout languageLayout, @NonNull ImageView modulesImg,
      @NonNull RelativeLayout modulesLayout, @NonNull TextView modulesTxt,
      @NonNull CheckBox offlineCheckBox, @NonNull ImageView offlineImg,
      @NonNull RelativeLayout offlineLayout, @NonNull TextView offlineTxt,
      @NonNull ImageView securityImg, @NonNull RelativeLayout securityLayout,
      @NonNull TextView securityTxt, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.deviceImg = deviceImg;
    this.deviceLayout = deviceLayout;
    this.deviceTxt = deviceTxt;
    this.downloadImg = downloadImg;
    this.downloadLayout = downloadLayout;
    this.downloadTxt = downloadTxt;
    this.generalImg = generalImg;
    this.generalLayout = generalLayout;
    this.generalTxt = generalTxt;
    this.ivBack = ivBack;
    this.langImg = langImg;
    this.langTxt = langTxt;
    this.languageLayout = languageLayout;
    this.modulesImg = modulesImg;
    this.modulesLayout = modulesLayout;
    this.modulesTxt = modulesTxt;
    this.offlineCheckBox = offlineCheckBox;
    this.offlineImg = offlineImg;
    this.offlineLayout = offlineLayout;
    this.offlineTxt = offlineTxt;
    this.securityImg = securityImg;
    this.securityLayout = securityLayout;
    this.securityTxt = securityTxt;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root narrowed to RelativeLayout, which the override's return type allows.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attachToRoot false gives the root layout params suited
    // to parent without adding it yet.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: any null lookup breaks to the throw below with id still set to the failing
    // resource, so only the first missing view is reported. Example: if offline_check_box and
    // top_layout are both absent, sixteen lookups succeed, the seventeenth breaks, and the message
    // names offline_check_box.
    missingId: {
      id = R.id.device_img;
      // findChildViewById searches inside rootView, so every view here must exist in the layout
      // under exactly this id; a renamed id in the layout makes bind throw.
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.device_layout;
      RelativeLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.device_txt;
      TextView deviceTxt = ViewBindings.findChildViewById(rootView, id);
      if (deviceTxt == null) {
        break missingId;
      }

      id = R.id.download_img;
      ImageView downloadImg = ViewBindings.findChildViewById(rootView, id);
      if (downloadImg == null) {
        break missingId;
      }

      id = R.id.download_layout;
      RelativeLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.download_txt;
      TextView downloadTxt = ViewBindings.findChildViewById(rootView, id);
      if (downloadTxt == null) {
        break missingId;
      }

      id = R.id.general_img;
      ImageView generalImg = ViewBindings.findChildViewById(rootView, id);
      if (generalImg == null) {
        break missingId;
      }

      id = R.id.general_layout;
      RelativeLayout generalLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalLayout == null) {
        break missingId;
      }

      id = R.id.general_txt;
      TextView generalTxt = ViewBindings.findChildViewById(rootView, id);
      if (generalTxt == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lang_img;
      ImageView langImg = ViewBindings.findChildViewById(rootView, id);
      if (langImg == null) {
        break missingId;
      }

      id = R.id.lang_txt;
      TextView langTxt = ViewBindings.findChildViewById(rootView, id);
      if (langTxt == null) {
        break missingId;
      }

      id = R.id.language_layout;
      RelativeLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.modules_img;
      ImageView modulesImg = ViewBindings.findChildViewById(rootView, id);
      if (modulesImg == null) {
        break missingId;
      }

      id = R.id.modules_layout;
      RelativeLayout modulesLayout = ViewBindings.findChildViewById(rootView, id);
      if (modulesLayout == null) {
        break missingId;
      }

      id = R.id.modules_txt;
      TextView modulesTxt = ViewBindings.findChildViewById(rootView, id);
      if (modulesTxt == null) {
        break missingId;
      }

      // The generic result is cast to CheckBox at this assignment, so a view of another class
      // under this id throws ClassCastException instead of returning null.
      id = R.id.offline_check_box;
      CheckBox offlineCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (offlineCheckBox == null) {
        break missingId;
      }

      id = R.id.offline_img;
      ImageView offlineImg = ViewBindings.findChildViewById(rootView, id);
      if (offlineImg == null) {
        break missingId;
      }

      id = R.id.offline_layout;
      RelativeLayout offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }

      id = R.id.offline_txt;
      TextView offlineTxt = ViewBindings.findChildViewById(rootView, id);
      if (offlineTxt == null) {
        break missingId;
      }

      id = R.id.security_img;
      ImageView securityImg = ViewBindings.findChildViewById(rootView, id);
      if (securityImg == null) {
        break missingId;
      }

      id = R.id.security_layout;
      RelativeLayout securityLayout = ViewBindings.findChildViewById(rootView, id);
      if (securityLayout == null) {
        break missingId;
      }

      id = R.id.security_txt;
      TextView securityTxt = ViewBindings.findChildViewById(rootView, id);
      if (securityTxt == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast fails with
      // ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ActivitySettingsBinding((RelativeLayout) rootView, deviceImg, deviceLayout,
          deviceTxt, downloadImg, downloadLayout, downloadTxt, generalImg, generalLayout,
          generalTxt, ivBack, langImg, langTxt, languageLayout, modulesImg, modulesLayout,
          modulesTxt, offlineCheckBox, offlineImg, offlineLayout, offlineTxt, securityImg,
          securityLayout, securityTxt, topLayout);
    }
    // Only a break reaches here, so id is the resource that was missing; getResourceName turns it
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
