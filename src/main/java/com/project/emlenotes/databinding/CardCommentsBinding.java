package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.project.emlenotes.R;

/**
 * card_comments has no views with IDs to bind, so only the root CardView is kept.
 */
public final class CardCommentsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private CardCommentsBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is a separate step and, when asked, needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.card_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nothing is looked up, so unlike the bindings with ids, a null root fails here by name rather
   * than later.
   */
  @NonNull
  public static CardCommentsBinding bind(@NonNull View rootView) {
    // With no ids to look up, only the root itself is checked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a CardView.
    return new CardCommentsBinding((CardView) rootView);
  }
}
