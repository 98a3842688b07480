/*
 * Shows one attachment in a window that blocks screenshots: an image is loaded with Glide, and
 * anything else is treated as a PDF. The PDF is read from a saved file when the "downloads"
 * preferences mark the id as saved, and otherwise streamed from the link by RetrivePDFfromUrl. The
 * intent extras attachment_link, attachment_type and attachment_id decide which path runs. Every
 * 50 ms, moveWatermark moves a text view holding the user's name and email so it bounces inside
 * its parent, and onDestroy stops that loop.
 */
package com.project.emlenotes.ui.attachments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.project.emlenotes.R;
import com.project.emlenotes.databinding.ActivityPdfactivityBinding;
import com.project.emlenotes.db.PDFResponse;
import com.project.emlenotes.utilities.SharedPreferenceManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(AppCompatActivity.class)
public class AttachmentActivity extends Hilt_AttachmentActivity {

    AttachmentPDFViewModel viewModel;
    /**
     * Holds the attachment_link extra, which is used both as the Glide source and as the PDF
     * download address.
     */
    String url = "";

    SharedPreferenceManager prefs;
    String id;
    String user_name = "", user_email = "";
    ActivityPdfactivityBinding binding;
    private Handler mHandler;
    /**
     * Delay in milliseconds between two watermark ticks.
     */
    private int mInterval = 50;
    /**
     * Step length in milliseconds that turns a speed into pixels per tick. Because it equals
     * mInterval, the speeds come out roughly as pixels per second.
     */
    final int period = 50;
    /**
     * With period 50, a speed of 150 moves the text 150 * 50 / 1000 = 7.5 px per tick, and speedY
     * 120 moves it 6 px. The sign gives the direction and is flipped at the edges.
     */
    float speedX = 150;
    float speedY = 120;
    /**
     * Largest X (and, below, Y) that keeps the whole text view inside its parent.
     */
    int width;
    int height;
    String session_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any content is shown, so the window is excluded from screenshots and screen
        // recordings.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        binding = ActivityPdfactivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(AttachmentPDFViewModel.class);
        url = getIntent().getStringExtra("attachment_link");
        String type =  getIntent().getStringExtra("attachment_type");
        id  = getIntent().getStringExtra("attachment_id");
        Log.i("ATTACHMENTTAG", "type : " + type);
        if (type.equals("img")) {
            Log.i("ATTACHMENTTAG", "here : " + type);
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(getApplicationContext());
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(30f);
            circularProgressDrawable.start();
            // The spinning drawable is shown until Glide has the image. The progress bar and PDF
            // view are only used by the PDF path, so both are hidden.
            Glide.with(getApplicationContext()).load(url).placeholder(circularProgressDrawable).into(binding.img);
            binding.progressBar.setVisibility(View.GONE);
            binding.pdfView.setVisibility(View.GONE);
        } else {
            prefs = new SharedPreferenceManager("downloads");
            // a value of "1" marks an attachment that has been saved locally
            if (prefs.getString(id).equals("1")) {
                // The lookup starts before the observer is attached. LiveData delivers its latest
                // value to a new observer, so a result set in between is not lost.
                viewModel.getLocalData(id);
                viewModel.getMutableLiveData().observe(this, result -> {
                    if (result instanceof PDFResponse) {
                        PDFResponse pdfResponse = (PDFResponse) result;
                        Log.i("ATTACHMENTTAG", "PDFResponse STORED : " + pdfResponse.getFilePath());
                        // The stored path is opened as a local file. The progress bar stays up
                        // until the viewer reports that every page is loaded.
                        binding.pdfView.fromFile(new File(pdfResponse.getFilePath())).onLoad(new OnLoadCompleteListener() {
                            @Override
                            public void loadComplete(int pages) {
                                AttachmentActivity.this.binding.progressBar.setVisibility(View.GONE);
                            }
                        }).load();
                    } else {
                        // Any other value posted to the same live data is shown as a toast, and
                        // the PDF is then fetched from the link instead.
                        Log.i("ATTACHMENTTAG", "else error : " + result);
                        Toast.makeText(getApplicationContext(), result.toString(), Toast.LENGTH_LONG).show();
                        binding.pdfView.setVisibility(View.VISIBLE);
                        new RetrivePDFfromUrl().execute(url);
                    }
                });
            } else {
                Log.i("ATTACHMENTTAG", "NOT SAVED : ");
                binding.pdfView.setVisibility(View.VISIBLE);
                // Nothing is saved for this id, so the PDF is streamed straight from the link.
                new RetrivePDFfromUrl().execute(url);
            }
        }
        setUpUserSession();
    }

    private void setUpUserSession() {
        session_id = new SharedPreferenceManager().getString("3");
        user_name = new SharedPreferenceManager().getString("user_name");
        user_email = new SharedPreferenceManager().getString("user_email");
        // Name and email on two lines make up the moving watermark text.
        binding.userDataTv.setText(user_name + "\n" + user_email);
        width = binding.userDataRelativeLayout.getWidth() - binding.userDataTv.getWidth();
        height = binding.userDataRelativeLayout.getHeight() - binding.userDataTv.getHeight();
        // Created on the main thread, so the posted ticks run there and can move views.
        mHandler = new Handler();
        startRepeatingTask();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick ends the self-reposting loop. Without it, moveWatermark would
        // keep rescheduling itself after the activity is gone.
        stopRepeatingTask();
    }

    void startRepeatingTask() {
        // The first tick runs directly rather than being posted. Each tick then posts the next
        // one.
        moveWatermark.run();
    }

    void stopRepeatingTask() {
        mHandler.removeCallbacks(moveWatermark);
    }

    Runnable moveWatermark = new Runnable() {
        @Override
        public void run() {
            try {
                // Recomputed on every tick, so changes in the parent's or the text's size take
                // effect.
                width = binding.userDataRelativeLayout.getWidth() - binding.userDataTv.getWidth();
                height = binding.userDataRelativeLayout.getHeight() - binding.userDataTv.getHeight();
                binding.userDataTv.setX(binding.userDataTv.getX() + ((speedX * (period)) / 1000));
                binding.userDataTv.setY(binding.userDataTv.getY() + ((speedY * (period)) / 1000));
                // The check runs after the move, so the text can pass an edge by up to one step.
                // For example, with height 400 and Y at 402, speedY becomes -120 and the next tick
                // moves it up 6 px.
                if (binding.userDataTv.getY() <= 0 || binding.userDataTv.getY() >= height) {
                    speedY = speedY * -1;
                }
                if (binding.userDataTv.getX() <= 0 || binding.userDataTv.getX() >= width) {
                    speedX = speedX * -1;
                }
            } finally {
                // Placed in finally so the next tick is scheduled even if the body throws.
                mHandler.postDelayed(moveWatermark, mInterval);
            }
        }
    };


    /**
     * Fetches the attachment from its link and hands the open stream to the PDF view on the main
     * thread.
     */
    class RetrivePDFfromUrl extends AsyncTask<String, Void, InputStream> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The viewer stays hidden and the spinner shows until the stream arrives.
            binding.pdfView.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected InputStream doInBackground(String... strings) {

            InputStream inputStream = null;

            try {
                // strings[0] is the single link passed to execute().
                URL url = new URL(strings[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                // For any status other than 200 the connection is closed and the method returns
                // null, which onPostExecute reports as an error.
                if(urlConnection.getResponseCode()==HttpURLConnection.HTTP_OK){
                    // The stream is returned open so the PDF view can read it on the main thread.
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                } else {
                    urlConnection.disconnect();
                }

            }catch(IOException e) {
                e.printStackTrace();
                // An I/O failure yields null, the same result as a non-200 status.
                return null;
            }
            return inputStream;
        }
        @Override
        protected void onPostExecute(InputStream inputStream) {
            binding.pdfView.setVisibility(View.VISIBLE);
            Log.i("ATTACHMENTTAG","inputStream : " + inputStream);
            if (inputStream == null) {
                binding.progressBar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                return;
            }
            // The viewer reads the open stream, and the progress bar is hidden only once loading
            // completes.
            binding.pdfView.fromStream(inputStream).onLoad(new OnLoadCompleteListener() {
                @Override
                public void loadComplete(int nbPages) {
                    AttachmentActivity.this.binding.progressBar.setVisibility(View.GONE);
                }
            }).load();
        }
    }
}
