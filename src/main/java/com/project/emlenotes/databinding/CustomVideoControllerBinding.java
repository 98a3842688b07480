/*
 * Binds the eighteen child views of the custom_video_controller resource under a RelativeLayout
 * root: nine ImageViews, two TextViews, a TimeBarCustom, a LinearProgressIndicator, and five
 * layout containers. inflate creates the tree and passes its root to bind, which looks up each
 * child by ID in the order the fields are declared and returns only once all of them are found.
 * The first absent ID stops the lookups and is reported in a NullPointerException, so callers
 * never receive a partly bound controller. The public final fields let calling code read the views
 * directly instead of calling findViewById.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.project.emlenotes.R;
import com.project.emlenotes.ui.lessonpage.cachvideo.TimeBarCustom;

public final class CustomVideoControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the Material LinearProgressIndicator, so its indicator-specific methods are available
   * without a cast.
   */
  @NonNull
  public final LinearProgressIndicator cachedProgress;

  @NonNull
  public final RelativeLayout comments;

  @NonNull
  public final ImageView commentsImage;

  @NonNull
  public final ImageView descriptionImage;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoFfwd;

  @NonNull
  public final ImageView exoFullscreen;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final TimeBarCustom exoProgress;

  @NonNull
  public final ImageView exoRew;

  @NonNull
  public final ImageView qualityImage;

  @NonNull
  public final ImageView speedImage;

  @NonNull
  public final RelativeLayout videoDescription;

  @NonNull
  public final LinearLayout videoOptions;

  @NonNull
  public final RelativeLayout videoQuality;

  @NonNull
  public final RelativeLayout videoSpeed;

  /**
   * Private, so only bind can build an instance, after it has checked every lookup. The argument
   * order matches the field order.
   */
  private CustomVideoControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearProgressIndicator cachedProgress, @NonNull RelativeLayout comments,
      @NonNull ImageView commentsImage, @NonNull ImageView descriptionImage,
      @NonNull TextView exoDuration, @NonNull ImageView exoFfwd, @NonNull ImageView exoFullscreen,
      @NonNull ImageView exoPause, @NonNull ImageView exoPlay, @NonNull TextView exoPosition,
      @NonNull TimeBarCustom exoProgress, @NonNull ImageView exoRew,
      @NonNull ImageView qualityImage, @NonNull ImageView speedImage,
      @NonNull RelativeLayout videoDescription, @NonNull LinearLayout videoOptions,
      @NonNull RelativeLayout videoQuality, @NonNull RelativeLayout videoSpeed) {
    this.rootView = rootView;
    this.cachedProgress = cachedProgress;
    this.comments = comments;
    this.commentsImage = commentsImage;
    this.descriptionImage = descriptionImage;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoFullscreen = exoFullscreen;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.qualityImage = qualityImage;
    this.speedImage = speedImage;
    this.videoDescription = videoDescription;
    this.videoOptions = videoOptions;
    this.videoQuality = videoQuality;
    this.videoSpeed = videoSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to the constructor, a narrower type than ViewBinding's
    // View, so callers can use it as a RelativeLayout without a cast.
    return rootView;
  }

  @NonNull
  public static CustomVideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no LayoutParams from its
    // layout_ attributes until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout_ attributes be read against it, while false keeps
    // the inflater returning this layout's root instead of the parent. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_video_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVideoControllerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups run in field order and end at the first miss. If exo_play is missing but the eight
    // lookups before it succeed, id is R.id.exo_play when control leaves the block, and none of
    // the later views are searched.
    missingId: {
      id = R.id.cached_progress;
      LinearProgressIndicator cachedProgress = ViewBindings.findChildViewById(rootView, id);
      if (cachedProgress == null) {
        break missingId;
      }

      id = R.id.comments;
      RelativeLayout comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.comments_image;
      ImageView commentsImage = ViewBindings.findChildViewById(rootView, id);
      if (commentsImage == null) {
        break missingId;
      }

      id = R.id.description_image;
      ImageView descriptionImage = ViewBindings.findChildViewById(rootView, id);
      if (descriptionImage == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageView exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen;
      ImageView exoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageView exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // Assigning the result to TimeBarCustom casts the found view, so a view of another class
      // under exo_progress throws ClassCastException here rather than the missing-view error.
      TimeBarCustom exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageView exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.quality_image;
      ImageView qualityImage = ViewBindings.findChildViewById(rootView, id);
      if (qualityImage == null) {
        break missingId;
      }

      id = R.id.speed_image;
      ImageView speedImage = ViewBindings.findChildViewById(rootView, id);
      if (speedImage == null) {
        break missingId;
      }

      id = R.id.video_description;
      RelativeLayout videoDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      id = R.id.video_options;
      LinearLayout videoOptions = ViewBindings.findChildViewById(rootView, id);
      if (videoOptions == null) {
        break missingId;
      }

      id = R.id.video_quality;
      RelativeLayout videoQuality = ViewBindings.findChildViewById(rootView, id);
      if (videoQuality == null) {
        break missingId;
      }

      id = R.id.video_speed;
      RelativeLayout videoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeed == null) {
        break missingId;
      }

      // This is reached only after all eighteen lookups returned non-null. The root cast requires
      // the layout's top element to be a RelativeLayout.
      return new CustomVideoControllerBinding((RelativeLayout) rootView, cachedProgress, comments,
          commentsImage, descriptionImage, exoDuration, exoFfwd, exoFullscreen, exoPause, exoPlay,
          exoPosition, exoProgress, exoRew, qualityImage, speedImage, videoDescription,
          videoOptions, videoQuality, videoSpeed);
    }
    // This runs only after a break. getResourceName turns id into its package:type/entry name, so
    // the message names the missing view instead of giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
