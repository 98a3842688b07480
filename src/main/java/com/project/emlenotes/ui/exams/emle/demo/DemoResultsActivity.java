package com.project.emlenotes.ui.exams.emle.demo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.project.emlenotes.databinding.ActivityDemoResultsBinding;

public class DemoResultsActivity extends AppCompatActivity {
    private ActivityDemoResultsBinding binding;
    int score = 0;
    private Handler mHandler;
    private int mInterval = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDemoResultsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        int all = getIntent().getIntExtra("all", 0);
        int wrong = getIntent().getIntExtra("wrong", 0);
        int correct = getIntent().getIntExtra("correct", 0);
        // When the "all" extra is missing or 0, this guard avoids a division by zero and the score
        // stays 0. The result truncates: 7 correct of 9 gives 77.7, shown as 77.
        if(all != 0)
            score = (int)(((float) correct / (float) all) * 100);
        binding.correctAnswers.setText(correct+"");
        binding.wrongAnswers.setText(wrong+"");
        binding.allQuestions.setText(all+"");

        // The handler is bound to the main looper so that each tick can update the views.
        mHandler = new Handler(Looper.getMainLooper());
        startRepeatingTask();
    }
    int initialScore = 0;

    // Counts the displayed score up by one per tick until it reaches the final score, then stops.
    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try {
                if (initialScore <= score) {
                    Log.i("RESUILT_TAG", "initial scoere : " + initialScore);
                    binding.score1.setText(initialScore + "%");
                    binding.seekbarPoint.setPoints(initialScore);
                    Log.i("RESUILT_TAG", "stooooop");
                    // Removing callbacks first means the finally block leaves at most one pending
                    // post.
                    stopRepeatingTask();
                    initialScore++;
                }
            } finally {
                // The finally block reposts even if a view update throws, so a tick runs every
                // mInterval ms (50) until the final score is shown.
                if (initialScore <= score)
                    mHandler.postDelayed(mStatusChecker, mInterval);
            }
        }
    };

    void startRepeatingTask() {
        // The first tick runs synchronously inside onCreate, and later ticks come from the
        // handler.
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
