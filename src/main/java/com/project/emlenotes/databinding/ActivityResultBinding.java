/*
 * Wraps the activity_result layout. inflate builds the tree, and bind looks up six views by id:
 * four text views, the revision button and the custom SwagPoints dial. They are returned with the
 * RelativeLayout root. The first missing id ends bind with a NullPointerException, so callers get
 * either every view or an exception.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.emlenotes.R;
import com.project.emlenotes.ui.exams.SwagPoints;

/**
 * Binding for the exam result screen: the animated score dial and its percentage, the correct,
 * wrong and total counts, and the button that opens the revision of the exam.
 */
public final class ActivityResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each count field is declared as TextView, so any TextView subclass under its id is accepted.
   */
  @NonNull
  public final TextView allQuestions;

  @NonNull
  public final TextView correctAnswers;

  @NonNull
  public final Button revisionBtn;

  @NonNull
  public final TextView score1;

  /**
   * The app's own SwagPoints dial; the layout must use that class under seekbar_point.
   */
  @NonNull
  public final SwagPoints seekbarPoint;

  @NonNull
  public final TextView wrongAnswers;

  /**
   * Private; bind calls it only after all six lookups have returned non-null.
   */
  private ActivityResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView allQuestions,
      @NonNull TextView correctAnswers, @NonNull Button revisionBtn, @NonNull TextView score1,
      @NonNull SwagPoints seekbarPoint, @NonNull TextView wrongAnswers) {
    this.rootView = rootView;
    this.allQuestions = allQuestions;
    this.correctAnswers = correctAnswers;
    this.revisionBtn = revisionBtn;
    this.score1 = score1;
    this.seekbarPoint = seekbarPoint;
    this.wrongAnswers = wrongAnswers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. With attachToParent true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress. Lookups run all_questions, correct_answers, revision_btn,
    // score1, seekbar_point, wrong_answers, stopping at the first miss.
    missingId: {
      id = R.id.all_questions;
      TextView allQuestions = ViewBindings.findChildViewById(rootView, id);
      if (allQuestions == null) {
        break missingId;
      }

      id = R.id.correct_answers;
      TextView correctAnswers = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswers == null) {
        break missingId;
      }

      id = R.id.revision_btn;
      Button revisionBtn = ViewBindings.findChildViewById(rootView, id);
      if (revisionBtn == null) {
        break missingId;
      }

      id = R.id.score1;
      TextView score1 = ViewBindings.findChildViewById(rootView, id);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.seekbar_point;
      // If seekbar_point holds a view of another class, ClassCastException is thrown here, before
      // wrong_answers is checked at all.
      SwagPoints seekbarPoint = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPoint == null) {
        break missingId;
      }

      id = R.id.wrong_answers;
      TextView wrongAnswers = ViewBindings.findChildViewById(rootView, id);
      if (wrongAnswers == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new ActivityResultBinding((RelativeLayout) rootView, allQuestions, correctAnswers,
          revisionBtn, score1, seekbarPoint, wrongAnswers);
    }
    // Example: with score1 absent, the message ends in id/score1, and seekbar_point and
    // wrong_answers are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
