/*
 * Binds the code-confirmation layout and exposes six typed views, among them a Pinview from the
 * com.goodiebag library. Both inflate overloads end in bind, which finds each view by id in
 * declaration order and builds the object only when all six exist. If one is missing, bind throws
 * a NullPointerException carrying the resource name of the first id that failed.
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

import com.goodiebag.pinview.Pinview;
import com.project.emlenotes.R;

public final class ActivityConfirmCodeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button confirm;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView phone;

    /**
     * Pinview is not a framework class; the view under pinView must be that type or the typed
     * assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final Pinview pinView;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    /**
     * Private: only bind creates instances, and only after confirming every reference is present.
     */
    private ActivityConfirmCodeBinding(@NonNull RelativeLayout rootView, @NonNull Button confirm,
            @NonNull ImageView img, @NonNull TextView phone, @NonNull Pinview pinView,
            @NonNull TextView text1, @NonNull TextView text2) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.img = img;
        this.phone = phone;
        this.pinView = pinView;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConfirmCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout parameters during inflation, but the root is attached only by the
     * explicit addView that follows.
     */
    @NonNull
    public static ActivityConfirmCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_confirm_code, parent, false);
        // A null parent combined with attachToParent true makes addView throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConfirmCodeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labelled block with id still holding its id, which
        // the code after the block reports.
        missingId: {
            id = R.id.confirm;
            Button confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.pinView;
            Pinview pinView = ViewBindings.findChildViewById(rootView, id);
            if (pinView == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other type throws a ClassCastException at
            // this cast.
            return new ActivityConfirmCodeBinding((RelativeLayout) rootView, confirm, img, phone,
                    pinView, text1, text2);
        }
        // Example: if confirm is found but img is missing, id equals R.id.img here, the message
        // carries its full resource name, and phone, pinView, text1 and text2 are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
