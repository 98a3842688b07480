/*
 * Binds the four views inside the free_lesson_card layout, whose root is a CardView, to typed
 * final fields. inflate creates the card and bind looks up the chapter image and name, the
 * goToLessonPage layout and the time text by ID. The object is built only when all four exist;
 * otherwise bind throws with the first missing ID.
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

public final class FreeLessonCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView chapterImage;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final RelativeLayout goToLessonPage;

  @NonNull
  public final TextView time;

  private FreeLessonCardBinding(@NonNull CardView rootView, @NonNull ImageView chapterImage,
      @NonNull TextView chapterName, @NonNull RelativeLayout goToLessonPage,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.chapterImage = chapterImage;
    this.chapterName = chapterName;
    this.goToLessonPage = goToLessonPage;
    this.time = time;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeLessonCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeLessonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card gets layout parameters from parent but is attached only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.free_lesson_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeLessonCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order chapter_image, chapter_name, goToLessonPage, time. A break leaves
    // id at the first one not found, for example R.id.time when only that view is missing.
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
      RelativeLayout goToLessonPage = ViewBindings.findChildViewById(rootView, id);
      if (goToLessonPage == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException after the four lookups
      // have passed.
      return new FreeLessonCardBinding((CardView) rootView, chapterImage, chapterName,
          goToLessonPage, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
