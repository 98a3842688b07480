/*
 * Holds the texts given at construction and turns them into a Material alert dialog on demand, so
 * a screen can prepare the message once and show it later.
 */
package com.project.emlenotes.utilities;

import android.app.Activity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * An error dialog with a title, a message and one button that closes it.
 */
public class ErrorMessage {
    private final Activity activity;
    private final String title;
    private final String message;
    private final String buttonText;

    public ErrorMessage(Activity activity, String title, String message, String buttonText) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
    }

    /**
     * Each call builds a new dialog, so calling twice shows two; since setCancelable is not
     * called, back or an outside tap also closes it.
     */
    public void showDialog() {
        new MaterialAlertDialogBuilder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
