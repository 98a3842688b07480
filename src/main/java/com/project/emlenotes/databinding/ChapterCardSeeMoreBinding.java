/*
 * Gives typed access to the views of the chapter_card_see_more layout, a CardView root holding
 * chapter, doctor, price, offer and lesson-count views. It holds the same chapter, doctor and
 * price ids as ChapterCardBinding, but has layout1 where that layout has frame. Each inflate
 * overload inflates and then calls bind. bind looks up every child in a fixed order and returns a
 * binding only when none is missing; otherwise it throws with the first absent id's resource name.
 * Fields are final and assigned only by the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.emlenotes.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChapterCardSeeMoreBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast, so the layout root must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView chapterCost;

  @NonNull
  public final ImageView chapterImage;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final LinearLayout chapterOffer;

  @NonNull
  public final TextView chapterTime;

  /**
   * CircleImageView is the de.hdodenhof ImageView subclass, so it accepts the same image-setting
   * calls as chapterImage.
   */
  @NonNull
  public final CircleImageView doctorImage;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final RelativeLayout goToChapterOverView;

  /**
   * Present only in this card; a caller that switches between the two chapter card bindings must
   * not rely on frame here or on layout1 there.
   */
  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final TextView numOfLessons;

  @NonNull
  public final TextView offerTime;

  @NonNull
  public final TextView oldPrice;

  private ChapterCardSeeMoreBinding(@NonNull CardView rootView, @NonNull TextView chapterCost,
      @NonNull ImageView chapterImage, @NonNull TextView chapterName,
      @NonNull LinearLayout chapterOffer, @NonNull TextView chapterTime,
      @NonNull CircleImageView doctorImage, @NonNull TextView doctorName,
      @NonNull RelativeLayout goToChapterOverView, @NonNull RelativeLayout layout1,
      @NonNull TextView newPrice, @NonNull TextView numOfLessons, @NonNull TextView offerTime,
      @NonNull TextView oldPrice) {
    this.rootView = rootView;
    this.chapterCost = chapterCost;
    this.chapterImage = chapterImage;
    this.chapterName = chapterName;
    this.chapterOffer = chapterOffer;
    this.chapterTime = chapterTime;
    this.doctorImage = doctorImage;
    this.doctorName = doctorName;
    this.goToChapterOverView = goToChapterOverView;
    this.layout1 = layout1;
    this.newPrice = newPrice;
    this.numOfLessons = numOfLessons;
    this.offerTime = offerTime;
    this.oldPrice = oldPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterCardSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterCardSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching the view. The branch below attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chapter_card_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterCardSeeMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break carries that id out of the block. In this order
    // goToChapterOverView is checked before layout1: if both are missing, the message names
    // goToChapterOverView.
    missingId: {
      id = R.id.chapter_cost;
      TextView chapterCost = ViewBindings.findChildViewById(rootView, id);
      if (chapterCost == null) {
        break missingId;
      }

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

      id = R.id.chapter_offer;
      LinearLayout chapterOffer = ViewBindings.findChildViewById(rootView, id);
      if (chapterOffer == null) {
        break missingId;
      }

      id = R.id.chapter_time;
      TextView chapterTime = ViewBindings.findChildViewById(rootView, id);
      if (chapterTime == null) {
        break missingId;
      }

      id = R.id.doctor_image;
      CircleImageView doctorImage = ViewBindings.findChildViewById(rootView, id);
      if (doctorImage == null) {
        break missingId;
      }

      id = R.id.doctor_name;
      TextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.goToChapterOverView;
      RelativeLayout goToChapterOverView = ViewBindings.findChildViewById(rootView, id);
      if (goToChapterOverView == null) {
        break missingId;
      }

      id = R.id.layout1;
      // The lookup is generic, so a view with id layout1 that is not a RelativeLayout causes a
      // ClassCastException here rather than a null and a break.
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.new_price;
      TextView newPrice = ViewBindings.findChildViewById(rootView, id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.num_of_lessons;
      TextView numOfLessons = ViewBindings.findChildViewById(rootView, id);
      if (numOfLessons == null) {
        break missingId;
      }

      id = R.id.offer_time;
      TextView offerTime = ViewBindings.findChildViewById(rootView, id);
      if (offerTime == null) {
        break missingId;
      }

      id = R.id.old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      // Reached only when all thirteen children were found; rootView is cast here, not looked up.
      return new ChapterCardSeeMoreBinding((CardView) rootView, chapterCost, chapterImage,
          chapterName, chapterOffer, chapterTime, doctorImage, doctorName, goToChapterOverView,
          layout1, newPrice, numOfLessons, offerTime, oldPrice);
    }
    // The resource name gives the message a readable id in place of the raw integer; a
    // NullPointerException is thrown for any missing required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
