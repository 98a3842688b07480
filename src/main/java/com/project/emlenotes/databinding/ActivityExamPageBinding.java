/*
 * Binds the views of an exam page whose root is a RelativeLayout holding a RecyclerView, several
 * TextViews and ImageButtons, a timer, and custom views from this app and from the xyz.hanks
 * library. Either inflate call creates the tree from activity_exam_page and hands it to bind. Bind
 * resolves fifteen children by id in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. Only a fully resolved set of views reaches the private
 * constructor, so every public field is non-null for the life of the binding.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.emlenotes.R;
import com.project.emlenotes.ui.exams.SwagPoints;

import xyz.hanks.library.bang.SmallBangView;

public final class ActivityExamPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RecyclerView with id answers. Bind gives it no adapter or layout manager, so callers must
   * set those.
   */
  @NonNull
  public final RecyclerView answers;

  @NonNull
  public final TextView endExam;

  @NonNull
  public final SmallBangView likeHeart;

  /**
   * Typed as a plain View, so a view of any class with id line satisfies bind.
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
  public final FrameLayout questionCard;

  @NonNull
  public final TextView questionNum;

  /**
   * A RelativeLayout below the root with id relativeLayout, separate from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView saveQuestion;

  @NonNull
  public final ScrollView scrollView;

  /**
   * SwagPoints comes from this app's ui.exams package. Bind treats it like any other required
   * child.
   */
  @NonNull
  public final SwagPoints seekbarPoint;

  @NonNull
  public final TextView timer;

  /**
   * Private and called only from bind, after every lookup has returned non-null.
   */
  private ActivityExamPageBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView answers,
      @NonNull TextView endExam, @NonNull SmallBangView likeHeart, @NonNull View line,
      @NonNull ImageButton nextBtn, @NonNull ImageButton previousBtn,
      @NonNull ProgressBar progressBar, @NonNull TextView question,
      @NonNull FrameLayout questionCard, @NonNull TextView questionNum,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageView saveQuestion,
      @NonNull ScrollView scrollView, @NonNull SwagPoints seekbarPoint, @NonNull TextView timer) {
    this.rootView = rootView;
    this.answers = answers;
    this.endExam = endExam;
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
    this.seekbarPoint = seekbarPoint;
    this.timer = timer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no layout params from a container and
   * is not attached.
   */
  @NonNull
  public static ActivityExamPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The layout is inflated unattached and
   * then added, so parent still sets its layout params.
   */
  @NonNull
  public static ActivityExamPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exam_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and the block is left at the first failure. With question and
    // timer both absent, question is the one reported.
    missingId: {
      id = R.id.answers;
      RecyclerView answers = ViewBindings.findChildViewById(rootView, id);
      if (answers == null) {
        break missingId;
      }

      id = R.id.end_exam;
      TextView endExam = ViewBindings.findChildViewById(rootView, id);
      if (endExam == null) {
        break missingId;
      }

      id = R.id.like_heart;
      // If the view with this id has another type, this line throws ClassCastException instead of
      // reporting a missing view. The same holds for every typed lookup here.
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
      FrameLayout questionCard = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.seekbar_point;
      SwagPoints seekbarPoint = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPoint == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // All fifteen lookups have passed at this point. The root is cast to RelativeLayout without
      // a check.
      return new ActivityExamPageBinding((RelativeLayout) rootView, answers, endExam, likeHeart,
          line, nextBtn, previousBtn, progressBar, question, questionCard, questionNum,
          relativeLayout, saveQuestion, scrollView, seekbarPoint, timer);
    }
    // For a missing timer, the message ends in id/timer after the resource's package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
