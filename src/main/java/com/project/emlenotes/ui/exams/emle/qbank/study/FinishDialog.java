/*
 * Shows a non-cancelable, untitled modal dialog with a transparent window background, built from
 * the finish-exam layout, and exposes its finish button so the caller can attach a click handler
 * after showDialog returns.
 */
package com.project.emlenotes.ui.exams.emle.qbank.study;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.project.emlenotes.R;

public class FinishDialog {
    public Dialog dialog;

    public TextInputEditText text;
    public TextInputLayout textInput;

    public Button finish;

    /**
     * Builds a new Dialog on every call, and the window feature must be requested before
     * setContentView. The finish button can only be looked up after the content view is set.
     */
    public void showDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_finish_exam);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        finish = dialog.findViewById(R.id.finish);

        dialog.show();
    }

    /**
     * Only works after showDialog has run, because dialog is assigned there.
     */
    public void dismiss() {
        dialog.dismiss();
    }
}
