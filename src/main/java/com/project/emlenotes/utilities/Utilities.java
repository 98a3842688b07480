package com.project.emlenotes.utilities;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.project.emlenotes.ui.login.LoginActivity;

public class Utilities {

    public static void print(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * Formats a duration in seconds the way the player shows times: 65 gives "1:05" and 3725
     * gives "1:02:05".
     */
    public static String formatSeconds(int timeInSeconds) {
        int hours = timeInSeconds / 3600;
        int minutes = (timeInSeconds % 3600) / 60;
        int seconds = timeInSeconds % 60;
        // Hours appear only when non-zero. Minutes are not padded, so 59 seconds gives "0:59".
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format("%d:%02d", minutes, seconds);
    }

    /**
     * Clears the stored preferences, the session included, and makes the login screen the only
     * task, so back cannot return to the signed-in screens.
     */
    public static void logOut(Context context) {
        // Only the default file is cleared, so the download marks in "downloads" stay.
        new SharedPreferenceManager().clearData();
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets this start from a non-activity context, and CLEAR_TASK, which needs it,
        // removes every earlier activity of the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
