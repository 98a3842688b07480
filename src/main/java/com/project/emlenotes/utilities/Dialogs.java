package com.project.emlenotes.utilities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.project.emlenotes.R;

public class Dialogs {

    /**
     * Tells the user this version is too old for the server and offers the store page. Where the
     * screen can go on without the update (the EMLE menu), the dialog is cancelable; elsewhere it
     * is not.
     */
    public static void showUpdateDialog(Activity activity, boolean cancelable) {
        // When not cancelable, back and an outside tap do nothing, so the update button is the
        // only way to close the dialog.
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.update_required)
                .setMessage(R.string.update_required_message)
                .setPositiveButton(R.string.update, (dialog, which) -> openStorePage(activity))
                .setCancelable(cancelable)
                .show();
    }

    /**
     * Shown when a lesson download would not fit in the phone's free storage.
     */
    public static void showStorageDialog(Activity activity) {
        // The OK button has no listener; tapping it only closes the dialog.
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.not_enough_storage)
                .setMessage(R.string.not_enough_storage_message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Opens this package's page in the Play store app, or on the Play website when no store app
     * is installed.
     */
    private static void openStorePage(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
