/*
 * Gives typed access to five children of the questions_info_card layout, whose root is a CardView:
 * card, question, questionNum, saveQuestion and status. Inflating and binding are separate steps,
 * so bind also works on a root inflated by other means. bind checks the five ids in field order
 * and throws on the first one absent, so an instance never holds a null view.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.emlenotes.R;

public final class QuestionsInfoCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * card is a RelativeLayout found under the root, a different view from the CardView that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout card;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView questionNum;

  @NonNull
  public final ImageView saveQuestion;

  @NonNull
  public final TextView status;

  private QuestionsInfoCardBinding(@NonNull CardView rootView, @NonNull RelativeLayout card,
      @NonNull TextView question, @NonNull TextView questionNum, @NonNull ImageView saveQuestion,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.card = card;
    this.question = question;
    this.questionNum = questionNum;
    this.saveQuestion = saveQuestion;
    this.status = status;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionsInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionsInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the card root. A given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.questions_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionsInfoCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // If save_question were missing, card, question and question_num are found first and id is
    // left at R.id.save_question. The block then exits, the error names that entry, and status is
    // never looked up.
    missingId: {
      id = R.id.card;
      RelativeLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.question_num;
      TextView questionNum = ViewBindings.findChildViewById(rootView, id);
      if (questionNum == null) {
        break missingId;
      }

      id = R.id.save_question;
      ImageView saveQuestion = ViewBindings.findChildViewById(rootView, id);
      if (saveQuestion == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Runs only when all five lookups returned non-null views. The CardView cast is the last
      // check.
      return new QuestionsInfoCardBinding((CardView) rootView, card, question, questionNum,
          saveQuestion, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
