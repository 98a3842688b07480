/*
 * Gives typed access to five TextViews of the revision_card layout, whose root is a CardView:
 * answeredQuestions, date, name, score and txt. bind is the one place the views are located,
 * reached directly or from either inflate overload. It throws at the first missing id, so no field
 * is ever null.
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

public final class RevisionCardBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView. bind casts the passed root to this type only after all five
   * children are found.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView answeredQuestions;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView txt;

  private RevisionCardBinding(@NonNull CardView rootView, @NonNull TextView answeredQuestions,
      @NonNull TextView date, @NonNull TextView name, @NonNull TextView score,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.answeredQuestions = answeredQuestions;
    this.date = date;
    this.name = name;
    this.score = score;
    this.txt = txt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RevisionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevisionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the card root itself. A non-null parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.revision_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevisionCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // With date missing, answered_questions is found, id becomes R.id.date, the lookup returns
    // null and the block exits. The error names date, and the name, score and txt lookups are
    // skipped.
    missingId: {
      id = R.id.answered_questions;
      TextView answeredQuestions = ViewBindings.findChildViewById(rootView, id);
      if (answeredQuestions == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new RevisionCardBinding((CardView) rootView, answeredQuestions, date, name, score, txt);
    }
    // Turns the failing int id into its resource name for the message. Only the first missing id
    // is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
