/*
 * Gives typed access to the views of the activity_test layout: a next-video button, three
 * playback-speed buttons, a speed label, and a YouTube player view. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each required child by ID and creates the
 * holder only if all of them are found. Every field is final and set once in the private
 * constructor, so a binding always refers to one inflated tree. bind casts the top view to
 * LinearLayout, so the layout must have one at its root.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.emlenotes.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityTestBinding implements ViewBinding {
  /**
   * Top of the tree and the value getRoot returns. The public root field holds this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nextVideoButton;

  @NonNull
  public final Button playbackSpeed025;

  @NonNull
  public final Button playbackSpeed1;

  @NonNull
  public final Button playbackSpeed2;

  @NonNull
  public final TextView playbackSpeedTextView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button nextVideoButton,
      @NonNull Button playbackSpeed025, @NonNull Button playbackSpeed1,
      @NonNull Button playbackSpeed2, @NonNull TextView playbackSpeedTextView,
      @NonNull LinearLayout root, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.nextVideoButton = nextVideoButton;
    this.playbackSpeed025 = playbackSpeed025;
    this.playbackSpeed1 = playbackSpeed1;
    this.playbackSpeed2 = playbackSpeed2;
    this.playbackSpeedTextView = playbackSpeedTextView;
    this.root = root;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and the caller must attach it, for
    // example by passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is always the layout's own root and
    // never the parent. The parent is still passed so that layout params can be built for it. If
    // attachToParent is true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: id is set before each lookup, so a break leaves id holding the first missing
    // view in this order. The constructor is reached only when all six lookups succeed.
    missingId: {
      id = R.id.next_video_button;
      Button nextVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (nextVideoButton == null) {
        break missingId;
      }

      id = R.id.playback_speed_0_25;
      Button playbackSpeed025 = ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeed025 == null) {
        break missingId;
      }

      id = R.id.playback_speed_1;
      Button playbackSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeed1 == null) {
        break missingId;
      }

      id = R.id.playback_speed_2;
      Button playbackSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeed2 == null) {
        break missingId;
      }

      id = R.id.playback_speed_text_view;
      TextView playbackSpeedTextView = ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeedTextView == null) {
        break missingId;
      }

      // The root is not searched for. findChildViewById looks below rootView, not at rootView
      // itself, so the root is taken by cast instead, which throws ClassCastException if it is not
      // a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      return new ActivityTestBinding((LinearLayout) rootView, nextVideoButton, playbackSpeed025,
          playbackSpeed1, playbackSpeed2, playbackSpeedTextView, root, youtubePlayerView);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
