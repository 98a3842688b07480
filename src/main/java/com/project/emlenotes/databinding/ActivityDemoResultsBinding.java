/*
 * Inflates or wraps the activity_demo_results layout and exposes its result text views, the two
 * inner RelativeLayouts and a SwagPoints view from the app's exams package as typed fields. Both
 * inflate overloads send the inflated root to bind, which looks up every id in a fixed order and
 * creates the holder only when all ten views exist. Callers then read the fields directly, and
 * getRoot returns the RelativeLayout at the top of the layout.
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

import com.project.emlenotes.R;
import com.project.emlenotes.ui.exams.SwagPoints;

public final class ActivityDemoResultsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allQuestions;

  @NonNull
  public final TextView correctAnswers;

  @NonNull
  public final RelativeLayout resultLayout;

  @NonNull
  public final TextView score1;

  @NonNull
  public final RelativeLayout scoreLayout;

  /**
   * Typed to the app's SwagPoints class, so the view under seekbar_point must be that type for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final SwagPoints seekbarPoint;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView wrongAnswers;

  private ActivityDemoResultsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allQuestions, @NonNull TextView correctAnswers,
      @NonNull RelativeLayout resultLayout, @NonNull TextView score1,
      @NonNull RelativeLayout scoreLayout, @NonNull SwagPoints seekbarPoint, @NonNull TextView txt1,
      @NonNull TextView txt2, @NonNull TextView txt3, @NonNull TextView wrongAnswers) {
    this.rootView = rootView;
    this.allQuestions = allQuestions;
    this.correctAnswers = correctAnswers;
    this.resultLayout = resultLayout;
    this.score1 = score1;
    this.scoreLayout = scoreLayout;
    this.seekbarPoint = seekbarPoint;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.wrongAnswers = wrongAnswers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout params are applied and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root even with a parent; parent
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_demo_results, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoResultsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // The block always ends in a return, so the code after it runs only via a break; a failed
    // lookup skips every later one.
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

      id = R.id.result_layout;
      RelativeLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.score1;
      TextView score1 = ViewBindings.findChildViewById(rootView, id);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.score_layout;
      RelativeLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.seekbar_point;
      // The generic lookup result is cast on assignment, so a view with this id that is not a
      // SwagPoints throws ClassCastException instead of breaking out.
      SwagPoints seekbarPoint = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPoint == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.wrong_answers;
      TextView wrongAnswers = ViewBindings.findChildViewById(rootView, id);
      if (wrongAnswers == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other view type throws ClassCastException.
      return new ActivityDemoResultsBinding((RelativeLayout) rootView, allQuestions, correctAnswers,
          resultLayout, score1, scoreLayout, seekbarPoint, txt1, txt2, txt3, wrongAnswers);
    }
    // getResourceName supplies the id's package:type/entry name for the message and throws
    // Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
