/*
 * The screen reads the lesson's id, name and starting security flags from the intent, then builds
 * the player and the security checks before the first server request, because the presenter's
 * answers use both. showSecurityData replaces the intent's flags with the server's and starts the
 * lesson request, and showLessonData hands the video to the player once it is ready. youTubePlayer
 * stays null until then, so every control and security callback checks it first. The player
 * listener keeps isPlaying and currentSecond up to date, and the tap and seek handlers read them.
 */
package com.project.emlenotes.ui.lessonpage.youtube;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.project.emlenotes.R;
import com.project.emlenotes.data.LessonResponse;
import com.project.emlenotes.data.SecurityResponse;
import com.project.emlenotes.databinding.ActivityYoutubeLessonPageBinding;
import com.project.emlenotes.ui.UtilitiesFunctions;
import com.project.emlenotes.ui.lessonpage.LessonSecurity;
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

    /**
     * A float, so a seek from a fractional position keeps its fraction.
     */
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
    /**
     * The last position the player reported; the seek buttons step from it, not from a fresh
     * query.
     */
    float currentSecond = 0;
    /**
     * True only in the PLAYING state, so a tap while buffering, paused or ended asks to play
     * rather than pause.
     */
    boolean isPlaying = false;

    /**
     * The headphone and face checks and the moving name and email label.
     */
    LessonSecurity lessonSecurity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilitiesFunctions.setLocaleLanguage(this);
        // Screenshots and screen recordings of the lesson come out blank.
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
        // These intent values are only a starting point; showSecurityData overwrites all three
        // with the server's.
        security_headphone = getIntent().getStringExtra("security_headphone");
        security_ai = getIntent().getStringExtra("security_ai");
        security_face = getIntent().getStringExtra("security_face");
        Log.i("LessonResponse", "YoutubeLessonPageActivity lessonId : " + lessonId);

        setUpPlayer();
        // Must come before the presenter call, since showSecurityData and the overlay tap both use
        // lessonSecurity.
        setUpLessonSecurity();

        presenter = new YoutubeLessonPresenter(this);
        presenter.getLessonSecurity(sessionId, lessonId, appId);
    }

    private void setUpPlayer() {
        // The view pauses itself when the screen stops and goes on when it resumes.
        getLifecycle().addObserver(binding.videoPlayer);
        binding.videoPlayer.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onStateChange(@NonNull YouTubePlayer player, @NonNull PlayerConstants.PlayerState state) {
                // Every state change rewrites isPlaying, so it never stays true after a pause or
                // the end of the video.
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

        // Pausing is always allowed, but play is refused while a security check fails, so a tap
        // cannot get past the checks.
        binding.hiddenLayout.setOnClickListener(v -> {
            if (youTubePlayer == null)
                return;
            if (isPlaying)
                youTubePlayer.pause();
            else if (lessonSecurity.allowsPlaying())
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
        // Applied before the lesson request, so the checks are in force before any video can load.
        lessonSecurity.apply(security_headphone, security_face, security_ai);
        boolean validInstaller = security.validInstaller();
        String installer = security.getInstaller();
        // The installer check result and the installer's name go along with the lesson request.
        presenter.getRemoteLessonData(sessionId, lessonId, validInstaller, installer, "1.372");
    }

    @Override
    public void showLessonData(LessonResponse lessonData) {
        // Status "10" shows the update dialog, and nothing is loaded.
        if ("10".equals(lessonData.getStatus())) {
            Dialogs.showUpdateDialog(this, false);
            return;
        }
        // With no link there is no video to play, so the screen stops after the error toast.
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
            // loadVideo starts playing at startSeconds, while cueVideo only prepares the video
            // there, so a failing check keeps it still until the allow callback calls play.
            if (lessonSecurity.allowsPlaying())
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
        // EOFException is a kind of IOException, so it is tested first and shows the general error
        // rather than the internet one.
        if (throwable instanceof EOFException) {
            Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof IOException) {
            Toast.makeText(getApplicationContext(), getString(R.string.internet_error_msg), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
        }
    }

    // ---- security ----

    /**
     * The checks pause the player; once none fails it plays again if YouTube's player is ready.
     */
    private void setUpLessonSecurity() {
        // The two callbacks pause and resume the player; both do nothing until a player has been
        // handed over.
        lessonSecurity = new LessonSecurity(this, binding.cameraViewfinder,
                binding.userDataRelativeLayout, binding.userDataTv,
                () -> {
                    if (youTubePlayer != null)
                        youTubePlayer.pause();
                },
                () -> {
                    if (youTubePlayer != null)
                        youTubePlayer.play();
                });
        lessonSecurity.showWatermark();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission answer goes to the security checks, which asked for it.
        lessonSecurity.onRequestPermissionsResult(permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Results still on their way are dropped from here on.
        presenter.onDestroy();
        lessonSecurity.release();
        binding.videoPlayer.release();
    }
}
