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
 * card_placeholder_item is a grey loading card with no views that have IDs, so only the root
 * CardView is kept. recycle_placeholder_item includes it twice and binds each copy through this
 * class.
 */
public final class CardPlaceholderItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private CardPlaceholderItemBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes are not turned into layout params. Use the
   * three-argument form when a parent exists.
   */
  @NonNull
  public static CardPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_placeholder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Called once for each included copy. Each binding wraps only that copy's root, so the two share
   * no views.
   */
  @NonNull
  public static CardPlaceholderItemBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the ID lookups.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // An include's android:id replaces the root's id but not its type, so the root is still a
    // CardView.
    return new CardPlaceholderItemBinding((CardView) rootView);
  }
}
