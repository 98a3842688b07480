/*
 * Binds the activity_show_question layout to typed references to six child views plus its
 * SwipeRefreshLayout root. inflate inflates the layout and passes it to bind, or bind is called on
 * an already inflated view. Each id is looked up in order and the first missing one ends bind with
 * a NullPointerException. The root does double duty, held both as rootView and as swipeRefresh.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.emlenotes.R;

public final class ActivityShowQuestionBinding implements ViewBinding {
  /**
   * Same object as swipeRefresh; getRoot returns it.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView answersRv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView question;

  @NonNull
  public final FrameLayout questionCard;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView showDescription;

  /**
   * Not looked up by id: bind stores the root view itself here.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityShowQuestionBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView answersRv, @NonNull ProgressBar progressBar,
      @NonNull TextView question, @NonNull FrameLayout questionCard,
      @NonNull ScrollView scrollView, @NonNull TextView showDescription,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.answersRv = answersRv;
    this.progressBar = progressBar;
    this.question = question;
    this.questionCard = questionCard;
    this.scrollView = scrollView;
    this.showDescription = showDescription;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent; a
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_show_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowQuestionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: a null lookup breaks to the throw below with id naming the missing view; the
    // root itself is not searched for.
    missingId: {
      id = R.id.answers_rv;
      RecyclerView answersRv = ViewBindings.findChildViewById(rootView, id);
      if (answersRv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.question_card;
      FrameLayout questionCard = ViewBindings.findChildViewById(rootView, id);
      if (questionCard == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.show_description;
      TextView showDescription = ViewBindings.findChildViewById(rootView, id);
      if (showDescription == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, so the root cannot be found by id; it is
      // taken by a cast, which throws ClassCastException if the root is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // The root is cast a second time here, so rootView and swipeRefresh end up as the same
      // object.
      return new ActivityShowQuestionBinding((SwipeRefreshLayout) rootView, answersRv, progressBar,
          question, questionCard, scrollView, showDescription, swipeRefresh);
    }
    // Only a break reaches here, so id holds the resource of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
