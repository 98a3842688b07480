package com.project.emlenotes.ui.lessonpage;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.project.emlenotes.R;
import com.project.emlenotes.data.LessonResponse;
import com.project.emlenotes.data.QualitiesResponse;
import com.project.emlenotes.data.SecurityResponse;
import com.project.emlenotes.databinding.ActivityLessonPageBinding;
import com.project.emlenotes.databinding.CustomVideoControllerBinding;
import com.project.emlenotes.databinding.DescriptionLayoutBinding;
import com.project.emlenotes.db.CoursesDao;
import com.project.emlenotes.db.MyDataBase;
import com.project.emlenotes.ui.UtilitiesFunctions;
import com.project.emlenotes.ui.comments.CommentsActivity;
import com.project.emlenotes.ui.lessonpage.adapters.QualityAdapter;
import com.project.emlenotes.ui.lessonpage.adapters.SpeedAdapter;
import com.project.emlenotes.ui.lessonpage.adapters.VideoActions;
import com.project.emlenotes.utilities.Dialogs;
import com.project.emlenotes.utilities.OfflineUtil;
import com.project.emlenotes.utilities.Security;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Plays one lesson with ExoPlayer. A lesson marked "1" in the "downloads" preferences is read
 * from Room and played from the download cache without the server; any other lesson asks the
 * server for its security flags, then for the lesson itself. Both play through the shared video
 * cache, so bytes that pre-caching or a download already stored are read from disk.
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class LessonPageActivity extends Hilt_LessonPageActivity implements VideoActions {

    /**
     * The same id is used to post the notification in showLesson and to cancel it in onDestroy.
     */
    private static final int NOTIFICATION_ID = 7;
    /**
     * In milliseconds: the cached percentage is refreshed once a second.
     */
    private static final int CACHE_PROGRESS_INTERVAL = 1000;

    ActivityLessonPageBinding binding;
    CustomVideoControllerBinding controllerBinding;
    LessonViewModel viewModel;
    SimpleExoPlayer player;
    private HttpDataSource.Factory httpDataSourceFactory;
    SharedPreferenceManager downloads;
    Security security;
    CoursesDao dao;

    String sessionId;
    String appId;
    String lessonId;
    String lessonName;
    String security_headphone;
    String security_ai;
    String security_face;

    /**
     * The lesson being played; null until the first lesson response arrives.
     */
    LessonResponse lessonResponse;
    /**
     * The link playing now: the lesson's link, or the link of the quality picked last.
     */
    String currentLink;
    /**
     * Position kept across a re-creation of the screen (for example the full-screen rotation);
     * -1 when there is none.
     */
    long restoredPosition = -1;
    boolean isFullScreen = false;

    QualityAdapter qualityAdapter;
    SpeedAdapter speedAdapter;
    BottomSheetDialog qualityDialog;
    BottomSheetDialog speedDialog;
    BottomSheetDialog descriptionDialog;
    DescriptionLayoutBinding descriptionBinding;

    /**
     * The headphone and face checks and the moving name and email label.
     */
    LessonSecurity lessonSecurity;
    /**
     * Runs the cache progress task.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilitiesFunctions.setLocaleLanguage(this);
        // The lesson must stay out of screenshots, screen recordings and the recent-apps
        // thumbnail; checkFlagSecure tests this flag.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // The screen stays on while the lesson is open, even when nothing is touched.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityLessonPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The player view inflates custom_video_controller (its controller_layout_id) into its
        // controller view, whose only child is that layout's root.
        ViewGroup controller = binding.idExoPlayerVIew.findViewById(R.id.exo_controller);
        controllerBinding = CustomVideoControllerBinding.bind(controller.getChildAt(0));

        // These keys must match the ones written in onSaveInstanceState.
        if (savedInstanceState != null) {
            restoredPosition = savedInstanceState.getLong("position", -1);
            isFullScreen = savedInstanceState.getBoolean("full_screen", false);
        }

        // The order matters: the observers and getData use the view model, lessonSecurity,
        // descriptionBinding and the quality button, which the earlier steps create.
        setUpComponents();
        setUpPlayer();
        setUpControllerOptions();
        setUpLessonSecurity();
        setUpObservers();

        // After a re-creation the view model still holds the last result and hands it to the new
        // observer, so the lesson is not asked for again.
        if (viewModel.getMutableLiveData().getValue() == null) {
            getData();
        }
    }

    private void setUpComponents() {
        viewModel = new ViewModelProvider(this).get(LessonViewModel.class);
        downloads = new SharedPreferenceManager("downloads");
        security = new Security(this);
        dao = MyDataBase.getDatabase(getApplicationContext()).coursesDao();
        // Cross-protocol redirects are allowed, as for pre-caching, so links that redirect between
        // http and https still play.
        httpDataSourceFactory = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);

        sessionId = new SharedPreferenceManager().getString("3");
        appId = "1";
        lessonId = getIntent().getStringExtra("lesson_id");
        lessonName = getIntent().getStringExtra("lesson_name");
        security_headphone = getIntent().getStringExtra("security_headphone");
        security_ai = getIntent().getStringExtra("security_ai");
        security_face = getIntent().getStringExtra("security_face");
        Log.i("LessonResponse", "LessonPageActivity lessonId : " + lessonId);
    }

    /**
     * "1" in the "downloads" preferences means the whole video is in the cache: the lesson row
     * saved with it in Room is enough, and the security flags come from the intent. Otherwise the
     * server gives the current flags first, then the lesson.
     */
    private void getData() {
        if (downloads.getString(lessonId).equals("1")) {
            // No server call is made here, so the flags come from the intent.
            lessonSecurity.apply(security_headphone, security_face, security_ai);
            viewModel.getLocalData(lessonId);
        } else {
            viewModel.getLessonSecurity(sessionId, lessonId, appId);
        }
    }

    private void setUpObservers() {
        viewModel.showProgress().observe(this, aBoolean -> {
            if (aBoolean) {
                binding.videoProgressBar.setVisibility(View.VISIBLE);
            } else {
                binding.videoProgressBar.setVisibility(View.GONE);
            }
        });

        // The same observer gets the security flags, the lesson and any error, one after another.
        viewModel.getMutableLiveData().observe(this, o -> {
            if (o instanceof SecurityResponse) {
                SecurityResponse response = (SecurityResponse) o;
                security_headphone = response.getSecurity_headphone();
                security_ai = response.getSecurity_ai();
                security_face = response.getSecurity_face();
                // apply acts only on its first call, so later security responses change no checks.
                lessonSecurity.apply(security_headphone, security_face, security_ai);
                boolean validInstaller = security.validInstaller();
                String installer = security.getInstaller();
                // The lesson asked for here comes back through this observer as a LessonResponse.
                viewModel.getRemoteLessonData(sessionId, lessonId, validInstaller, installer, "1.372");
            } else if (o instanceof LessonResponse) {
                showLesson((LessonResponse) o);
            } else if (o instanceof EOFException) {
                binding.videoProgressBar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            } else if (o instanceof IOException) {
                binding.videoProgressBar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), getString(R.string.internet_error_msg), Toast.LENGTH_SHORT).show();
            } else {
                binding.videoProgressBar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showLesson(LessonResponse response) {
        // Status "10" asks for an app update, as in the chapter overview.
        if ("10".equals(response.getStatus())) {
            Dialogs.showUpdateDialog(this, false);
            return;
        }
        // A lesson read from Room comes again each time its row changes, for example when the
        // position is saved; the lesson already playing is kept.
        if (lessonResponse != null) {
            return;
        }
        // Without a link, lessonResponse stays null, so a later response can still be shown.
        if (response.getLink() == null || response.getLink().isEmpty()) {
            binding.videoProgressBar.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            return;
        }
        lessonResponse = response;
        // The server's name replaces the one from the intent only when it is not empty.
        if (response.getName() != null && !response.getName().isEmpty()) {
            lessonName = response.getName();
        }
        descriptionBinding.hint.setText(lessonName);
        descriptionBinding.explanation.setText(response.getAbout());

        List<QualitiesResponse> qualities = response.getQualities();
        if (qualities != null && !qualities.isEmpty()) {
            qualityAdapter = new QualityAdapter(this, this, qualities);
            qualityDialog = buildListDialog(qualityAdapter);
            controllerBinding.videoQuality.setVisibility(View.VISIBLE);
        } else {
            controllerBinding.videoQuality.setVisibility(View.GONE);
        }

        // A position kept from a re-creation wins over the server's seek. For example, after a
        // rotation at 90000 ms, playing resumes at 90000 rather than at the saved seek.
        long position = restoredPosition >= 0 ? restoredPosition : response.getSeek();
        currentLink = response.getLink();
        playLink(currentLink, position);
        // Past the guard above, showLesson runs only once per screen, so the progress task is
        // started only once.
        mHandler.post(cacheProgressTask);

        NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, NotificationHelper.buildNotification(this));
    }

    private void setUpPlayer() {
        player = new SimpleExoPlayer.Builder(this).build();
        binding.idExoPlayerVIew.setPlayer(player);
        // Rewind and fast forward each jump 10000 ms, which is 10 seconds.
        binding.idExoPlayerVIew.setRewindIncrementMs(10000);
        binding.idExoPlayerVIew.setFastForwardIncrementMs(10000);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_BUFFERING) {
                    binding.videoProgressBar.setVisibility(View.VISIBLE);
                } else {
                    binding.videoProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.i("LessonResponse", "onPlayerError : " + error.getMessage());
                binding.videoProgressBar.setVisibility(View.GONE);
                // TYPE_SOURCE errors come from loading the media, so they are shown as a
                // connection problem.
                if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                    Toast.makeText(getApplicationContext(), getString(R.string.internet_error_msg), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reads through the download cache, falling back to the network for what is not cached and
     * writing that into the cache as it plays.
     */
    private void playLink(String link, long position) {
        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                .setCache(OfflineUtil.getDownloadCache(getApplicationContext()))
                .setUpstreamDataSourceFactory(httpDataSourceFactory)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(link)));
        // This replaces any earlier source and starts at the given position in milliseconds. A
        // quality change therefore continues from the same point.
        player.setMediaSource(mediaSource, position);
        player.prepare();
        // While a check fails, the player is prepared but stays paused; resumePlayer starts it
        // later.
        player.setPlayWhenReady(lessonSecurity.allowsPlaying());
    }

    private void setUpControllerOptions() {
        descriptionDialog = new BottomSheetDialog(this);
        descriptionBinding = DescriptionLayoutBinding.inflate(getLayoutInflater());
        // The sheet is the question explanation's: only its title and text lines are used.
        descriptionBinding.model.setVisibility(View.GONE);
        descriptionBinding.references.setVisibility(View.GONE);
        descriptionBinding.somethingWrongBtn.setVisibility(View.GONE);
        descriptionBinding.hint.setText(lessonName);
        descriptionDialog.setContentView(descriptionBinding.getRoot());

        // 2 is the position of "1" in this list.
        speedAdapter = new SpeedAdapter(this, Arrays.asList("0.5", "0.75", "1", "1.25", "1.5", "2"), 2, this);
        speedDialog = buildListDialog(speedAdapter);

        // Hidden until the lesson says which qualities it has.
        controllerBinding.videoQuality.setVisibility(View.GONE);

        controllerBinding.videoDescription.setOnClickListener(v -> toggleDialog(descriptionDialog));
        controllerBinding.videoSpeed.setOnClickListener(v -> toggleDialog(speedDialog));
        controllerBinding.videoQuality.setOnClickListener(v -> {
            // qualityDialog stays null until a lesson with qualities arrives.
            if (qualityDialog != null)
                toggleDialog(qualityDialog);
        });
        controllerBinding.comments.setOnClickListener(v ->
                startActivity(new Intent(LessonPageActivity.this, CommentsActivity.class)));
        controllerBinding.exoFullscreen.setOnClickListener(v -> setFullScreen(!isFullScreen));
        // Restores full screen after a re-creation, using the flag read from the saved state.
        if (isFullScreen) {
            setFullScreen(true);
        }
    }

    private BottomSheetDialog buildListDialog(RecyclerView.Adapter<?> adapter) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        dialog.setContentView(recyclerView);
        return dialog;
    }

    private void toggleDialog(BottomSheetDialog dialog) {
        if (dialog.isShowing())
            dialog.cancel();
        else
            dialog.show();
    }

    /**
     * Full screen turns the screen to landscape and hides the status and navigation bars.
     */
    private void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
        if (fullScreen) {
            // Sensor landscape allows either landscape side.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    @Override
    public void setQuality(String link) {
        if (qualityDialog != null)
            qualityDialog.dismiss();
        // The position is read before the source is replaced, so the new quality resumes where the
        // old one stopped.
        long position = player.getCurrentPosition();
        currentLink = link;
        playLink(link, position);
    }

    @Override
    public void setSpeed(String speed) {
        speedDialog.dismiss();
        // The strings come from the speed list above. For example, "1.25" gives 1.25f.
        player.setPlaybackSpeed(Float.parseFloat(speed));
    }

    // ---- security ----

    /**
     * The checks pause the player; once none fails it plays again if a lesson is loaded.
     */
    private void setUpLessonSecurity() {
        lessonSecurity = new LessonSecurity(this, binding.cameraViewfinder,
                binding.userDataRelativeLayout, binding.userDataTv,
                () -> player.pause(),
                () -> {
                    if (lessonResponse != null) {
                        player.play();
                    }
                });
        lessonSecurity.showWatermark();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        lessonSecurity.onRequestPermissionsResult(permissions, grantResults);
    }

    /**
     * Shows under the seek bar how much of the playing link is in the cache, in percent.
     */
    Runnable cacheProgressTask = new Runnable() {
        @Override
        public void run() {
            // currentLink is null until showLesson sets it, so nothing is measured before then.
            if (currentLink != null) {
                double cached = LessonPageFunctions.getCachedPosition(currentLink, getApplicationContext());
                // The cast drops the fraction. For example, 42.7 shows as 42.
                controllerBinding.cachedProgress.setProgress((int) cached);
            }
            // The task posts itself again every second until onDestroy removes the handler's
            // callbacks.
            mHandler.postDelayed(cacheProgressTask, CACHE_PROGRESS_INTERVAL);
        }
    };

    // ---- leaving ----

    /**
     * Saves the position reached to the lesson's Room row (kept only for downloaded or pre-cached
     * lessons; for others the update changes nothing) and to the server's continue watching list.
     * Both values are in milliseconds.
     */
    private void saveLessonProgress() {
        // There is no position worth saving before a lesson is playing.
        if (player == null || lessonResponse == null) {
            return;
        }
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        // An unknown duration is sent as 0. The int cast holds durations up to 2^31-1 ms, about
        // 24.8 days.
        int totalDuration = duration == C.TIME_UNSET ? 0 : (int) duration;
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                // Room queries are run on the io scheduler, off the main thread.
                dao.updateLessonProgress(position, lessonId);
            }
        }).subscribeOn(Schedulers.io()).subscribe();
        viewModel.saveLessonInContinueWatching(sessionId, appId, lessonId, position, totalDuration);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // Pausing first means the saved position is where playing stopped.
            player.pause();
        }
        saveLessonProgress();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Before a lesson is loaded, no position is stored, so restoredPosition stays -1 and the
        // server's seek is used.
        if (player != null && lessonResponse != null) {
            outState.putLong("position", player.getCurrentPosition());
        }
        outState.putBoolean("full_screen", isFullScreen);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the security checks and the watermark; the next line stops the cache progress
        // task.
        lessonSecurity.release();
        mHandler.removeCallbacksAndMessages(null);
        NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID);
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
