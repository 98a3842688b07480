package com.project.emlenotes.ui.lessonpage.youtube;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.FaceDetector;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.project.emlenotes.R;
import com.project.emlenotes.data.LessonResponse;
import com.project.emlenotes.data.SecurityResponse;
import com.project.emlenotes.databinding.ActivityYoutubeLessonPageBinding;
import com.project.emlenotes.ui.UtilitiesFunctions;
import com.project.emlenotes.ui.lessonpage.LessonPageFunctions;
import com.project.emlenotes.utilities.Dialogs;
import com.project.emlenotes.utilities.Security;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import java.io.EOFException;
import java.io.IOException;

/**
 * Plays a lesson hosted on YouTube. The presenter asks the server for the lesson's security
 * flags, then for the lesson, whose link names the YouTube video. The overlay over the player
 * takes the taps (play and pause) so YouTube's own controls and links cannot be reached; rewind
 * and forward move ten seconds.
 */
public class YoutubeLessonPageActivity extends AppCompatActivity implements YoutubeLessonContract.View {

    private static final int FACE_CHECK_INTERVAL = 5000;
    private static final float SEEK_STEP_SECONDS = 10;

    ActivityYoutubeLessonPageBinding binding;
    YoutubeLessonContract.Presenter presenter;
    Security security;

    String sessionId;
    String appId;
    String lessonId;
    String lessonName;
    String security_headphone;
    String security_ai;
    String security_face;

    LessonResponse lessonResponse;
    YouTubePlayer youTubePlayer;
    float currentSecond = 0;
    boolean isPlaying = false;

    boolean securityApplied = false;
    boolean headphoneMissing = false;
    boolean faceMissing = false;
    boolean headsetReceiverRegistered = false;
    AlertDialog faceDialog;

    String user_name = "", user_email = "";
    private Handler mHandler;
    private int mInterval = 50;
    final int period = 50;
    float speedX = 150;
    float speedY = 120;
    int width;
    int height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilitiesFunctions.setLocaleLanguage(this);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityYoutubeLessonPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        security = new Security(this);
        sessionId = new SharedPreferenceManager().getString("3");
        appId = "1";
        lessonId = getIntent().getStringExtra("lesson_id");
        lessonName = getIntent().getStringExtra("lesson_name");
        security_headphone = getIntent().getStringExtra("security_headphone");
        security_ai = getIntent().getStringExtra("security_ai");
        security_face = getIntent().getStringExtra("security_face");
        Log.i("LessonResponse", "YoutubeLessonPageActivity lessonId : " + lessonId);

        setUpPlayer();
        setUpUserSession();

        presenter = new YoutubeLessonPresenter(this);
        presenter.getLessonSecurity(sessionId, lessonId, appId);
    }

    private void setUpPlayer() {
        // The view pauses itself when the screen stops and goes on when it resumes.
        getLifecycle().addObserver(binding.videoPlayer);
        binding.videoPlayer.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onStateChange(@NonNull YouTubePlayer player, @NonNull PlayerConstants.PlayerState state) {
                isPlaying = state == PlayerConstants.PlayerState.PLAYING;
                if (state == PlayerConstants.PlayerState.BUFFERING) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                } else {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCurrentSecond(@NonNull YouTubePlayer player, float second) {
                currentSecond = second;
            }

            @Override
            public void onError(@NonNull YouTubePlayer player, @NonNull PlayerConstants.PlayerError error) {
                Log.i("LessonResponse", "YouTube onError : " + error);
                binding.progressBar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            }
        });

        binding.hiddenLayout.setOnClickListener(v -> {
            if (youTubePlayer == null)
                return;
            if (isPlaying)
                youTubePlayer.pause();
            else if (!headphoneMissing && !faceMissing)
                youTubePlayer.play();
        });
        binding.exoRew.setOnClickListener(v -> {
            if (youTubePlayer != null)
                youTubePlayer.seekTo(Math.max(0, currentSecond - SEEK_STEP_SECONDS));
        });
        binding.exoFfwd.setOnClickListener(v -> {
            if (youTubePlayer != null)
                youTubePlayer.seekTo(currentSecond + SEEK_STEP_SECONDS);
        });
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSecurityData(SecurityResponse lessonSecurityData) {
        security_headphone = lessonSecurityData.getSecurity_headphone();
        security_ai = lessonSecurityData.getSecurity_ai();
        security_face = lessonSecurityData.getSecurity_face();
        applySecurity();
        boolean validInstaller = security.validInstaller();
        String installer = security.getInstaller();
        presenter.getRemoteLessonData(sessionId, lessonId, validInstaller, installer, "1.372");
    }

    @Override
    public void showLessonData(LessonResponse lessonData) {
        if ("10".equals(lessonData.getStatus())) {
            Dialogs.showUpdateDialog(this, false);
            return;
        }
        if (lessonData.getLink() == null || lessonData.getLink().isEmpty()) {
            Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            return;
        }
        lessonResponse = lessonData;
        String videoId = getVideoId(lessonData.getLink());
        // The saved position is in milliseconds; the YouTube player counts seconds.
        float startSeconds = lessonData.getSeek() / 1000f;
        Log.i("LessonResponse", "YouTube videoId : " + videoId);
        // Handed over once the player's page has loaded; until then nothing plays.
        binding.videoPlayer.getYouTubePlayerWhenReady(player -> {
            youTubePlayer = player;
            if (!headphoneMissing && !faceMissing)
                player.loadVideo(videoId, startSeconds);
            else
                player.cueVideo(videoId, startSeconds);
        });
    }

    /**
     * The link may be the video id itself or a YouTube address (watch?v=, youtu.be/ or embed/).
     */
    private String getVideoId(String link) {
        Uri uri = Uri.parse(link);
        if (uri.getHost() == null) {
            return link;
        }
        String v = uri.getQueryParameter("v");
        if (v != null && !v.isEmpty()) {
            return v;
        }
        String last = uri.getLastPathSegment();
        return last != null ? last : link;
    }

    @Override
    public void onResponseFailure(Throwable throwable) {
        binding.progressBar.setVisibility(View.GONE);
        if (throwable instanceof EOFException) {
            Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof IOException) {
            Toast.makeText(getApplicationContext(), getString(R.string.internet_error_msg), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * "1" asks for a check, anything else (null included) leaves it off.
     */
    private void applySecurity() {
        if (securityApplied) {
            return;
        }
        securityApplied = true;
        if ("1".equals(security_headphone)) {
            startHeadphoneCheck();
        }
        if ("1".equals(security_face)) {
            startFaceCheck();
        }
        if ("1".equals(security_ai)) {
            LessonPageFunctions.checkFlagSecure(this);
        }
    }

    private void pausePlayer() {
        if (youTubePlayer != null)
            youTubePlayer.pause();
    }

    private void resumeIfAllowed() {
        if (!headphoneMissing && !faceMissing && youTubePlayer != null) {
            youTubePlayer.play();
        }
    }

    // ---- headphones ----

    private void startHeadphoneCheck() {
        registerReceiver(headsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        headsetReceiverRegistered = true;
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (!audioManager.isWiredHeadsetOn() && !audioManager.isBluetoothA2dpOn()) {
            onHeadphoneDisconnected();
        }
    }

    private final BroadcastReceiver headsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra("state", -1);
            Log.i("HeadsetIntentReceiver", "state : " + state);
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (state == 1 || audioManager.isBluetoothA2dpOn()) {
                onHeadphoneConnected();
            } else if (state == 0) {
                onHeadphoneDisconnected();
            }
        }
    };

    private void onHeadphoneDisconnected() {
        headphoneMissing = true;
        pausePlayer();
        LessonPageFunctions.showHeadPhoneDialog(this, "Headphones not connected");
    }

    private void onHeadphoneConnected() {
        if (!headphoneMissing) {
            return;
        }
        headphoneMissing = false;
        if (LessonPageFunctions.dialog != null && LessonPageFunctions.dialog.isShowing()) {
            LessonPageFunctions.dialog.dismiss();
        }
        resumeIfAllowed();
    }

    // ---- face ----

    private void startFaceCheck() {
        binding.cameraViewfinder.setFacing(Facing.FRONT);
        binding.cameraViewfinder.setAudio(Audio.OFF);
        binding.cameraViewfinder.setSnapshotMaxWidth(320);
        binding.cameraViewfinder.addCameraListener(new CameraListener() {
            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
                mHandler.removeCallbacks(faceCheckTask);
                mHandler.postDelayed(faceCheckTask, FACE_CHECK_INTERVAL);
            }

            @Override
            public void onCameraClosed() {
                mHandler.removeCallbacks(faceCheckTask);
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                result.toBitmap(bitmap -> {
                    if (bitmap != null) {
                        onFaceChecked(hasFace(bitmap));
                    }
                    mHandler.postDelayed(faceCheckTask, FACE_CHECK_INTERVAL);
                });
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
                Log.i("LessonResponse", "onCameraError : " + exception.getMessage());
                mHandler.removeCallbacks(faceCheckTask);
                onFaceChecked(false);
            }
        });
        binding.cameraViewfinder.setLifecycleOwner(this);
    }

    Runnable faceCheckTask = new Runnable() {
        @Override
        public void run() {
            if (binding.cameraViewfinder.isOpened()) {
                binding.cameraViewfinder.takePictureSnapshot();
            }
        }
    };

    private boolean hasFace(Bitmap bitmap) {
        Bitmap rgb = bitmap.copy(Bitmap.Config.RGB_565, false);
        int evenWidth = rgb.getWidth() - (rgb.getWidth() % 2);
        if (evenWidth != rgb.getWidth()) {
            rgb = Bitmap.createBitmap(rgb, 0, 0, evenWidth, rgb.getHeight());
        }
        FaceDetector.Face[] faces = new FaceDetector.Face[1];
        return new FaceDetector(rgb.getWidth(), rgb.getHeight(), 1).findFaces(rgb, faces) > 0;
    }

    private void onFaceChecked(boolean found) {
        if (isFinishing()) {
            return;
        }
        if (!found) {
            faceMissing = true;
            pausePlayer();
            if (faceDialog == null) {
                faceDialog = new MaterialAlertDialogBuilder(this)
                        .setTitle("Face not detected")
                        .setMessage("Keep your face in front of the camera to watch this lesson.")
                        .setPositiveButton("OK", (dialog, which) -> onBackPressed())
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.CAMERA)) {
                if (grantResults.length > i && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    binding.cameraViewfinder.open();
                } else {
                    onFaceChecked(false);
                }
            }
        }
    }

    // ---- watermark ----

    private void setUpUserSession() {
        user_name = new SharedPreferenceManager().getString("user_name");
        user_email = new SharedPreferenceManager().getString("user_email");
        binding.userDataTv.setText(user_name + "\n" + user_email);
        width = binding.userDataRelativeLayout.getWidth() - binding.userDataTv.getWidth();
        height = binding.userDataRelativeLayout.getHeight() - binding.userDataTv.getHeight();
        mHandler = new Handler();
        startRepeatingTask();
    }

    void startRepeatingTask() {
        mStatusChecker.run();
    }

    void stopRepeatingTask() {
        mHandler.removeCallbacks(mStatusChecker);
    }

    /**
     * Moves the name and email label across the video and bounces it off the edges.
     */
    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try {
                width = binding.userDataRelativeLayout.getWidth() - binding.userDataTv.getWidth();
                height = binding.userDataRelativeLayout.getHeight() - binding.userDataTv.getHeight();
                binding.userDataTv.setX(binding.userDataTv.getX() + ((speedX * (period)) / 1000));
                binding.userDataTv.setY(binding.userDataTv.getY() + ((speedY * (period)) / 1000));
                if (binding.userDataTv.getY() <= 0 || binding.userDataTv.getY() >= height) {
                    speedY = speedY * -1;
                }
                if (binding.userDataTv.getX() <= 0 || binding.userDataTv.getX() >= width) {
                    speedX = speedX * -1;
                }
            } finally {
                mHandler.postDelayed(mStatusChecker, mInterval);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Results still on their way are dropped from here on.
        presenter.onDestroy();
        stopRepeatingTask();
        mHandler.removeCallbacksAndMessages(null);
        if (headsetReceiverRegistered) {
            unregisterReceiver(headsetReceiver);
        }
        if (LessonPageFunctions.dialog != null) {
            LessonPageFunctions.dialog.dismiss();
            LessonPageFunctions.dialog = null;
        }
        if (faceDialog != null) {
            faceDialog.dismiss();
        }
        binding.videoPlayer.release();
    }
}
