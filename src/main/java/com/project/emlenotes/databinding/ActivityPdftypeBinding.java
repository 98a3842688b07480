/*
 * Wraps the activity_pdftype layout. inflate builds the tree, and bind finds the three type cards
 * by id and returns them with the LinearLayout root. A missing card ends bind with a
 * NullPointerException that names its id.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.emlenotes.R;

/**
 * Binding for the choice of PDF type for a year: three cards, model, trial and official.
 */
public final class ActivityPdftypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView model;

  @NonNull
  public final CardView official;

  @NonNull
  public final CardView trial;

  /**
   * Private: the three cards are set once, from bind's lookups.
   */
  private ActivityPdftypeBinding(@NonNull LinearLayout rootView, @NonNull CardView model,
      @NonNull CardView official, @NonNull CardView trial) {
    this.rootView = rootView;
    this.model = model;
    this.official = official;
    this.trial = trial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdftypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdftypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_pdftype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdftypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go model, official, trial, which is not the order the cards are listed in above.
    // When several cards are absent, the message names the earliest in lookup order; for example,
    // official is reported before trial.
    missingId: {
      id = R.id.model;
      // A view under model that is not a CardView throws ClassCastException here, before the other
      // cards are checked.
      CardView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.official;
      CardView official = ViewBindings.findChildViewById(rootView, id);
      if (official == null) {
        break missingId;
      }

      id = R.id.trial;
      CardView trial = ViewBindings.findChildViewById(rootView, id);
      if (trial == null) {
        break missingId;
      }

      // The root of activity_pdftype is a LinearLayout; any other root fails this cast.
      return new ActivityPdftypeBinding((LinearLayout) rootView, model, official, trial);
    }
    // Example: without trial, the message ends in id/trial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
