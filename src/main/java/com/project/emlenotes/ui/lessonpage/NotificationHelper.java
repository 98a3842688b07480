/*
 * Sets up the notification channel and the notification checks used by the lesson page.
 * buildNotification creates the channel first, so on Android 8 and later the channel id exists
 * when the notification is posted. Two checks read system state: whether a channel is not blocked,
 * and whether this package appears in the secure setting that lists enabled notification
 * listeners. buildNotificationServiceAlertDialog sends the user to the listener settings when the
 * second check fails.
 */
package com.project.emlenotes.ui.lessonpage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.project.emlenotes.R;
import com.project.emlenotes.utilities.Utilities;

public class NotificationHelper {


    /**
     * Settings.Secure key whose value lists the enabled listener components as flattened names
     * separated by colons.
     */
    private final static String ENABLED_NOTIFICATION_LISTENERS =
            "enabled_notification_listeners";


    /**
     * Calling createNotificationChannel with an existing id does not reset importance changes the
     * user made, so running it on every build is harmless.
     */
    public static Notification buildNotification(Context context) {
        createNotificationChannel(context);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "EMLE_NOTES_CHANNEL_1")
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentTitle("EMLE Player")
                .setContentText("EMLE Player security powered by Night Owl")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(false);

        return builder.build();
    }


    public static void createNotificationChannel(Context context) {
        // Notification channels exist only from API 26; older versions skip channel creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "EMLE Notes player";
            String description = "EMLE Notes player";
            NotificationChannel notificationChannel = new NotificationChannel("EMLE_NOTES_CHANNEL_1", name, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(description);

            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }


    /**
     * Build the Dialog explaining the Notification Listener Service permission to the user
     *
     * @return The Dialog that will be shown for this notification service by the app
     */
    public static AlertDialog buildNotificationServiceAlertDialog(final Activity activity) {
        // Yes opens the system listener-access screen, and No runs the activity's back action. The
        // dialog is not cancelable, so the user must pick one of the two buttons.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle(R.string.notification_listener_service);
        alertDialogBuilder.setMessage(R.string.notification_listener_service_explanation);
        alertDialogBuilder.setPositiveButton(R.string.yes,
                (dialog, id) -> activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)));
        alertDialogBuilder.setNegativeButton(R.string.no,
                (dialog, id) -> activity.onBackPressed());
        alertDialogBuilder.setCancelable(false);
        return alertDialogBuilder.create();
    }



    /**
     * On API 26 and later, an empty id returns false, a channel that does not exist counts as
     * enabled, and an existing channel is enabled unless its importance is NONE. Below API 26 the
     * id is ignored and the app-wide setting decides.
     */
    public static boolean isNotificationChannelEnabled(Context context, String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if (!TextUtils.isEmpty(channelId)) {
                NotificationManager manager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel channel = manager.getNotificationChannel(channelId);
                if (channel != null) {
                    Utilities.print("LessonResponse", "getNotificationChannel 1 ");
                    return channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
                }
                Utilities.print("LessonResponse", "getNotificationChannel null ");
                // A channel that has not been created yet is reported as enabled.
                return true;
            }
            return false;

        }

        return NotificationManagerCompat.from(context).areNotificationsEnabled();

    }


    /**
     * Returns true when any listed listener belongs to this package, whatever its service class.
     */
    public static boolean isNotificationServiceEnabled(Context context) {
        final String pkgName = context.getPackageName();
        final String flat = Settings.Secure.getString(context.getContentResolver(),
                ENABLED_NOTIFICATION_LISTENERS);
        if (!TextUtils.isEmpty(flat)) {
            // For example, "a.b/a.b.Svc:c.d/c.d.Other" splits into two names. Any entry that fails
            // to parse yields null and is skipped.
            final String[] names = flat.split(":");
            for (String name : names) {
                final ComponentName cn = ComponentName.unflattenFromString(name);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }



}
