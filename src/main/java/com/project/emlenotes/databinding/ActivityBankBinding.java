/*
 * Binds the views of the activity_bank layout to typed final fields, so the hub screen can use
 * them without its own lookups. inflate builds the view tree and passes its root to bind, which
 * looks up each required id in turn. bind then either returns a complete binding or throws, naming
 * the first view it could not find.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.emlenotes.R;

/**
 * Binding for the question bank hub: the four entry cards inside one LinearLayout, the end-exam
 * button, and the progress bar and retry button shown around the details request.
 */
public final class ActivityBankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button endExam;

  @NonNull
  public final CardView examCard;

  @NonNull
  public final TextView examCardTxt;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CardView previousExamsCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button retry;

  @NonNull
  public final CardView revisionCard;

  @NonNull
  public final CardView studyCard;

  /**
   * Private: instances come only from bind, which has already checked that every view exists.
   */
  private ActivityBankBinding(@NonNull RelativeLayout rootView, @NonNull Button endExam,
      @NonNull CardView examCard, @NonNull TextView examCardTxt, @NonNull LinearLayout layout,
      @NonNull CardView previousExamsCard, @NonNull ProgressBar progressBar, @NonNull Button retry,
      @NonNull CardView revisionCard, @NonNull CardView studyCard) {
    this.rootView = rootView;
    this.endExam = endExam;
    this.examCard = examCard;
    this.examCardTxt = examCardTxt;
    this.layout = layout;
    this.previousExamsCard = previousExamsCard;
    this.progressBar = progressBar;
    this.retry = retry;
    this.revisionCard = revisionCard;
    this.studyCard = studyCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and then adds the view itself, so the value
    // returned is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_bank, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the failure path after the block knows which
    // lookup failed.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the exception.
    missingId: {
      id = R.id.end_exam;
      // findChildViewById searches below the root, so these views may be nested, for example the
      // cards inside the LinearLayout.
      Button endExam = ViewBindings.findChildViewById(rootView, id);
      if (endExam == null) {
        break missingId;
      }

      id = R.id.exam_card;
      CardView examCard = ViewBindings.findChildViewById(rootView, id);
      if (examCard == null) {
        break missingId;
      }

      id = R.id.exam_card_txt;
      TextView examCardTxt = ViewBindings.findChildViewById(rootView, id);
      if (examCardTxt == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.previous_exams_card;
      CardView previousExamsCard = ViewBindings.findChildViewById(rootView, id);
      if (previousExamsCard == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.revision_card;
      CardView revisionCard = ViewBindings.findChildViewById(rootView, id);
      if (revisionCard == null) {
        break missingId;
      }

      id = R.id.study_card;
      CardView studyCard = ViewBindings.findChildViewById(rootView, id);
      if (studyCard == null) {
        break missingId;
      }

      // Reached only when all nine views were found; a root other than a RelativeLayout throws
      // ClassCastException here.
      return new ActivityBankBinding((RelativeLayout) rootView, endExam, examCard, examCardTxt,
          layout, previousExamsCard, progressBar, retry, revisionCard, studyCard);
    }
    // Names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for any layout that lacks one of the nine ids; if exam_card_txt were absent, the
    // message would end with that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
