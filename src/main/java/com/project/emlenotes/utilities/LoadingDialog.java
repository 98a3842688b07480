package com.project.emlenotes.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.project.emlenotes.databinding.LoadingDialogBinding;

/**
 * A blocking spinner (R.layout.loading_dialog) shown while a request runs; it cannot be
 * cancelled by the user, only by dismissDialog.
 */
public class LoadingDialog {
    private final AlertDialog dialog;

    /**
     * Needs an Activity rather than the app context, because a dialog window needs an activity's
     * window token.
     */
    public LoadingDialog(Activity activity) {
        LoadingDialogBinding binding = LoadingDialogBinding.inflate(activity.getLayoutInflater());
        dialog = new AlertDialog.Builder(activity)
                .setView(binding.getRoot())
                .setCancelable(false)
                .create();
        // The card draws its own shape, so the default dialog frame is removed.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Calling this while the dialog is showing does nothing, and dismissDialog on a hidden dialog
     * also does nothing.
     */
    public void startLoadingDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
