/*
 * Gives typed access to the 22 required child views of the lessons_item_card layout, whose root is
 * a ConstraintLayout. Both inflate overloads create the view tree and pass its root to bind, and
 * bind can also be called alone on a root inflated elsewhere. bind looks up every child by id, in
 * the same order as the fields, and stops at the first one that is absent. The private constructor
 * is therefore reached only with a complete set, and every field is non-null once set.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.project.emlenotes.R;

public final class LessonsItemCardBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView downloadPdf;

  @NonNull
  public final ImageView durationIcon;

  @NonNull
  public final ImageView freeBackground;

  /**
   * findChildViewById is generic, so the found view is cast to the declared field type when bind
   * assigns it. A view of another class under this id would fail there with ClassCastException,
   * not with the missing-view error.
   */
  @NonNull
  public final RelativeLayout goToLessonPage;

  @NonNull
  public final RelativeLayout goToPDFPage;

  @NonNull
  public final RelativeLayout info;

  @NonNull
  public final ImageView lessonDownloadImageview;

  @NonNull
  public final TextView lessonName;

  @NonNull
  public final TextView lessonNum;

  @NonNull
  public final TextView lessonSize;

  @NonNull
  public final TextView lessonTime;

  @NonNull
  public final ImageView openAttachedPdf;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final ImageView pdfImage;

  @NonNull
  public final TextView pdfName;

  @NonNull
  public final TextView processing;

  @NonNull
  public final ImageView sizeIcon;

  @NonNull
  public final MaterialButton tryForFree;

  @NonNull
  public final View view1;

  @NonNull
  public final View view4;

  @NonNull
  public final ImageView watchedCompletedIcon;

  /**
   * Only stores views that bind has already checked for null. It does no lookup of its own, which
   * is why it is private and bind is the single way in.
   */
  private LessonsItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView downloadPdf, @NonNull ImageView durationIcon,
      @NonNull ImageView freeBackground, @NonNull RelativeLayout goToLessonPage,
      @NonNull RelativeLayout goToPDFPage, @NonNull RelativeLayout info,
      @NonNull ImageView lessonDownloadImageview, @NonNull TextView lessonName,
      @NonNull TextView lessonNum, @NonNull TextView lessonSize, @NonNull TextView lessonTime,
      @NonNull ImageView openAttachedPdf, @NonNull LinearLayout options,
      @NonNull ImageView pdfImage, @NonNull TextView pdfName, @NonNull TextView processing,
      @NonNull ImageView sizeIcon, @NonNull MaterialButton tryForFree, @NonNull View view1,
      @NonNull View view4, @NonNull ImageView watchedCompletedIcon) {
    this.rootView = rootView;
    this.divider = divider;
    this.downloadPdf = downloadPdf;
    this.durationIcon = durationIcon;
    this.freeBackground = freeBackground;
    this.goToLessonPage = goToLessonPage;
    this.goToPDFPage = goToPDFPage;
    this.info = info;
    this.lessonDownloadImageview = lessonDownloadImageview;
    this.lessonName = lessonName;
    this.lessonNum = lessonNum;
    this.lessonSize = lessonSize;
    this.lessonTime = lessonTime;
    this.openAttachedPdf = openAttachedPdf;
    this.options = options;
    this.pdfImage = pdfImage;
    this.pdfName = pdfName;
    this.processing = processing;
    this.sizeIcon = sizeIcon;
    this.tryForFree = tryForFree;
    this.view1 = view1;
    this.view4 = view4;
    this.watchedCompletedIcon = watchedCompletedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater builds no layout
   * params for the root, so its XML layout_width and layout_height take effect only once it is
   * added somewhere with params of its own.
   */
  @NonNull
  public static LessonsItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonsItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because when asked to attach, LayoutInflater returns the
    // parent instead of the new root, and bind needs the layout's own root. The parent is still
    // passed so the inflater can build matching layout params.
    View root = inflater.inflate(R.layout.lessons_item_card, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly. The
    // root is added before bind runs, so if bind throws, the view is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id local always holds the id of the lookup in progress, and the labeled block lets the
   * first null jump past the constructor call to the throw below. For example, if lesson_time were
   * absent, the eleven lookups before it succeed and id is left at R.id.lesson_time. The block
   * then exits, the message names that entry, and the ten ids after it are never tried.
   */
  @NonNull
  public static LessonsItemCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.download_pdf;
      ImageView downloadPdf = ViewBindings.findChildViewById(rootView, id);
      if (downloadPdf == null) {
        break missingId;
      }

      id = R.id.duration_icon;
      ImageView durationIcon = ViewBindings.findChildViewById(rootView, id);
      if (durationIcon == null) {
        break missingId;
      }

      id = R.id.free_background;
      ImageView freeBackground = ViewBindings.findChildViewById(rootView, id);
      if (freeBackground == null) {
        break missingId;
      }

      id = R.id.goToLessonPage;
      RelativeLayout goToLessonPage = ViewBindings.findChildViewById(rootView, id);
      if (goToLessonPage == null) {
        break missingId;
      }

      id = R.id.goToPDFPage;
      RelativeLayout goToPDFPage = ViewBindings.findChildViewById(rootView, id);
      if (goToPDFPage == null) {
        break missingId;
      }

      id = R.id.info;
      RelativeLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.lesson_download_imageview;
      ImageView lessonDownloadImageview = ViewBindings.findChildViewById(rootView, id);
      if (lessonDownloadImageview == null) {
        break missingId;
      }

      id = R.id.lesson_name;
      TextView lessonName = ViewBindings.findChildViewById(rootView, id);
      if (lessonName == null) {
        break missingId;
      }

      id = R.id.lesson_num;
      TextView lessonNum = ViewBindings.findChildViewById(rootView, id);
      if (lessonNum == null) {
        break missingId;
      }

      id = R.id.lesson_size;
      TextView lessonSize = ViewBindings.findChildViewById(rootView, id);
      if (lessonSize == null) {
        break missingId;
      }

      id = R.id.lesson_time;
      TextView lessonTime = ViewBindings.findChildViewById(rootView, id);
      if (lessonTime == null) {
        break missingId;
      }

      id = R.id.open_attached_pdf;
      ImageView openAttachedPdf = ViewBindings.findChildViewById(rootView, id);
      if (openAttachedPdf == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.pdf_image;
      ImageView pdfImage = ViewBindings.findChildViewById(rootView, id);
      if (pdfImage == null) {
        break missingId;
      }

      id = R.id.pdf_name;
      TextView pdfName = ViewBindings.findChildViewById(rootView, id);
      if (pdfName == null) {
        break missingId;
      }

      id = R.id.processing;
      TextView processing = ViewBindings.findChildViewById(rootView, id);
      if (processing == null) {
        break missingId;
      }

      id = R.id.size_icon;
      ImageView sizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (sizeIcon == null) {
        break missingId;
      }

      id = R.id.tryForFree;
      MaterialButton tryForFree = ViewBindings.findChildViewById(rootView, id);
      if (tryForFree == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.watched_completed_icon;
      ImageView watchedCompletedIcon = ViewBindings.findChildViewById(rootView, id);
      if (watchedCompletedIcon == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed. The cast to ConstraintLayout happens only here,
      // so a layout with another root type fails with ClassCastException after every child was
      // found.
      return new LessonsItemCardBinding((ConstraintLayout) rootView, divider, downloadPdf,
          durationIcon, freeBackground, goToLessonPage, goToPDFPage, info,
          lessonDownloadImageview, lessonName, lessonNum, lessonSize, lessonTime, openAttachedPdf,
          options, pdfImage, pdfName, processing, sizeIcon, tryForFree, view1, view4,
          watchedCompletedIcon);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message
    // identifies the view by name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
