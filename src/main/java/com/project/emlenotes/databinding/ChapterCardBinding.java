/*
 * Gives typed access to the fourteen-view chapter_card layout rooted in a CardView: chapter name,
 * image, cost, time and lesson count, doctor name and round image, old and new price, offer time,
 * and the offer and navigation containers. The two inflate overloads create the views and delegate
 * to bind. bind fetches the thirteen children in a fixed order and builds the binding only when
 * all are present. Its child ids match ChapterCardSeeMoreBinding except that this layout has frame
 * where that one has layout1, so the two cannot bind each other's views.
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

public final class ChapterCardBinding implements ViewBinding {
  /**
   * Comes from the cast in bind, so chapter_card's root must be a CardView.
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
   * CircleImageView comes from the de.hdodenhof library and extends ImageView, so image-loading
   * code written for ImageView also works on it.
   */
  @NonNull
  public final CircleImageView doctorImage;

  @NonNull
  public final TextView doctorName;

  /**
   * Both frame and goToChapterOverView are declared as RelativeLayout. Because the lookup is
   * generic, a view of another type under either id causes a ClassCastException at the assignment
   * in bind, not a null.
   */
  @NonNull
  public final RelativeLayout frame;

  @NonNull
  public final RelativeLayout goToChapterOverView;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final TextView numOfLessons;

  @NonNull
  public final TextView offerTime;

  @NonNull
  public final TextView oldPrice;

  private ChapterCardBinding(@NonNull CardView rootView, @NonNull TextView chapterCost,
      @NonNull ImageView chapterImage, @NonNull TextView chapterName,
      @NonNull LinearLayout chapterOffer, @NonNull TextView chapterTime,
      @NonNull CircleImageView doctorImage, @NonNull TextView doctorName,
      @NonNull RelativeLayout frame, @NonNull RelativeLayout goToChapterOverView,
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
    this.frame = frame;
    this.goToChapterOverView = goToChapterOverView;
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
  public static ChapterCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters. Adding happens after inflation and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.chapter_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and a null result breaks out of the block, so id then names the
    // first missing child. If chapter_offer and old_price are both absent, only chapter_offer is
    // reported, because the lookups after it never run.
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

      id = R.id.frame;
      // A view with id frame that is not a RelativeLayout fails here with ClassCastException
      // instead of taking the break.
      RelativeLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.goToChapterOverView;
      RelativeLayout goToChapterOverView = ViewBindings.findChildViewById(rootView, id);
      if (goToChapterOverView == null) {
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

      // Runs only after all thirteen lookups succeed; the root itself is not searched for, only
      // cast.
      return new ChapterCardBinding((CardView) rootView, chapterCost, chapterImage, chapterName,
          chapterOffer, chapterTime, doctorImage, doctorName, frame, goToChapterOverView, newPrice,
          numOfLessons, offerTime, oldPrice);
    }
    // The numeric id is converted to a readable package:type/entry name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
