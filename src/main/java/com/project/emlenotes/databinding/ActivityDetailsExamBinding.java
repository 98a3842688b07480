/*
 * Inflates or wraps the activity_details_exam layout and exposes sixteen of its views as typed
 * fields: the exam, revision and session cards with their text views, three images, the end texts,
 * exam name, retry button, progress bar, a linear layout and an inner RelativeLayout. Both inflate
 * overloads pass the inflated root to bind, which looks up each id once in a fixed order and
 * builds the holder only when all of them are found. Callers use the fields directly instead of
 * repeated tree searches, and getRoot returns the RelativeLayout at the top.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public final class ActivityDetailsExamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView endExam;

  @NonNull
  public final TextView endSession;

  /**
   * CardView here is the androidx.cardview class, so the view under exam_card must be of that type
   * for bind to succeed.
   */
  @NonNull
  public final CardView examCard;

  @NonNull
  public final TextView examCardTxt;

  @NonNull
  public final TextView examName;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button retry;

  @NonNull
  public final CardView revisionCard;

  @NonNull
  public final TextView revisionCardTxt;

  @NonNull
  public final CardView sessionCard;

  @NonNull
  public final TextView sessionCardTxt;

  @NonNull
  public final RelativeLayout topConstraint;

  private ActivityDetailsExamBinding(@NonNull RelativeLayout rootView, @NonNull TextView endExam,
      @NonNull TextView endSession, @NonNull CardView examCard, @NonNull TextView examCardTxt,
      @NonNull TextView examName, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull LinearLayout layout, @NonNull ProgressBar progressBar,
      @NonNull Button retry, @NonNull CardView revisionCard, @NonNull TextView revisionCardTxt,
      @NonNull CardView sessionCard, @NonNull TextView sessionCardTxt,
      @NonNull RelativeLayout topConstraint) {
    this.rootView = rootView;
    this.endExam = endExam;
    this.endSession = endSession;
    this.examCard = examCard;
    this.examCardTxt = examCardTxt;
    this.examName = examName;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.layout = layout;
    this.progressBar = progressBar;
    this.retry = retry;
    this.revisionCard = revisionCard;
    this.revisionCardTxt = revisionCardTxt;
    this.sessionCard = sessionCard;
    this.sessionCardTxt = sessionCardTxt;
    this.topConstraint = topConstraint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsExamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so inflate returns the layout root
    // and not parent; parent only supplies layout params, and the add happens separately below.
    View root = inflater.inflate(R.layout.activity_details_exam, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; a null one throws NullPointerException at
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsExamBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break; once
    // one lookup fails, none of the later ids are checked.
    missingId: {
      id = R.id.end_exam;
      // The lookup's generic result is cast on assignment, so a view with the right id but a
      // different class throws ClassCastException here instead of taking the break path.
      TextView endExam = ViewBindings.findChildViewById(rootView, id);
      if (endExam == null) {
        break missingId;
      }

      id = R.id.end_session;
      TextView endSession = ViewBindings.findChildViewById(rootView, id);
      if (endSession == null) {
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

      id = R.id.exam_name;
      TextView examName = ViewBindings.findChildViewById(rootView, id);
      if (examName == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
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

      id = R.id.revision_card_txt;
      TextView revisionCardTxt = ViewBindings.findChildViewById(rootView, id);
      if (revisionCardTxt == null) {
        break missingId;
      }

      id = R.id.session_card;
      CardView sessionCard = ViewBindings.findChildViewById(rootView, id);
      if (sessionCard == null) {
        break missingId;
      }

      id = R.id.session_card_txt;
      TextView sessionCardTxt = ViewBindings.findChildViewById(rootView, id);
      if (sessionCardTxt == null) {
        break missingId;
      }

      id = R.id.topConstraint;
      RelativeLayout topConstraint = ViewBindings.findChildViewById(rootView, id);
      if (topConstraint == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityDetailsExamBinding((RelativeLayout) rootView, endExam, endSession,
          examCard, examCardTxt, examName, img1, img2, img3, layout, progressBar, retry,
          revisionCard, revisionCardTxt, sessionCard, sessionCardTxt, topConstraint);
    }
    // getResourceName gives the id's package:type/entry name for the message and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with that name, so bind never returns
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
