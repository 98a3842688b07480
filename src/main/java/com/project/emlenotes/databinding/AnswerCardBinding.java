/*
 * Gives typed access to the answer_card layout, whose top view is a MaterialCardView holding an
 * answer text, an answer number and a RelativeLayout. The inflate overloads inflate the layout and
 * call bind. bind looks up the three children by ID and throws, naming the first one missing. The
 * card itself is exposed twice: through getRoot and through the cardView field.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.project.emlenotes.R;

public final class AnswerCardBinding implements ViewBinding {
  /**
   * The same object as cardView. Both are assigned from rootView in bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView answerNum;

  @NonNull
  public final RelativeLayout answerView;

  @NonNull
  public final MaterialCardView cardView;

  private AnswerCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView answer,
      @NonNull TextView answerNum, @NonNull RelativeLayout answerView,
      @NonNull MaterialCardView cardView) {
    this.rootView = rootView;
    this.answer = answer;
    this.answerNum = answerNum;
    this.answerView = answerView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so bind gets the card itself. When
    // attachToParent is set, the card is added to parent afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run answer, answer_num, answer_view. id is set before each one, so a break reports
    // the first that is absent.
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.answer_num;
      TextView answerNum = ViewBindings.findChildViewById(rootView, id);
      if (answerNum == null) {
        break missingId;
      }

      id = R.id.answer_view;
      RelativeLayout answerView = ViewBindings.findChildViewById(rootView, id);
      if (answerView == null) {
        break missingId;
      }

      // The card is taken from the root by cast rather than searched for, because
      // findChildViewById only looks below rootView. A root of another type throws
      // ClassCastException.
      MaterialCardView cardView = (MaterialCardView) rootView;

      return new AnswerCardBinding((MaterialCardView) rootView, answer, answerNum, answerView,
          cardView);
    }
    // Only a break reaches this line. id is then the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
