/*
 * Binds the phone-entry layout and exposes six typed views, including a Material Components
 * TextInputLayout and the TextInputEditText field found under a separate id. Both inflate
 * overloads end in bind, which checks each id in declaration order and calls the private
 * constructor only when every view is present. A missing view ends binding with a
 * NullPointerException naming the first id not found, so a returned binding never holds a null
 * field.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.project.emlenotes.R;

public final class ActivityConfirmPhoneNemberBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * The edit field and its surrounding TextInputLayout (userPhone) are looked up under different
     * ids, phone and user_phone, so each must exist and have its matching type.
     */
    @NonNull
    public final TextInputEditText phone;

    @NonNull
    public final Button sendCode;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextInputLayout userPhone;

    /**
     * Private: bind is the only caller, and it passes references only after every lookup
     * succeeded.
     */
    private ActivityConfirmPhoneNemberBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivBack, @NonNull TextInputEditText phone, @NonNull Button sendCode,
            @NonNull TextView title, @NonNull TextView title2, @NonNull TextInputLayout userPhone) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.phone = phone;
        this.sendCode = sendCode;
        this.title = title;
        this.title2 = title2;
        this.userPhone = userPhone;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConfirmPhoneNemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation uses parent only to build layout parameters; attaching happens afterwards through
     * addView when attachToParent is true.
     */
    @NonNull
    public static ActivityConfirmPhoneNemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_confirm_phone_nember, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConfirmPhoneNemberBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each failing check breaks out of this labelled block with id naming the view that was
        // absent; the return at its end is the only normal exit.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.phone;
            TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.send_code;
            Button sendCode = ViewBindings.findChildViewById(rootView, id);
            if (sendCode == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title2;
            TextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }

            id = R.id.user_phone;
            TextInputLayout userPhone = ViewBindings.findChildViewById(rootView, id);
            if (userPhone == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; any other root type throws a
            // ClassCastException even when every child was found.
            return new ActivityConfirmPhoneNemberBinding((RelativeLayout) rootView, ivBack, phone,
                    sendCode, title, title2, userPhone);
        }
        // Reached only after a break. Example: if iv_back and phone are found but send_code is
        // not, id equals R.id.send_code, the message names it, and title, title2 and user_phone
        // are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
