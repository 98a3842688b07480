/*
 * Binds the comments layout, exposing five views as typed fields: a RecyclerView, a plain View, a
 * nested RelativeLayout, an ImageView and an EditText. Both inflate overloads end in bind, which
 * finds each view by id in declaration order and returns a binding only when all five are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.emlenotes.R;

public final class ActivityCommentsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView commentsRv;

    @NonNull
    public final View line;

    @NonNull
    public final RelativeLayout replyLayout;

    @NonNull
    public final ImageView send;

    @NonNull
    public final EditText writeComment;

    /**
     * Private, so instances come only from bind after every lookup succeeded; references are
     * stored without further checks.
     */
    private ActivityCommentsBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView commentsRv, @NonNull View line,
            @NonNull RelativeLayout replyLayout, @NonNull ImageView send,
            @NonNull EditText writeComment) {
        this.rootView = rootView;
        this.commentsRv = commentsRv;
        this.line = line;
        this.replyLayout = replyLayout;
        this.send = send;
        this.writeComment = writeComment;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent for layout parameters but never attaches during inflation;
     * attaching, if asked for, is a separate addView call.
     */
    @NonNull
    public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_comments, parent, false);
        // attachToParent true with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommentsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Every failed lookup breaks out of this block with id still naming it; the return at the
        // block's end is the only normal exit.
        missingId: {
            id = R.id.comments_rv;
            RecyclerView commentsRv = ViewBindings.findChildViewById(rootView, id);
            if (commentsRv == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.reply_layout;
            RelativeLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
            if (replyLayout == null) {
                break missingId;
            }

            id = R.id.send;
            ImageView send = ViewBindings.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }

            id = R.id.write_comment;
            EditText writeComment = ViewBindings.findChildViewById(rootView, id);
            if (writeComment == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; any other type throws a
            // ClassCastException here.
            return new ActivityCommentsBinding((RelativeLayout) rootView, commentsRv, line,
                    replyLayout, send, writeComment);
        }
        // Example: if only send is absent, the three earlier lookups succeed, the check on send
        // breaks out with id equal to R.id.send, and the message names it; write_comment is never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
