/*
 * Binds the activity_session_exam layout to typed, non-null references to sixteen of its child
 * views plus its RelativeLayout root. Callers either go through inflate, which inflates the layout
 * and hands the new view to bind, or pass an already inflated view straight to bind. bind looks
 * the ids up in a fixed order and builds an instance only when every lookup succeeds, so no field
 * of a constructed binding is null. The first missing id ends the call with a NullPointerException
 * naming that resource instead.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.emlenotes.R;

import xyz.hanks.library.bang.SmallBangView;

public final class ActivitySessionExamBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to RelativeLayout; unlike the other fields it is never looked
   * up by id, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView answers;

  @NonNull
  public final TextView endSession;

  @NonNull
  public final SmallBangView likeHeart;

  @NonNull
  public final View line;

  @NonNull
  public final ImageButton nextBtn;

  @NonNull
  public final ImageButton previousBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView question;

  @NonNull
  public final CardView questionCard;

  @NonNull
  public final TextView questionNum;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView saveQuestion;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button showAnswer;

  @NonNull
  public final Button showDescription;

  @NonNull
  public final TextView timer;

  /**
   * Private, so bind is the only caller, and an instance only ever exists once all sixteen views
   * were found.
   */
  private ActivitySessionExamBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView answers,
      @NonNull TextView endSession, @NonNull SmallBangView likeHeart, @NonNull View line,
      @NonNull ImageButton nextBtn, @NonNull ImageButton previousBtn, @NonNull ProgressBar progressBar,
      @NonNull TextView question, @NonNull CardView questionCard, @NonNull TextView questionNum,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageView saveQuestion,
      @NonNull ScrollView scrollView, @NonNull Button showAnswer, @NonNull Button showDescription,
      @NonNull TextView timer) {
    this.rootView = rootView;
    this.answers = answers;
    this.endSession = endSession;
    this.likeHeart = likeHeart;
    this.line = line;
    this.nextBtn = nextBtn;
    this.previousBtn = previousBtn;
    this.progressBar = progressBar;
    this.question = question;
    this.questionCard = questionCard;
    this.questionNum = questionNum;
    this.relativeLayout = relativeLayout;
    this.saveQuestion = saveQuestion;
    this.scrollView = scrollView;
    this.showAnswer = showAnswer;
    this.showDescription = showDescription;
    this.timer = timer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_session_exam, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionExamBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: a failed lookup breaks straight to the throw after the block, leaving in id
    // the resource that was not found. Example: if show_answer is absent, the first thirteen
    // lookups succeed, id stays R.id.show_answer, and the message ends with that resource's full
    // name.
    missingId: {
      id = R.id.answers;
      // findChildViewById is generic, so the result is cast to RecyclerView at this assignment; a
      // view with this id but another class fails with ClassCastException rather than giving null.
      RecyclerView answers = ViewBindings.findChildViewById(rootView, id);
      if (answers == null) {
        break missingId;
      }

      id = R.id.end_session;
      TextView endSession = ViewBindings.findChildViewById(rootView, id);
      if (endSession == null) {
        break missingId;
      }

      id = R.id.like_heart;
      SmallBangView likeHeart = ViewBindings.findChildViewById(rootView, id);
      if (likeHeart == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ImageButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.previous_btn;
      ImageButton previousBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousBtn == null) {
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
      CardView questionCard = ViewBindings.findChildViewById(rootView, id);
      if (questionCard == null) {
        break missingId;
      }

      id = R.id.question_num;
      TextView questionNum = ViewBindings.findChildViewById(rootView, id);
      if (questionNum == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.save_question;
      ImageView saveQuestion = ViewBindings.findChildViewById(rootView, id);
      if (saveQuestion == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.show_answer;
      Button showAnswer = ViewBindings.findChildViewById(rootView, id);
      if (showAnswer == null) {
        break missingId;
      }

      id = R.id.show_description;
      Button showDescription = ViewBindings.findChildViewById(rootView, id);
      if (showDescription == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null; the cast throws
      // ClassCastException if the root passed in is not a RelativeLayout.
      return new ActivitySessionExamBinding((RelativeLayout) rootView, answers, endSession,
          likeHeart, line, nextBtn, previousBtn, progressBar, question, questionCard, questionNum,
          relativeLayout, saveQuestion, scrollView, showAnswer, showDescription, timer);
    }
    // Only reached through a break, so id holds the id of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
