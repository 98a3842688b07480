package com.project.emlenotes.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import com.project.emlenotes.databinding.DialogPreparingVideoLayoutBinding;
import com.project.emlenotes.ui.UtilitiesFunctions;

/**
 * Shows how much of a lesson has been cached before it opens (R.layout.dialog_preparing_video_layout).
 * The screen sets its own click action on {@link #cancel}.
 */
public class PreparingVideoDialog {
    /**
     * Exposed so the screen can set its own listener; the dialog adds none.
     */
    public Button cancel;
    private final DialogPreparingVideoLayoutBinding binding;
    private final AlertDialog dialog;

    public PreparingVideoDialog(Activity activity) {
        binding = DialogPreparingVideoLayoutBinding.inflate(activity.getLayoutInflater());
        cancel = binding.cancel;
        // Not cancelable: back does nothing, so the cancel button's action or dismissDialog are
        // the only ways to close it.
        dialog = new AlertDialog.Builder(activity)
                .setView(binding.getRoot())
                .setCancelable(false)
                .create();
        // The card draws its own shape, so the default dialog frame is removed.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The values arrive as CacheVideo reports them: the percentage cached, the length of the
     * video and the bytes cached so far.
     */
    public void updateProgress(Double percentage, long totalBytes, long downloadedBytes) {
        // intValue truncates, so 99.9 shows as 99. The percentage must not be null, because
        // unboxing it would throw.
        binding.progress.setProgress(percentage.intValue());
        binding.downloadedBytes.setText(UtilitiesFunctions.bytesIntoHumanReadable(downloadedBytes));
        binding.totalBytes.setText(UtilitiesFunctions.bytesIntoHumanReadable(totalBytes));
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
