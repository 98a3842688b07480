/*
 * Inflates or wraps the activity_demo_exam layout and exposes sixteen of its views as typed
 * fields: the answers list, question card and text, question number, navigation buttons,
 * show-answer and show-description buttons, save image, timer, end-session text, progress bar and
 * a SmallBangView from the hanks bang library. Both inflate overloads pass the inflated root to
 * bind, which looks each id up once in a fixed order and builds the holder only if all are found.
 * Callers use the fields directly instead of repeated tree searches, and getRoot returns the
 * RelativeLayout at the top.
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

public final class ActivityDemoExamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView answers;

  @NonNull
  public final TextView endSession;

  /**
   * Typed to the library's SmallBangView, so the view under like_heart must be that class; the
   * lookup's generic result is cast on assignment and a different view type throws
   * ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final SmallBangView likeHeart;

  /**
   * Declared as plain View, so whatever view type carries the line id satisfies the lookup.
   */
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

  private ActivityDemoExamBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView answers, @NonNull TextView endSession,
      @NonNull SmallBangView likeHeart, @NonNull View line, @NonNull ImageButton nextBtn,
      @NonNull ImageButton previousBtn, @NonNull ProgressBar progressBar,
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
  public static ActivityDemoExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so inflate returns the layout root and
    // not parent; parent only supplies layout params and the add is done separately below.
    View root = inflater.inflate(R.layout.activity_demo_exam, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoExamBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // The block ends in a return, so the code after it runs only through a break; one failed
    // lookup skips all later ones and no partial binding is built.
    missingId: {
      id = R.id.answers;
      // Each lookup's result is cast to the declared type on assignment, so a view with the right
      // id but the wrong class throws ClassCastException here instead of breaking out.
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

      // The cast needs the view given to bind to be a RelativeLayout; otherwise ClassCastException
      // is thrown.
      return new ActivityDemoExamBinding((RelativeLayout) rootView, answers, endSession, likeHeart,
          line, nextBtn, previousBtn, progressBar, question, questionCard, questionNum,
          relativeLayout, saveQuestion, scrollView, showAnswer, showDescription, timer);
    }
    // Converts the int id to its package:type/entry name so the message names the view; an id
    // unknown to these resources makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as NullPointerException carrying the resource name, not as a null
    // return, so bind never hands back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
