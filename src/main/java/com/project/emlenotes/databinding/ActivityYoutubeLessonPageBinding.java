/*
 * Gives typed access to the activity_youtube_lesson_page layout: a camera preview in a frame,
 * forward and rewind images, a hidden layout, a progress bar, a user-data label in its own layout,
 * and a YouTube player view. Both inflate overloads build the tree and call bind. bind checks nine
 * children in a fixed order and creates the holder only when all are present. The top view must be
 * a RelativeLayout, and it is the only view taken by cast rather than lookup.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.project.emlenotes.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityYoutubeLessonPageBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot. The nine public fields are never null once the holder
   * exists, because bind rejects any missing child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout cameraLayout;

  @NonNull
  public final CameraView cameraViewfinder;

  @NonNull
  public final ImageView exoFfwd;

  @NonNull
  public final ImageView exoRew;

  @NonNull
  public final RelativeLayout hiddenLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout userDataRelativeLayout;

  @NonNull
  public final TextView userDataTv;

  @NonNull
  public final YouTubePlayerView videoPlayer;

  private ActivityYoutubeLessonPageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cameraLayout, @NonNull CameraView cameraViewfinder,
      @NonNull ImageView exoFfwd, @NonNull ImageView exoRew, @NonNull RelativeLayout hiddenLayout,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout userDataRelativeLayout,
      @NonNull TextView userDataTv, @NonNull YouTubePlayerView videoPlayer) {
    this.rootView = rootView;
    this.cameraLayout = cameraLayout;
    this.cameraViewfinder = cameraViewfinder;
    this.exoFfwd = exoFfwd;
    this.exoRew = exoRew;
    this.hiddenLayout = hiddenLayout;
    this.progressBar = progressBar;
    this.userDataRelativeLayout = userDataRelativeLayout;
    this.userDataTv = userDataTv;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubeLessonPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form with no parent and no attaching. The caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubeLessonPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the result is always the layout's root. Attaching is
    // then done by hand, and only when asked. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_youtube_lesson_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubeLessonPageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break carries out the first missing
    // child in this order. For example, if cameraLayout exists but cameraViewfinder does not, the
    // error names cameraViewfinder even if later views are also absent.
    missingId: {
      id = R.id.cameraLayout;
      FrameLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.cameraViewfinder;
      CameraView cameraViewfinder = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewfinder == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageView exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageView exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.hiddenLayout;
      RelativeLayout hiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (hiddenLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.user_data_relative_layout;
      RelativeLayout userDataRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDataRelativeLayout == null) {
        break missingId;
      }

      id = R.id.user_data_tv;
      TextView userDataTv = ViewBindings.findChildViewById(rootView, id);
      if (userDataTv == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      YouTubePlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // This line is reached only after all nine lookups returned views. The root cast throws
      // ClassCastException if the top view is not a RelativeLayout.
      return new ActivityYoutubeLessonPageBinding((RelativeLayout) rootView, cameraLayout,
          cameraViewfinder, exoFfwd, exoRew, hiddenLayout, progressBar, userDataRelativeLayout,
          userDataTv, videoPlayer);
    }
    // Reached only by a break. The ID is turned into its resource name so the failure shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
