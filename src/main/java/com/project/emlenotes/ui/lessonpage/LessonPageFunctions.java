/*
 * Static helpers for the lesson screen: dialogs that either send the user back or close the app, a
 * player time formatter, and lookups in the download cache keyed from a lesson link. The four
 * cache methods each parse the link, derive a key with the default key factory of a fresh
 * CacheDataSource.Factory, and query the cache returned by OfflineUtil.getDownloadCache. They find
 * data only under the key that this derivation gives for the link. The static dialog field is
 * shared across calls and activities, so the headphone prompt is built once and later shown again.
 * checkFlagSecure chains the screen-flag and notification checks and leads to the exit dialog or
 * the listener-settings prompt.
 */
package com.project.emlenotes.ui.lessonpage;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.upstream.cache.ContentMetadata;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.project.emlenotes.R;
import com.project.emlenotes.utilities.OfflineUtil;

import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LessonPageFunctions {

    /**
     * Shared by every caller and bound to the Activity it was first built with; later calls reuse
     * it instead of building another.
     */
    public static AlertDialog dialog;
    /**
     * Buffer and formatter shared by all formatTime calls, so no new builder is allocated per
     * call.
     */
    private static StringBuilder formatBuilder = new StringBuilder();
    private static Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());

    /**
     * Keeps at most one headphone prompt. The first call builds and shows it, a later call shows
     * it again if it is hidden, and a call while it is visible does nothing. Nothing happens while
     * the activity is finishing.
     */
    public static void showHeadPhoneDialog(Activity activity, String msg) {
        if (!activity.isFinishing()) {
            if (dialog == null) {
                Log.i("HeadsetIntentReceiver", "here 3 ");
                // The dialog is not cancelable, so only OK closes it. OK dismisses the shared
                // dialog and then runs the activity's back action.
                dialog = new MaterialAlertDialogBuilder(activity)
                        .setTitle(msg)
                        .setMessage(activity.getString(R.string.please_connect_your_headphone))
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Refers to the static field by its class name, because the
                                // listener's parameter named dialog hides it here.
                                LessonPageFunctions.dialog.dismiss();
                                activity.onBackPressed();
                            }
                        })
                        .setCancelable(false)
                        .show();
            } else if (!dialog.isShowing()) {
                Log.i("HeadsetIntentReceiver", "here 4 ");
                // The dialog shown again keeps the title, message and OK handler from its first
                // build, so the msg argument has no effect on this path.
                dialog.show();
            } else {
                Log.i("HeadsetIntentReceiver", "here 5 ");
            }
        }
    }

    /**
     * Shows a blocking dialog whose only button leaves the app: it dismisses the dialog, sends the
     * home intent, finishes the activity and ends the process. The method does nothing while the
     * activity is finishing.
     */
    public static void showAlertDialogAndExitApp(Activity activity, String message) {
        if (!activity.isFinishing()) {
            // show alert dialog
            android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(activity).create();
            alertDialog.setTitle("Alert");
            alertDialog.setMessage(message);

            alertDialog.setButton(android.app.AlertDialog.BUTTON_NEUTRAL, "OK",
                    (dialog, which) -> {
                        dialog.dismiss();
                        // This home-category MAIN intent brings up the launcher.
                        // FLAG_ACTIVITY_NEW_TASK lets it start as its own task.
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                        // Terminates the whole process, so nothing queued after this point runs.
                        System.exit(0);
                    });
            alertDialog.show();
            // Set after show, and from then on the back key and outside taps do not dismiss the
            // dialog.
            alertDialog.setCancelable(false);
        }
    }

    /**
     * Turns a position in milliseconds into clock text, e.g. 75000 gives "01:15" and 3725000 gives
     * "1:02:05"; the hours field appears only when it is non-zero.
     */
    public static String formatTime(long position) {
        return Util.getStringForTime(formatBuilder, formatter, position);
    }


    @SuppressWarnings("deprecation")
    public static boolean isCompletelyCached(String link, Context context) {

        Uri uri = Uri.parse(link);
        CacheDataSource.Factory factory = new CacheDataSource.Factory();
        CacheKeyFactory keyFactory = factory.getCacheKeyFactory();
        // The key comes from the link's URI through the default key factory, so it must match the
        // key under which the downloads were stored.
        String key = keyFactory.buildCacheKey(new DataSpec(uri));

        Cache cache = OfflineUtil.getDownloadCache(context);
        ContentMetadata contentMetadata = cache.getContentMetadata(key);
        // The length is -1 when it was never recorded, which covers an unknown or uncached link
        // and makes the next test return false.
        long contentLength = ContentMetadata.getContentLength(contentMetadata);

        if (contentLength < 0) {
            Log.i("VideoPreLoadingService", "isCompletelyCached : Not Found");
            return false;
        }
        long absoluteStartPosition = 0;

        // getCachedBytes counts every cached byte in the range, even across gaps. getCachedLength
        // covers only the contiguous run from position 0 and is used here only in logging.
        long cachedBytes = cache.getCachedBytes(key, absoluteStartPosition, contentLength);
        long cachedValue = cache.getCachedLength(key, absoluteStartPosition, contentLength);
        Log.i("VideoPreLoadingService", "isCompletelyCached : contentLength : " + contentLength);
        Log.i("VideoPreLoadingService", "isCompletelyCached : cachedLength : " + cachedValue);
        Log.i("VideoPreLoadingService", "isCompletelyCached : cachedBytes : " + cachedBytes);
        Log.i("VideoPreLoadingService", "isCompletelyCached check : " + (contentLength == cachedBytes));
        // The multiply by 100 happens in long arithmetic before the division by a double. For
        // example, 25,000,000 cached of 200,000,000 gives 12.5, which passes the check.
        double cachedPercentage = (100 * cachedBytes / (double) contentLength);
        // more than 10% cached counts as cached
        if (cachedPercentage > 10) {
            return true;
        }

        return false;

    }

    @SuppressWarnings("deprecation")
    public static double getCachedPosition(String link, Context context) {

        Uri uri = Uri.parse(link);
        CacheDataSource.Factory factory = new CacheDataSource.Factory();
        CacheKeyFactory keyFactory = factory.getCacheKeyFactory();
        String key = keyFactory.buildCacheKey(new DataSpec(uri));

        Cache cache = OfflineUtil.getDownloadCache(context);
        ContentMetadata contentMetadata = cache.getContentMetadata(key);
        long contentLength = ContentMetadata.getContentLength(contentMetadata);
        if (contentLength < 0) {
            Log.i("VideoPreLoadingService", "isCompletelyCached : Not Found");
            return 0;
        }
        long absoluteStartPosition = 0;

        long cachedBytes = cache.getCachedBytes(key, absoluteStartPosition, contentLength);
        long cachedValue = cache.getCachedLength(key, absoluteStartPosition, contentLength);
        Log.i("VideoPreLoadingService", "isCompletelyCached : contentLength : " + contentLength);
        Log.i("VideoPreLoadingService", "isCompletelyCached : cachedLength : " + cachedValue);
        Log.i("VideoPreLoadingService", "isCompletelyCached : cachedBytes : " + cachedBytes);
        Log.i("VideoPreLoadingService", "isCompletelyCached check : " + (contentLength == cachedBytes));
        double cachedPercentage = (100 * cachedBytes / (double) contentLength);

        // For example, 50 cached bytes of 200 returns 25.0.
        return cachedPercentage;

    }

    /**
     * Removes what the cache holds under the link's key. Because the key is derived the same way
     * as in the lookup methods, they then find nothing cached for this link.
     */
    public static void removeDownloadedLesson(String link, Context context) {

        Uri uri = Uri.parse(link);
        CacheDataSource.Factory factory = new CacheDataSource.Factory();

        CacheKeyFactory keyFactory = factory.getCacheKeyFactory();
        String key = keyFactory.buildCacheKey(new DataSpec(uri));

        Cache cache = OfflineUtil.getDownloadCache(context);
        cache.removeResource(key);
    }

    /**
     * Returns the cached byte count and the total length in bytes under the keys
     * "cachedBytesValue" and "contentLength". When the length is unknown it returns an empty map,
     * so callers must check for the keys before unboxing.
     */
    public static Map<String, Long> getDownloadedSize(String link, Context context) {

        Map<String, Long> valueMap = new HashMap<>();
        Uri uri = Uri.parse(link);
        CacheDataSource.Factory factory = new CacheDataSource.Factory();
        CacheKeyFactory keyFactory = factory.getCacheKeyFactory();
        String key = keyFactory.buildCacheKey(new DataSpec(uri));

        Cache cache = OfflineUtil.getDownloadCache(context);
        ContentMetadata contentMetadata = cache.getContentMetadata(key);
        long contentLength = ContentMetadata.getContentLength(contentMetadata);
        if (contentLength < 0) {
            Log.i("DOWNLOADED_LESSONS", "isCompletelyCached : Not Found");
            return valueMap;
        }
        long absoluteStartPosition = 0;

        long cachedBytes = cache.getCachedBytes(key, absoluteStartPosition, contentLength);
        long cachedLength = cache.getCachedLength(key, absoluteStartPosition, contentLength);

        valueMap.put("cachedBytesValue", cachedBytes);
        valueMap.put("contentLength", contentLength);

        return valueMap;


    }

    public static void checkFlagSecure(Activity activity) {
        // A bitwise test of the window flags; zero means FLAG_SECURE is absent, so screenshots and
        // recording are allowed.
        if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == 0) {
            Toast.makeText(activity, "FlagSecure", Toast.LENGTH_SHORT).show();
            LessonPageFunctions.showAlertDialogAndExitApp(activity, "Flag Secure");
        } else {
            Toast.makeText(activity, "TRUE", Toast.LENGTH_SHORT).show();
        }
        // This check runs even after the first one fails, because that branch does not return, so
        // both exit dialogs can appear.
        if (!NotificationHelper.isNotificationChannelEnabled(activity, "EMLE_NOTES_CHANNEL_1")) {
            Toast.makeText(activity, "EMLE_NOTES_CHANNEL_1", Toast.LENGTH_SHORT).show();
            LessonPageFunctions.showAlertDialogAndExitApp(activity, "EMLE_NOTES_CHANNEL_1");
        } else {
            Toast.makeText(activity, "Enabled", Toast.LENGTH_SHORT).show();
        }
        if (!NotificationHelper.isNotificationServiceEnabled(activity)) {
            // A new dialog is built on each call, so isShowing is false at this point and the test
            // mainly guards against a finishing activity.
            final android.app.AlertDialog dialog = NotificationHelper.buildNotificationServiceAlertDialog(activity);
            if (!activity.isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }

}
