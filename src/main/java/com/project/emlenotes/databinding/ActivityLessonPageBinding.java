/*
 * Binds the views of a lesson page whose root is a RelativeLayout holding a camera preview, an
 * ExoPlayer PlayerView, a RelativeLayout with a TextView, and a progress bar. Inflation reads
 * activity_lesson_page and passes the root to bind. Bind looks up seven children by id and takes
 * parentView as the root itself. Any absent child stops bind with a NullPointerException naming
 * its id. Otherwise every field is set, with parentView and the private root pointing at the same
 * object.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.otaliastudios.cameraview.CameraView;
import com.project.emlenotes.R;

public final class ActivityLessonPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout cameraLayout;

  /**
   * A CameraView from the otaliastudios library, found by id cameraViewfinder. Bind checks only
   * that it is present and of this type.
   */
  @NonNull
  public final CameraView cameraViewfinder;

  @NonNull
  public final PlayerView idExoPlayerVIew;

  /**
   * Same object as rootView, obtained by cast because the lookups only search below the root.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final RelativeLayout userDataRelativeLayout;

  @NonNull
  public final TextView userDataTv;

  @NonNull
  public final ProgressBar videoProgressBar;

  @NonNull
  public final RelativeLayout videoViewLayout;

  /**
   * Private, and only bind calls it, passing the root twice: once as rootView and once as
   * parentView.
   */
  private ActivityLessonPageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cameraLayout, @NonNull CameraView cameraViewfinder,
      @NonNull PlayerView idExoPlayerVIew, @NonNull RelativeLayout parentView,
      @NonNull RelativeLayout userDataRelativeLayout, @NonNull TextView userDataTv,
      @NonNull ProgressBar videoProgressBar, @NonNull RelativeLayout videoViewLayout) {
    this.rootView = rootView;
    this.cameraLayout = cameraLayout;
    this.cameraViewfinder = cameraViewfinder;
    this.idExoPlayerVIew = idExoPlayerVIew;
    this.parentView = parentView;
    this.userDataRelativeLayout = userDataRelativeLayout;
    this.userDataTv = userDataTv;
    this.videoProgressBar = videoProgressBar;
    this.videoViewLayout = videoViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Otherwise parent may be null, and when
   * given it only sets the root's layout params.
   */
  @NonNull
  public static ActivityLessonPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lesson_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go in field order, and the parentView cast sits between them. A root that is not a
    // RelativeLayout therefore throws ClassCastException only after the first three children are
    // found.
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

      id = R.id.idExoPlayerVIew;
      PlayerView idExoPlayerVIew = ViewBindings.findChildViewById(rootView, id);
      if (idExoPlayerVIew == null) {
        break missingId;
      }

      RelativeLayout parentView = (RelativeLayout) rootView;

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

      id = R.id.video_progress_bar;
      ProgressBar videoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressBar == null) {
        break missingId;
      }

      id = R.id.videoViewLayout;
      RelativeLayout videoViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoViewLayout == null) {
        break missingId;
      }

      return new ActivityLessonPageBinding((RelativeLayout) rootView, cameraLayout, cameraViewfinder,
          idExoPlayerVIew, parentView, userDataRelativeLayout, userDataTv, videoProgressBar,
          videoViewLayout);
    }
    // The message ends with the missing id's entry name, for example id/video_progress_bar when
    // only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
