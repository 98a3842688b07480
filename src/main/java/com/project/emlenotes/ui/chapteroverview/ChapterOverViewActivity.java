/*
 * Shows one chapter's details and topic list, and handles the actions the topic list triggers:
 * enrolling and paying, downloading or deleting lessons and PDFs, and caching part of a lesson's
 * video before opening the player. On create the activity sets up the view model, a connectivity
 * receiver and the download observers, then loads the chapter either through the view model's
 * local resource stream or its plain network stream, chosen by the "offline_mode" preference.
 * Adapter callbacks send lesson ids to the view model, and the replies arrive as LiveData values
 * in observers registered once in setDownloadingSettings. Caching runs a CacheVideo task that
 * reports back through the CacheInterface methods, and the lesson opens once more than 10 percent
 * is cached. getData runs again on swipe refresh, on a signal from OfflineDownloadService, on
 * resume when a preference flag is set, and after PDF changes.
 */
package com.project.emlenotes.ui.chapteroverview;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.paymob.acceptsdk.PayActivity;
import com.paymob.acceptsdk.ThreeDSecureWebViewActivty;
import com.paymob.acceptsdk.ToastMaker;
import com.project.emlenotes.R;
import com.project.emlenotes.data.DownloadResponse;
import com.project.emlenotes.data.LessonResponse;
import com.project.emlenotes.data.library.ChapterInfo;
import com.project.emlenotes.databinding.ActivityChapterOverViewBinding;
import com.project.emlenotes.databinding.ChapterDataInfoBinding;
import com.project.emlenotes.db.MyDataBase;
import com.project.emlenotes.db.PDFResponse;
import com.project.emlenotes.di.Status;
import com.project.emlenotes.network.ApiUtils;
import com.project.emlenotes.ui.UtilitiesFunctions;
import com.project.emlenotes.ui.attachments.PDFDownloader;
import com.project.emlenotes.ui.chapteroverview.adapter.LessonsAdapter;
import com.project.emlenotes.ui.chapteroverview.adapter.PreCacheLessonInfo;
import com.project.emlenotes.ui.chapteroverview.adapter.TopicsAdapter;
import com.project.emlenotes.ui.lessonpage.LessonPageFunctions;
import com.project.emlenotes.ui.lessonpage.cachvideo.CacheInterface;
import com.project.emlenotes.ui.lessonpage.cachvideo.CacheVideo;
import com.project.emlenotes.utilities.Dialogs;
import com.project.emlenotes.utilities.MyApplication;
import com.project.emlenotes.utilities.OfflineDownloadService;
import com.project.emlenotes.utilities.PreparingVideoDialog;
import com.project.emlenotes.utilities.Security;
import com.project.emlenotes.utilities.SharedPreferenceManager;
import com.project.emlenotes.utilities.WifiReceiver;

import dagger.hilt.android.AndroidEntryPoint;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * With the Hilt entry-point annotation this activity can receive injected dependencies. It is also
 * the callback target for the lessons adapter, the video cache task and the PDF downloader, so
 * those components report straight into the fields below.
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class ChapterOverViewActivity extends Hilt_ChapterOverViewActivity implements LessonsAdapter.Callbacks, CacheInterface, PDFDownloader.PDFDownloadListener {

    /**
     * Replaced by the enroll response body in enrollVolleyPost before putNormalExtras puts it into
     * the payment intent.
     */
    String paymentKey
            = "ZXlKaGJHY2lPaUpJVXpVeE1pSXNJblI1Y0NJNklrcFhWQ0o5LmV5SmlhV3hzYVc1blgyUmhkR0VpT25zaVptbHljM1JmYm1GdFpTSTZJa05zYVdabWIzSmtJaXdpYkdGemRGOXVZVzFsSWpvaVRtbGpiMnhoY3lJc0luTjBjbVZsZENJNklrVjBhR0Z1SUV4aGJtUWlMQ0ppZFdsc1pHbHVaeUk2SWpnd01qZ2lMQ0ptYkc5dmNpSTZJalF5SWl3aVlYQmhjblJ0Wlc1MElqb2lPREF6SWl3aVkybDBlU0k2SWs1Qklpd2ljM1JoZEdVaU9pSlZkR0ZvSWl3aVkyOTFiblJ5ZVNJNklrNUJJaXdpWlcxaGFXd2lPaUpqYkdGMVpHVjBkR1V3T1VCbGVHRXVZMjl0SWl3aWNHaHZibVZmYm5WdFltVnlJam9pS3pnMktEZ3BPVEV6TlRJeE1EUTROeUlzSW5CdmMzUmhiRjlqYjJSbElqb2lUa0VpTENKbGVIUnlZVjlrWlhOamNtbHdkR2x2YmlJNklrNUJJbjBzSW5WelpYSmZhV1FpT2pJd09EUTFPU3dpWTNWeWNtVnVZM2tpT2lKRlIxQWlMQ0pzYjJOclgyOXlaR1Z5WDNkb1pXNWZjR0ZwWkNJNlptRnNjMlVzSW01bGVIUmZjR0Y1YldWdWRGOXBiblJsYm5ScGIyNGlPaUlpTENKdmNtUmxjbDlwWkNJNk1UY3dOREF3TkRFc0ltRnRiM1Z1ZEY5alpXNTBjeUk2TVRBc0luQnRhMTlwY0NJNklqRTFOQzR4TnprdU5UQXVNVFEwSWl3aWFXNTBaV2R5WVhScGIyNWZhV1FpT2pZek9UYzJOQ3dpWlhod0lqb3hOak14TVRJek5UZzJmUS5iT0NfMDhTVXFVUzEyYzJXOHJWdFY2Qkloc25DTmpVdzVJV3pBempRVVRtcmpZNEpJSTRBR1puSDg2bUMyanJBamNMVG9ZU3RST3VNMzk3ZmVJNW1Jdw==";

    /**
     * Request code passed to startActivityForResult for the payment screen; onActivityResult only
     * reads results that carry this code.
     */
    static final int ACCEPT_PAYMENT_REQUEST = 10;
    /**
     * sessionId comes from the default preferences under key "3", chapterId from the "chapter_id"
     * intent extra (both read in setUpComponents), and appId is fixed to "1" in onCreate. Every
     * view model request sends these values.
     */
    String sessionId;
    String chapterId;
    String appId;
    AlertDialog dialog;

    ActivityChapterOverViewBinding binding;
    ChapterDataInfoBinding includedLayout;

    /**
     * One progress dialog reference shared by view-model downloads and PDF downloads; each show
     * replaces the reference, and dismissing it affects whichever dialog was shown last.
     */
    ProgressDialog loading;
    TextView chapterNameTextView;
    TextView lecturerNameTextView;
    CircleImageView chapterImageView;
    ChapterOverViewModel viewModel;
    WifiReceiver wifiReceiver;
    /**
     * Preference store named "downloads", keyed by lesson or PDF id. preCacheLesson treats "1" as
     * ready to open without a request, saveLessonData writes "0" when the key is empty, and
     * onPDFDownloaded writes "1".
     */
    SharedPreferenceManager manager;
    ChapterInfo chapterInfo;
    Security security;
    private HttpDataSource.Factory httpDataSourceFactory;
    PreparingVideoDialog preparingVideoDialog;
    /**
     * Lesson currently being prepared. preCacheLesson sets it, and openSelectedLesson,
     * saveLessonData and the pre-cache observer read it, so a lesson must be selected before they
     * run.
     */
    PreCacheLessonInfo selectedPreChachLessonInfo;
    /**
     * The running cache task; both the dialog's cancel button and the 10 percent threshold in
     * updateCacheProgress cancel it.
     */
    CacheVideo cacheVideo;
    /**
     * Shared application cache that CacheVideo writes into and isCompletelyCached checks.
     */
    private Cache simpleCache = MyApplication.simpleCache;

    /**
     * Set once the threshold is crossed, so later progress callbacks from the same task neither
     * update the dialog nor open the lesson again; reset to false before each new CacheVideo
     * starts.
     */
    Boolean isPreparedFinished = false;

    @Override
    protected void onResume() {

        super.onResume();
        SharedPreferenceManager manager = new SharedPreferenceManager();
        // Uses the default preferences, not the "downloads" store. The flag is cleared before
        // reloading, so each time it is set causes exactly one reload.
        if (manager.getBoolean("RELOAD_CHAPTER_OVERVIEW")) {
            manager.saveBoolean("RELOAD_CHAPTER_OVERVIEW", false);
            getData();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before inflating so the layout's strings resolve in the chosen language.
        UtilitiesFunctions.setLocaleLanguage(this);

        binding = ActivityChapterOverViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        manager = new SharedPreferenceManager("downloads");
        // Allows redirects between http and https; the same factory is handed to every CacheVideo
        // task.
        httpDataSourceFactory = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        preparingVideoDialog = new PreparingVideoDialog(ChapterOverViewActivity.this);
        // Cancelling only stops the task if one has started; before any caching the tap does
        // nothing.
        preparingVideoDialog.cancel.setOnClickListener(view -> {
            if (cacheVideo != null)
                cacheVideo.cancel(true);

        });
        security = new Security(this);
        appId = "1";

        // Kept hidden until chapter data arrives and an observer makes it visible.
        binding.chapterPart.setVisibility(View.GONE);

        // setUpComponents creates viewModel and reads chapterId and sessionId, so it must run
        // before getData and setDownloadingSettings, which both use them.
        setNetWorkConnection();
        setUpComponents();
        getData();
        setDownloadingSettings();

        binding.swipeRefresh.setOnRefreshListener(() -> {
            getData();

            // The swipe indicator is turned off at once; loading progress is shown by the screen's
            // own progress bar instead.
            binding.swipeRefresh.setRefreshing(false);
        });


        // Tied to this activity's lifecycle; a true value reloads the chapter and false is
        // ignored.
        OfflineDownloadService.refreshPage.observe(this, aBoolean -> {
            if (aBoolean) {
                getData();
            }
        });
    }

    /**
     * An empty "offline_mode" preference selects the local, database-backed load. Any non-empty
     * value selects the plain network load. Each call also registers the screen's observers on the
     * view model's LiveData, in place of those of the call before.
     */
    private void getData() {
        if (new SharedPreferenceManager().getString("offline_mode").equals("")) {
            getLocalData();

        } else {
            getChapterData();

        }

    }


    private void setDownloadingSettings() {
        // True shows a non-cancelable wait dialog and false dismisses it, unless the activity is
        // already finishing.
        viewModel.getDownloadLoading().observe(this, aBoolean -> {
            if (!aBoolean) {//stop Loading
                if (!isFinishing() && loading != null)
                    loading.dismiss();
            } else {//start Loading
                loading = ProgressDialog.show(this, null,
                        getString(R.string.please_wait), false, false);
            }
        });

        // Results arrive as plain objects: a DownloadResponse for an answer from the server, or a
        // throwable for a failure. Status "1" starts a download, "2" means the video is still
        // processing, and any other status shows the generic error.
        viewModel.getDownloadMutableLiveData().observe(this, result -> {

            if (result instanceof DownloadResponse) {

                DownloadResponse data = (DownloadResponse) result;

                if (data.getStatus().equals("1")) {

                    // The reported size is checked against free storage first, and the storage
                    // dialog is shown instead of starting a download that would not fit.
                    if (UtilitiesFunctions.checkPhoneStorage(getApplicationContext(), data.getSize())) {
                        UtilitiesFunctions.downloadLessonV2(
                                getApplicationContext(), data.getId(),
                                data.getLink(), data.getName(), data.getAbout());
                    } else {
                        Dialogs.showStorageDialog(ChapterOverViewActivity.this);
                    }

                } else if (data.getStatus().equals("2")) {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.video_is_still_processing),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }

            } else if (result instanceof EOFException) {
                // EOFException is a subclass of IOException, so this branch must be tested first,
                // or end-of-stream failures would show the internet message.
                Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            } else if (result instanceof IOException) {
                Toast.makeText(getApplicationContext(), getString(R.string.internet_error_msg), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            }
        });

        // Replies to preCacheLesson. A link that is not yet fully cached starts a CacheVideo on
        // that one link; a fully cached link opens the lesson at once.
        viewModel.getPreCacheVideo().observe(this, result -> {
            if (result instanceof DownloadResponse) {

                DownloadResponse data = (DownloadResponse) result;
                Log.i("VideoPreLoadingService", "DownloadResponse : " + data.getStatus() + " , " + data.getLink());
                if (data.getStatus().equals("1")) {

                    if (!LessonPageFunctions.isCompletelyCached(data.getLink(), getApplicationContext())) {

                        showLoading(true);
                        ArrayList<String> links = new ArrayList<>();
                        links.add(data.getLink());
                        // The link is stored on the selected lesson so saveLessonData can save it
                        // with the lesson's row.
                        selectedPreChachLessonInfo.setLink(data.getLink());
                        // Cleared before the new task so progress from this task is handled from
                        // the start.
                        isPreparedFinished = false;
                        cacheVideo = new CacheVideo(links, simpleCache, this, httpDataSourceFactory);
                        cacheVideo.execute();
                    } else {
                        //proceed to player activity passing the local or downloaded
                        // video source
                        openSelectedLesson();
                    }


                } else if (data.getStatus().equals("2")) {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.video_is_still_processing),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }

            } else if (result instanceof EOFException) {
                Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            } else if (result instanceof IOException) {
                Toast.makeText(getApplicationContext(), getString(R.string.internet_error_msg), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setNetWorkConnection, which runs once per onCreate.
        unregisterReceiver(wifiReceiver);

        if (loading != null && loading.isShowing())
            loading.dismiss();
    }

    private void setNetWorkConnection() {
        wifiReceiver = new WifiReceiver();

        // observeForever delivers values with no lifecycle owner. A value of 0 shows the
        // no-network layout and any other value hides it.
        wifiReceiver.getIsConnected().observeForever(new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                ///check no connection
                System.out.println("WifiReceiver : " + integer);
                if (integer == 0) {
                    binding.networkLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.networkLayout.setVisibility(View.GONE);
                }
            }
        });
        // The receiver is driven by the system connectivity-change broadcast.
        this.registerReceiver(this.wifiReceiver,
                new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * Sends the installer check and its result with the ids and a fixed "1.372" string, then
     * attaches fresh observers. LiveData hands the latest value to a new observer, so attaching
     * after the request loses no result.
     */
    private void getChapterData() {
        boolean validInstaller = security.validInstaller();
        String installer = security.getInstaller();

        viewModel.getChapterData(sessionId, appId, chapterId, validInstaller, installer, "1.372");


        // Removing old observers first leaves exactly one per stream; without this, each refresh
        // would add another observer and handle every result again.
        viewModel.getMutableLiveData().removeObservers(this);
        viewModel.getMutableLiveData().observe(this, o -> {
            if (o instanceof ChapterInfo) {
                binding.chapterPart.setVisibility(View.VISIBLE);

                ChapterInfo response = (ChapterInfo) o;

                // Status "10" shows the update dialog instead of the chapter.
                if (response.getStatus().equals("10")) {
                    Dialogs.showUpdateDialog(ChapterOverViewActivity.this,false);
                } else {
                    showData(response);
                }

            } else if (o instanceof EOFException) {
                hideLayouts();
                Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();

            } else if (o instanceof IOException) {
                hideLayouts();
                Toast.makeText(getApplicationContext(), getString(R.string.internet_error_msg), Toast.LENGTH_SHORT).show();


            } else {
                hideLayouts();
                Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();

            }

        });
        viewModel.showProgress().removeObservers(this);
        // While loading, the progress bar replaces the chapter part; when done, the chapter part
        // is shown again.
        viewModel.showProgress().observe(this, aBoolean -> {
            if (aBoolean) {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.chapterPart.setVisibility(View.GONE);
            } else {
                binding.progressBar.setVisibility(View.GONE);
                binding.chapterPart.setVisibility(View.VISIBLE);

            }
        });
    }


    private void getLocalData() {
        boolean validInstaller = security.validInstaller();
        String installer = security.getInstaller();


        // Observers are removed before the request here, so each call to getData still leaves a
        // single observer on this stream.
        viewModel.getLocalMutableLiveData().removeObservers(this);
        viewModel.getLocalChapterData(sessionId, appId, chapterId, validInstaller, installer, "1.372");


        // Each resource has data, status and a throwable message. Data with a non-null status is
        // shown, or triggers the update dialog on status "10"; data with a null status shows the
        // internet message. The progress bar shows only while loading with no data, so a LOADING
        // resource that already carries stored data displays it with the bar hidden.
        viewModel.getLocalMutableLiveData().observe(this, chapterInfoResource -> {
            if (chapterInfoResource.data != null) {
                if (chapterInfoResource.data.getStatus() != null) {

                    if (chapterInfoResource.data.getStatus().equals("10")) {
                        Dialogs.showUpdateDialog(this,false);

                    } else {
                        showData(chapterInfoResource.data);
                    }

                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.internet_error_msg), Toast.LENGTH_SHORT).show();
                }

            }

            // STATUS
            if (chapterInfoResource.status == Status.LOADING && chapterInfoResource.data == null) {
                Log.i("ChapterInfoResponse", "2");
                binding.progressBar.setVisibility(View.VISIBLE);
            } else {
                Log.i("ChapterInfoResponse", "3");
                binding.progressBar.setVisibility(View.GONE);
            }

            // ERROR
            if (chapterInfoResource.status == Status.ERROR) {

                Log.i("ChapterInfoResponse", "4");
                Log.i("ChapterInfoResponse", "chapterInfoResource.status : " + chapterInfoResource.status);
                Log.i("ChapterInfoResponse", "chapterInfoResource.status : " + chapterInfoResource.message);

                // Here an IOException shows the no-network layout instead of a toast; EOFException
                // is checked first because it is an IOException too.
                if (chapterInfoResource.message instanceof EOFException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();

                } else if (chapterInfoResource.message instanceof IOException) {
                    binding.networkLayout.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    private void hideLayouts() {
        binding.chapterPart.setVisibility(View.GONE);
    }

    /**
     * Stores the response in chapterInfo, which the doctor image click reads, then fills the
     * header and enroll card. The chapter image loads into two views with different placeholders,
     * and the lecturer name is hidden.
     */
    private void showData(ChapterInfo response) {

        binding.chapterPart.setVisibility(View.VISIBLE);
        chapterInfo = response;
        checkIfEnrolled(response.getIsPurchased(), response.getPrice());
        chapterNameTextView.setText(response.getName());
        binding.doctorName.setText(response.getDoctorName());
        Glide.with(getApplicationContext())
                .load(response.getDoctorImage())
                .centerCrop()
                .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                .into(binding.doctorImage);

        Glide.with(getApplicationContext())
                .load(response.getImage())
                .centerCrop()
                .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                .into(chapterImageView);

        Glide.with(getApplicationContext())
                .load(response.getImage())
                .centerCrop()
                .placeholder(R.drawable.ic_chapter_img)
                .into(binding.chapterImage);
        lecturerNameTextView.setVisibility(View.INVISIBLE);



        if (response.getTopics().size() > 0) {
            // The adapter gets the purchase, download and three security flags as strings, plus
            // this activity as its callbacks, so its taps come back to the overrides below.
            TopicsAdapter adapter = new TopicsAdapter(response.getTopics(), getApplicationContext(),
                    response.getIsPurchased(), response.getDownloadable(), response.getSecurity_headphone(),
                    response.getSecurity_ai(), response.getSecurity_face(), this);
            binding.topicsRecycleView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            binding.topicsRecycleView.setAdapter(adapter);
            binding.topicsRecycleView.setVisibility(View.VISIBLE);
            binding.noTopics.setVisibility(View.GONE);
        } else {
            binding.topicsRecycleView.setVisibility(View.GONE);
            binding.noTopics.setVisibility(View.VISIBLE);
        }

    }

    /**
     * An enrolled value of "1" hides the enroll card. Any other value shows the price with a
     * currency suffix: a price of "150" displays as "150 EGP".
     */
    private void checkIfEnrolled(String enrolled, String price) {

        if (enrolled.equals("1")) {
            binding.courseEnrollCard.setVisibility(View.GONE);
        } else {
            binding.courseEnrollCard.setVisibility(View.VISIBLE);
            binding.newPrice.setText(price + " EGP");
            binding.courseEnrollBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button is disabled on tap so a single tap sends a single enroll request.
                    binding.courseEnrollBtn.setEnabled(false);
                    enrollVolleyPost();

                }
            });
        }


    }

    /**
     * POSTs the chapter and session as form fields to the enroll endpoint. A successful response
     * body becomes the payment key, and the payment activity starts for a result with saving cards
     * turned off, the primary theme color, no action bar and Arabic language.
     */
    public void enrollVolleyPost() {

        String url = ApiUtils.BASE_URL + "explore_enroll_chapter.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        paymentKey = response;
                        Intent intent = new Intent(ChapterOverViewActivity.this, PayActivity.class);

                        putNormalExtras(intent);
                        intent.putExtra("save_card_default", false);
                        intent.putExtra("show_save_card", false);
                        intent.putExtra("theme_color", getResources().getColor(R.color.colorPrimary));
                        intent.putExtra("ActionBar", false);
                        intent.putExtra("language", "ar");
                        startActivityForResult(intent, ACCEPT_PAYMENT_REQUEST);

                        Intent intent2 = new Intent(ChapterOverViewActivity.this, ThreeDSecureWebViewActivty.class);
                        intent2.putExtra("ActionBar", false);


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {

                // Volley sends these as form-encoded parameters of the POST body.
                Map<String, String> map = new HashMap<String, String>();
                map.put("chapter", chapterId);
                map.put("session", sessionId);
                return map;
            }
        };
        // A new request queue is created for each call.
        Volley.newRequestQueue(this).add(stringRequest);

    }

    /**
     * Adds the payment key and the title for the 3-D Secure verification screen to the payment
     * intent.
     */
    private void putNormalExtras(Intent intent) {
        intent.putExtra("payment_key", paymentKey);

        intent.putExtra("three_d_secure_activity_title", "Verification");
    }

    /**
     * Maps the payment activity's result codes to toasts. 1 is a cancel, 2 a missing argument, 3
     * an error reason, 4 and 6 the returned message, 5 the raw response, 7 success with a parsing
     * issue, 8 a token, and 9 and 10 a cancelled 3-D Secure check. Codes outside 1 to 10 show
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Bundle extras = data.getExtras();

        if (requestCode == ACCEPT_PAYMENT_REQUEST) {

            // result codes and extras returned by PayActivity
            if (resultCode == 1)
                ToastMaker.displayShortToast(this, "User canceled!!");

            else if (resultCode == 2)
                ToastMaker.displayShortToast(this, "Missing Argument == " + extras.getString("missing_argument_value"));

            else if (resultCode == 3)
                ToastMaker.displayShortToast(this, "Reason == " + extras.getString("transaction_error_reason"));

            else if (resultCode == 4)
                ToastMaker.displayShortToast(this, extras.getString("data.message"));

            else if (resultCode == 5)
                ToastMaker.displayShortToast(this, extras.getString("raw_pay_response"));

            else if (resultCode == 6) {
                System.out.println("successful fuck");
                ToastMaker.displayShortToast(this, extras.getString("data.message"));

            } else if (resultCode == 7)
                ToastMaker.displayShortToast(this, "TRANSACTION_SUCCESSFUL - Parsing Issue");

            else if (resultCode == 8)
                ToastMaker.displayShortToast(this, "Token == " + extras.getString("token"));

            else if (resultCode == 9) {
                ToastMaker.displayShortToast(this, "User canceled 3-d scure verification!!");
                ToastMaker.displayShortToast(this, extras.getString("pending"));

            } else if (resultCode == 10) {
                ToastMaker.displayShortToast(this, "User canceled 3-d scure verification - Parsing Issue!!");
                ToastMaker.displayShortToast(this, extras.getString("raw_pay_response"));
            }

        }


    }

    private void setUpComponents() {


        // Obtained through ViewModelProvider so the same view model outlives configuration changes
        // such as rotation.
        viewModel = new ViewModelProvider(this).get(ChapterOverViewModel.class);

        chapterId = getIntent().getStringExtra("chapter_id");

        SharedPreferenceManager manager = new SharedPreferenceManager();
        sessionId = manager.getString("3");

        Log.i("LessonResource", " chapterId : " + chapterId);
        includedLayout = binding.chapterData;
        chapterNameTextView = includedLayout.courseChapterName;
        lecturerNameTextView = includedLayout.courseLecturerName;
        chapterImageView = includedLayout.courseChapterImage;

        // Taps before showData has set chapterInfo are ignored.
        binding.doctorImage.setOnClickListener(v -> {
            if (chapterInfo != null)
                showDoctorImage(chapterInfo.getDoctorName(), chapterInfo.getDoctorImage());
        });

    }

    /**
     * Builds a fresh cancelable dialog on each call and stores it in the dialog field. The
     * transparent inset background leaves only the inflated layout's own drawing visible.
     */
    private void showDoctorImage(String doctorName, String doctorImage) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.show_doctor_image, null);
        builder.setView(view);
        dialog = builder.create();
        dialog.setCancelable(true);


        // An inset of 0 means the transparent background fills the whole window with no margin.
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(back, 0);
        dialog.getWindow().setBackgroundDrawable(inset);

        TextView doctorNameTextView = view.findViewById(R.id.doctor_name);
        ImageView doctorImageView = view.findViewById(R.id.doctor_image);

        doctorNameTextView.setText(doctorName);

        Glide.with(getApplicationContext())
                .load(doctorImage)
                .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                .into(doctorImageView);


        dialog.show();


    }

    @Override
    public void downloadVideo(String lessonId) {
        // The answer comes back through the download observer registered in
        // setDownloadingSettings.
        viewModel.checkDownloadVideo(sessionId, appId, lessonId);

    }

    @Override
    public void deleteLesson(String lessonId) {
        // Lesson files are removed here first, then the stored lesson row is deleted on an io
        // thread, since Room rejects main-thread queries by default. The screen is not reloaded.
        UtilitiesFunctions.deleteLessonV2(getApplicationContext(), lessonId);

        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                deleteLocalLesson(lessonId);

            }
        }).subscribeOn(Schedulers.io()).subscribe();

    }

    @Override
    public void deletePDF(String lessonId) {

        // The stored PDF row is deleted on an io thread, and getData is called right after the
        // delete is scheduled, without waiting for it to finish.
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                deleteLocalPDF(lessonId);

            }
        }).subscribeOn(Schedulers.io()).subscribe();

        getData();
    }

    @Override
    public void downloadPDF(String url, String id) {
        // Stored in loading so onPDFDownloaded or onPDFDownloadFailed can dismiss it. The id is
        // used for both the record and the file name, so id "42" is saved as "42.pdf".
        loading = ProgressDialog.show(this, null, "downloading file...", false, false);
        new PDFDownloader(id, id + ".pdf", this, this).execute(url);

    }

    @Override
    public void preCacheLesson(PreCacheLessonInfo preCacheLessonInfo) {

        selectedPreChachLessonInfo = preCacheLessonInfo;
        // A "1" in the downloads store opens the lesson with no request; anything else asks the
        // view model for the link, handled by the pre-cache observer.
        if (manager.getString(preCacheLessonInfo.getLesson()).equals("1")) {
            //proceed to player activity passing the local or downloaded
            // video source
            openSelectedLesson();

        } else {
            viewModel.preCacheVideo(sessionId, appId, preCacheLessonInfo.getLesson());
        }

    }

    /**
     * Opens the player for the selected lesson with an empty video type; with no lesson selected,
     * only a toast appears.
     */
    public void openSelectedLesson() {
        if (selectedPreChachLessonInfo != null && selectedPreChachLessonInfo.getLesson() != null) {
            UtilitiesFunctions.goToLessonPage(
                    selectedPreChachLessonInfo.getLesson(),
                    selectedPreChachLessonInfo.getLesson_name(),
                    selectedPreChachLessonInfo.getSecurity_headphone(),
                    selectedPreChachLessonInfo.getSecurity_ai(),
                    selectedPreChachLessonInfo.getSecurity_face(), ChapterOverViewActivity.this, "");
        } else {
            Toast.makeText(getApplicationContext(), "NULL", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void openLessonActivity(String lessonId, String lessonName, String headset, String ai, String face, String videoType) {
        // Passes the adapter's values through unchanged, including its video type.
        UtilitiesFunctions.goToLessonPage(lessonId, lessonName, headset, ai, face, ChapterOverViewActivity.this, videoType);
    }

    private void deleteLocalLesson(String lessonId) {
        System.out.println("LessonResponse");
        // Runs on the io thread scheduled by deleteLesson.
        MyDataBase.getDatabase(this).coursesDao().deleteLessonData(lessonId);


    }

    private void deleteLocalPDF(String lessonId) {
        System.out.println("LessonResponse");
        // Runs on the io thread scheduled by deletePDF.
        MyDataBase.getDatabase(this).coursesDao().deleteLocalPDF(lessonId);


    }

    @Override
    public void updateCacheProgress(long totalCacheBytes,
                                    Double totalDownloadPercentage, long totalBytes, long downloadedBytes) {


        // The cache task calls this off the main thread, so dialog and UI work is posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (!isPreparedFinished) {
                    if (preparingVideoDialog != null)
                        preparingVideoDialog.updateProgress(totalDownloadPercentage, totalBytes, downloadedBytes);

                    // Called on every update, but saveLessonData writes only while the lesson's
                    // key is empty, so the row is saved once per lesson.
                    saveLessonData();
                    // The threshold is strict: 10.5 percent opens the lesson, while exactly 10.0
                    // waits for the next update.
                    if (totalDownloadPercentage > 10) {//10%
                        isPreparedFinished = true;
                        cacheVideo.cancel(true);
                        showLoading(false);
                        Toast.makeText(getApplicationContext(), "You can play the video now.", Toast.LENGTH_SHORT).show();
                        openSelectedLesson();
                    }

                }
            }
        });
    }


    @Override
    public void saveLessonData() {
        // An empty key means no prior record. It is marked "0" and a row is saved with the
        // lesson's id, cached link, name and an empty description, so later calls skip this block.
        if (manager.getString(selectedPreChachLessonInfo.getLesson()).isEmpty()) {
            manager.saveString(selectedPreChachLessonInfo.getLesson(), "0");
            LessonResponse localResponse = new LessonResponse();
            localResponse.setId(selectedPreChachLessonInfo.getLesson());
            localResponse.setLink(selectedPreChachLessonInfo.getLink());
            localResponse.setName(selectedPreChachLessonInfo.getLesson_name());
            localResponse.setAbout("");
            UtilitiesFunctions.saveLessonOnRoom(getApplicationContext(), localResponse);
        }
    }

    /**
     * Posted to the UI thread; the preparing dialog always closes, and an empty message closes it
     * without a toast.
     */
    @Override
    public void showError(String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
                if (!message.isEmpty())
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Showing is skipped while the activity is finishing; hiding always goes through when the
     * dialog exists.
     */
    void showLoading(boolean isShown) {
        if (preparingVideoDialog != null) {
            if (!isShown)
                preparingVideoDialog.dismissDialog();
            else {
                if (!isFinishing())
                    preparingVideoDialog.showDialog();
            }
        }
    }

    @Override
    public void onPDFDownloaded(String pdfId, String path) {
        // Marks the PDF as downloaded in the "downloads" store, which later loads read.
        new SharedPreferenceManager("downloads").saveString(pdfId, "1");

        // The downloader's path is relative to the app's files directory, so "42.pdf" becomes the
        // files directory followed by "/42.pdf".
        String filepath = this.getFilesDir() + "/" + path;

        UtilitiesFunctions.savePDFOnRoom(getApplicationContext(),
                new PDFResponse(pdfId, filepath)
        );
        loading.dismiss();

        Toast.makeText(getApplicationContext(), "Done", Toast.LENGTH_SHORT).show();
        // Reloads so the topic list shows the new download state.
        getData();
    }

    @Override
    public void onPDFDownloadFailed() {
        // Dismisses the dialog shown by downloadPDF and reports the failure; no state is saved.
        loading.dismiss();
        Toast.makeText(getApplicationContext(), "ERROR while downloading file", Toast.LENGTH_SHORT).show();
    }
}
