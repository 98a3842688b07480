/*
 * Inflates the card_categories_study layout or wraps an existing copy of it, and looks up its six
 * id'd views once so row code can set the name and counts without repeated findViewById calls.
 * Both inflate overloads end in bind, which checks every view and fails on the first missing id.
 * The instance holds only final references, so it keeps no state beyond the view tree it was
 * given.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.emlenotes.R;

/**
 * Binding for one category row: its name, and the All, Answered and New counts, where the All and
 * New counts sit in their own tappable cards.
 */
public final class CardCategoriesStudyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final CardView allCrd;

  @NonNull
  public final TextView answered;

  @NonNull
  public final TextView name;

  @NonNull
  public final CardView newCrd;

  @NonNull
  public final TextView newq;

  private CardCategoriesStudyBinding(@NonNull CardView rootView, @NonNull TextView all,
      @NonNull CardView allCrd, @NonNull TextView answered, @NonNull TextView name,
      @NonNull CardView newCrd, @NonNull TextView newq) {
    this.rootView = rootView;
    this.all = all;
    this.allCrd = allCrd;
    this.answered = answered;
    this.name = name;
    this.newCrd = newCrd;
    this.newq = newq;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCategoriesStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCategoriesStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; RecyclerView attaches the row itself.
    View root = inflater.inflate(R.layout.card_categories_study, parent, false);
    // attachToParent true needs a non-null parent; with null, parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCategoriesStudyBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Lookups run in field order and the first null leaves the block; if both name and newq were
    // absent, only name would be reported.
    missingId: {
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.all_crd;
      CardView allCrd = ViewBindings.findChildViewById(rootView, id);
      if (allCrd == null) {
        break missingId;
      }

      id = R.id.answered;
      TextView answered = ViewBindings.findChildViewById(rootView, id);
      if (answered == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.new_crd;
      CardView newCrd = ViewBindings.findChildViewById(rootView, id);
      if (newCrd == null) {
        break missingId;
      }

      id = R.id.newq;
      TextView newq = ViewBindings.findChildViewById(rootView, id);
      if (newq == null) {
        break missingId;
      }

      // All six views exist; the root must be a CardView.
      return new CardCategoriesStudyBinding((CardView) rootView, all, allCrd, answered, name,
          newCrd, newq);
    }
    // getResourceName gives the full package:type/entry form, so a layout without the New card
    // yields a message ending in id/new_crd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
