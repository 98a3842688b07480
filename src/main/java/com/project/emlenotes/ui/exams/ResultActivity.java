/*
 * Shows an exam result passed in the intent: the correct, wrong and total counts as given, and a
 * percentage that counts up from 0 to the computed score. The count rises one point per 50 ms
 * tick, posted on a Handler. The revision button opens RevisionLogDetailsActivity with the same
 * exam_session and type extras, and it is hidden when type is "demo". onDestroy removes any
 * pending tick so that none runs after the activity is gone.
 */
package com.project.emlenotes.ui.exams;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.project.emlenotes.data.exams.ExamResultResponse;
import com.project.emlenotes.databinding.ActivityResultBinding;
import com.project.emlenotes.ui.exams.revision.RevisionLogDetailsActivity;
import com.project.emlenotes.utilities.SharedPreferenceManager;

public class ResultActivity extends AppCompatActivity {
    ActivityResultBinding binding;
    String user_session,exam_session,type;
    private Handler mHandler;
    private int mInterval = 50;
    int score = 0;
    int initialScore = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        user_session = new SharedPreferenceManager().getString("3");
        exam_session = getIntent().getStringExtra("exam_session");
        type = getIntent().getStringExtra("type");
        // The intent must carry a type extra, because equals is called on it directly.
        if(type.equals("demo")){
            binding.revisionBtn.setVisibility(View.GONE);
        }
        // The no-argument Handler binds to the looper of the thread running onCreate, the main
        // thread, so every tick can touch views.
        mHandler = new Handler();
        ExamResultResponse result = (ExamResultResponse) getIntent().getSerializableExtra("result");
        // If the total is 0, score stays 0 and no division takes place.
        int all_q = Integer.parseInt(result.getQuestions_all());
        if(all_q!=0){
            // The cast to float comes before the division, so the quotient keeps its fraction: 7
            // of 9 gives 77.78, which the int cast truncates to 77.
            float score_f = (float)Integer.parseInt(result.getQuestions_true())/all_q*100;
            score = (int)(score_f);
        }
        binding.correctAnswers.setText(result.getQuestions_true());
        binding.wrongAnswers.setText(result.getQuestions_false());
        binding.allQuestions.setText(result.getQuestions_all());
        // The first tick runs synchronously, so 0% shows before any delay.
        startRepeatingTask();
        binding.revisionBtn.setOnClickListener(view -> goToLogDetails());

    }



    private void goToLogDetails() {
        Intent intent = new Intent(this, RevisionLogDetailsActivity.class);
        intent.putExtra("exam_session",exam_session);
        intent.putExtra("type",type);
        startActivity(intent);
    }

    /**
     * Ticks every mInterval (50 ms), stepping initialScore from 0 up to score; once it passes
     * score the runnable posts itself no more.
     */
    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try {
               if(initialScore<=score){
                   Log.i("RESUILT_TAG","initial scoere : " + initialScore);
                   binding.score1.setText(initialScore + "%");
                   binding.seekbarPoint.setPoints(initialScore);
                   Log.i("RESUILT_TAG","stooooop");
                   // Each tick removes any queued copy of itself before the finally block posts
                   // the next one, so only one tick is ever pending. For a score of 2, the screen
                   // shows 0, 1 and 2, and once initialScore reaches 3 nothing more is posted.
                   stopRepeatingTask();
                   initialScore+=1;
               }

            } finally {
                // Posts the next tick while the count goes on, even if a view update throws
                if(initialScore<=score)
                    mHandler.postDelayed(mStatusChecker, mInterval);
            }
        }
    };

    void startRepeatingTask() {
        mStatusChecker.run();
    }

    void stopRepeatingTask() {
        mHandler.removeCallbacks(mStatusChecker);
    }

    @Override
    protected void onDestroy() {
        stopRepeatingTask();
        super.onDestroy();
    }

}
