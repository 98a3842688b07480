/*
 * Gives typed access to the continue_watching_card layout: a CardView root with a chapter image,
 * chapter name, time text, Material LinearProgressIndicator and a LinearLayout container. Both
 * inflate overloads produce the view tree and pass it to bind. bind resolves the five children in
 * a fixed order and builds the binding only if every one is found. Otherwise it throws, naming the
 * first missing id.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.project.emlenotes.R;

public final class ContinueWatchingCardBinding implements ViewBinding {
  /**
   * Assigned from the cast in bind, so the layout root has to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView chapterImage;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final LinearLayout goToLessonPage;

  /**
   * A Material LinearProgressIndicator; callers set its progress through this field after binding.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView time;

  private ContinueWatchingCardBinding(@NonNull CardView rootView,
      @NonNull ImageView chapterImage, @NonNull TextView chapterName,
      @NonNull LinearLayout goToLessonPage, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.chapterImage = chapterImage;
    this.chapterName = chapterName;
    this.goToLessonPage = goToLessonPage;
    this.progressIndicator = progressIndicator;
    this.time = time;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinueWatchingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContinueWatchingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the view is added by hand when attachToParent is true, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.continue_watching_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContinueWatchingCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break carries the failing id out. If both
    // progressIndicator and time are missing, only progressIndicator is reported, because lookups
    // stop at the first null.
    missingId: {
      id = R.id.chapter_image;
      ImageView chapterImage = ViewBindings.findChildViewById(rootView, id);
      if (chapterImage == null) {
        break missingId;
      }

      id = R.id.chapter_name;
      TextView chapterName = ViewBindings.findChildViewById(rootView, id);
      if (chapterName == null) {
        break missingId;
      }

      id = R.id.goToLessonPage;
      LinearLayout goToLessonPage = ViewBindings.findChildViewById(rootView, id);
      if (goToLessonPage == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      // The lookup is generic, so a view under this id that is not a LinearProgressIndicator
      // throws ClassCastException at the assignment.
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ContinueWatchingCardBinding((CardView) rootView, chapterImage, chapterName,
          goToLessonPage, progressIndicator, time);
    }
    // The resource name turns the raw id into a readable name for the exception, which is thrown
    // whenever any of the five views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
