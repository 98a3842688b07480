package com.project.emlenotes.ui.phonenumber;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.project.emlenotes.databinding.ActivityConfirmPhoneNemberBinding;

/**
 * The dialog that asks the user to check the phone number a confirmation code goes to
 * (R.layout.activity_confirm_phone_nember). The caller finds iv_back, send_code and phone under
 * {@link #root} and sets their actions itself; the dialog only shows and hides.
 */
public class ConfirmPhoneNumber {
    public View root;
    private final ActivityConfirmPhoneNemberBinding binding;
    private final Dialog dialog;

    public ConfirmPhoneNumber(Activity activity) {
        binding = ActivityConfirmPhoneNemberBinding.inflate(activity.getLayoutInflater());
        root = binding.getRoot();
        dialog = new Dialog(activity);
        // The window feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press and outside taps don't close it: iv_back does, and the caller remembers that
        // choice.
        dialog.setCancelable(false);
        dialog.setContentView(root);
        // Full width and only as tall as the content; getWindow is set once setContentView has
        // run.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shows the number the code will be sent to, so the user can check it first.
     */
    public void setUserPhone(String phone) {
        binding.phone.setText(phone);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void showConfirmDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
