package com.project.emlenotes.ui.lessonpage;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.FaceDetector;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.project.emlenotes.R;
import com.project.emlenotes.utilities.SharedPreferenceManager;

/**
 * The protections of both lesson pages (LessonPageActivity and YoutubeLessonPageActivity): the
 * headphone and face checks that a lesson's security flags ask for, and the user's name and email
 * moving across the video. The page hands over its activity, its views and what pauses and
 * resumes its player; playing stays stopped while either check fails.
 */
public class LessonSecurity {

    /**
     * Time between two face checks while a lesson that asks for them is open.
     */
    private static final int FACE_CHECK_INTERVAL = 5000;
    /**
     * Time between two steps of the moving name and email label.
     */
    private static final int WATERMARK_STEP = 50;

    private final AppCompatActivity activity;
    private final CameraView cameraView;
    private final View watermarkArea;
    private final TextView watermark;
    private final Runnable pausePlayer;
    private final Runnable resumePlayer;
    private final Handler handler = new Handler();

    /**
     * Makes apply act only once per screen.
     */
    private boolean applied = false;
    /**
     * Tracks the registration so release unregisters only a receiver that was registered;
     * unregistering one that is not throws.
     */
    private boolean headsetReceiverRegistered = false;
    boolean headphoneMissing = false;
    boolean faceMissing = false;
    AlertDialog faceDialog;

    /**
     * Speeds are in pixels per second. Each 50 ms step moves the label 150*50/1000 = 7.5 px across
     * and 6 px down.
     */
    private float speedX = 150;
    private float speedY = 120;

    /**
     * @param watermarkArea the frame over the video the label moves in
     * @param watermark     the label that shows the user's name and email
     * @param resumePlayer  run once neither check fails any more; it plays only if there is a
     *                      lesson to play
     */
    public LessonSecurity(AppCompatActivity activity, CameraView cameraView, View watermarkArea,
                          TextView watermark, Runnable pausePlayer, Runnable resumePlayer) {
        this.activity = activity;
        this.cameraView = cameraView;
        this.watermarkArea = watermarkArea;
        this.watermark = watermark;
        this.pausePlayer = pausePlayer;
        this.resumePlayer = resumePlayer;
    }

    /**
     * Checks the flags once: "1" asks for the check, anything else (null included) leaves it off.
     */
    public void apply(String securityHeadphone, String securityFace, String securityAi) {
        // A second call would register the headset receiver and the camera listener a second time.
        if (applied) {
            return;
        }
        applied = true;
        if ("1".equals(securityHeadphone)) {
            startHeadphoneCheck();
        }
        if ("1".equals(securityFace)) {
            startFaceCheck();
        }
        if ("1".equals(securityAi)) {
            LessonPageFunctions.checkFlagSecure(activity);
        }
    }

    /**
     * False while the headphones or the face are missing.
     */
    public boolean allowsPlaying() {
        return !headphoneMissing && !faceMissing;
    }

    private void resumeIfAllowed() {
        if (allowsPlaying()) {
            resumePlayer.run();
        }
    }

    // ---- headphones ----

    private void startHeadphoneCheck() {
        activity.registerReceiver(headsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        headsetReceiverRegistered = true;
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The plug broadcast is sticky and reports the current state on registering, but it may
        // never have been sent, so the current route is checked too.
        if (!audioManager.isWiredHeadsetOn() && !audioManager.isBluetoothA2dpOn()) {
            onHeadphoneDisconnected();
        }
    }

    private final BroadcastReceiver headsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The state is -1 when the extra is missing. Then only a Bluetooth A2DP route counts
            // as connected.
            int state = intent.getIntExtra("state", -1);
            Log.i("HeadsetIntentReceiver", "state : " + state);
            AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            // Bluetooth headphones count as connected even when the wired plug reports 0.
            if (state == 1 || audioManager.isBluetoothA2dpOn()) {
                onHeadphoneConnected();
            } else if (state == 0) {
                onHeadphoneDisconnected();
            }
        }
    };

    private void onHeadphoneDisconnected() {
        headphoneMissing = true;
        pausePlayer.run();
        LessonPageFunctions.showHeadPhoneDialog(activity, activity.getString(R.string.headphones_not_connected));
    }

    private void onHeadphoneConnected() {
        // A plug broadcast while nothing is missing, such as the sticky one on registering, must
        // not resume a player paused for another reason.
        if (!headphoneMissing) {
            return;
        }
        headphoneMissing = false;
        if (LessonPageFunctions.dialog != null && LessonPageFunctions.dialog.isShowing()) {
            LessonPageFunctions.dialog.dismiss();
        }
        // The face check may still be failing, so playing resumes only if it passes too.
        resumeIfAllowed();
    }

    // ---- face ----

    /**
     * The front camera runs in the 1 dp frame; every few seconds a snapshot of it is searched for
     * a face. Without one the lesson pauses until a face is seen again.
     */
    private void startFaceCheck() {
        cameraView.setFacing(Facing.FRONT);
        cameraView.setAudio(Audio.OFF);
        // Snapshots are limited to 320 px wide, which keeps each face search small.
        cameraView.setSnapshotMaxWidth(320);
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
                // Removing the task before posting it keeps a reopened camera from running two
                // check chains.
                handler.removeCallbacks(faceCheckTask);
                handler.postDelayed(faceCheckTask, FACE_CHECK_INTERVAL);
            }

            @Override
            public void onCameraClosed() {
                handler.removeCallbacks(faceCheckTask);
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                result.toBitmap(bitmap -> {
                    if (bitmap != null) {
                        onFaceChecked(hasFace(bitmap));
                    }
                    // The next check is scheduled even when no bitmap came back, so the chain
                    // keeps going.
                    handler.postDelayed(faceCheckTask, FACE_CHECK_INTERVAL);
                });
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
                Log.i("LessonResponse", "onCameraError : " + exception.getMessage());
                handler.removeCallbacks(faceCheckTask);
                // A camera error counts as no face, so the lesson pauses.
                onFaceChecked(false);
            }
        });
        // The view opens the camera on resume and closes it on pause; without the camera
        // permission it asks for it first.
        cameraView.setLifecycleOwner(activity);
    }

    private final Runnable faceCheckTask = new Runnable() {
        @Override
        public void run() {
            // While the camera is closed, nothing is taken; onCameraOpened starts the chain again.
            if (cameraView.isOpened()) {
                cameraView.takePictureSnapshot();
            }
        }
    };

    /**
     * The platform detector needs an RGB_565 bitmap of even width.
     */
    private boolean hasFace(Bitmap bitmap) {
        Bitmap rgb = bitmap.copy(Bitmap.Config.RGB_565, false);
        // For example, a width of 241 is cut to 240.
        int evenWidth = rgb.getWidth() - (rgb.getWidth() % 2);
        if (evenWidth != rgb.getWidth()) {
            rgb = Bitmap.createBitmap(rgb, 0, 0, evenWidth, rgb.getHeight());
        }
        // At most one face is searched for; one is enough for the check to pass.
        FaceDetector.Face[] faces = new FaceDetector.Face[1];
        int found = new FaceDetector(rgb.getWidth(), rgb.getHeight(), 1).findFaces(rgb, faces);
        Log.i("LessonResponse", "faces : " + found);
        return found > 0;
    }

    private void onFaceChecked(boolean found) {
        // A finishing screen shows no dialog.
        if (activity.isFinishing()) {
            return;
        }
        if (!found) {
            faceMissing = true;
            pausePlayer.run();
            // One dialog is built and reused for every failed check.
            if (faceDialog == null) {
                faceDialog = new MaterialAlertDialogBuilder(activity)
                        .setTitle(R.string.face_not_detected)
                        .setMessage(R.string.keep_your_face_in_front_of_the_camera)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.onBackPressed())
                        .setCancelable(false)
                        .create();
            }
            if (!faceDialog.isShowing()) {
                faceDialog.show();
            }
        } else if (faceMissing) {
            faceMissing = false;
            if (faceDialog != null && faceDialog.isShowing()) {
                faceDialog.dismiss();
            }
            resumeIfAllowed();
        }
    }

    /**
     * For the activity's onRequestPermissionsResult: the camera permission asked for by the face
     * check.
     */
    public void onRequestPermissionsResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.CAMERA)) {
                // grantResults can be shorter than permissions, for example when the request is
                // cancelled.
                if (grantResults.length > i && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    cameraView.open();
                } else {
                    // Without the camera the face check cannot pass.
                    onFaceChecked(false);
                }
            }
        }
    }

    // ---- watermark ----

    /**
     * Shows the user's name and email and starts moving them, as on the attachment screen.
     */
    public void showWatermark() {
        String userName = new SharedPreferenceManager().getString("user_name");
        String userEmail = new SharedPreferenceManager().getString("user_email");
        watermark.setText(userName + "\n" + userEmail);
        moveWatermark.run();
    }

    /**
     * Moves the name and email label across the video and bounces it off the edges. The sizes are
     * measured on every step, as the first steps come before the layout.
     */
    private final Runnable moveWatermark = new Runnable() {
        @Override
        public void run() {
            try {
                // Before layout these sizes are 0 or negative. The label then flips direction on
                // every step and stays near its start.
                int width = watermarkArea.getWidth() - watermark.getWidth();
                int height = watermarkArea.getHeight() - watermark.getHeight();
                watermark.setX(watermark.getX() + ((speedX * WATERMARK_STEP) / 1000));
                watermark.setY(watermark.getY() + ((speedY * WATERMARK_STEP) / 1000));
                // Reversing the speed at an edge makes the label bounce back inside the frame.
                if (watermark.getY() <= 0 || watermark.getY() >= height) {
                    speedY = speedY * -1;
                }
                if (watermark.getX() <= 0 || watermark.getX() >= width) {
                    speedX = speedX * -1;
                }
            } finally {
                // Posting in finally keeps the label moving even if a step throws.
                handler.postDelayed(moveWatermark, WATERMARK_STEP);
            }
        }
    };

    // ---- leaving ----

    /**
     * For the activity's onDestroy: stops the label and the face checks, stops listening for the
     * headphones and closes the dialogs.
     */
    public void release() {
        // Removes both the watermark steps and any pending face check.
        handler.removeCallbacksAndMessages(null);
        if (headsetReceiverRegistered) {
            activity.unregisterReceiver(headsetReceiver);
        }
        // The headphone dialog is kept in a static field; one built for this screen must not be
        // shown again on the next.
        if (LessonPageFunctions.dialog != null) {
            LessonPageFunctions.dialog.dismiss();
            LessonPageFunctions.dialog = null;
        }
        if (faceDialog != null) {
            faceDialog.dismiss();
        }
    }
}
