/*
 * Binds the chapter overview layout and exposes twenty-one typed references into it: twenty views
 * plus one nested ChapterDataInfoBinding built over the view with id chapter_data. Both inflate
 * overloads end in bind, which finds each required view by id in a fixed order, wraps chapter_data
 * in its own binding as soon as it is found, and only then constructs the object. A missing view
 * stops binding with a NullPointerException naming the first id not found, so any constructed
 * instance holds a reference for every field.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.emlenotes.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityChapterOverViewBinding implements ViewBinding {
    /**
     * Root of the layout tree, private and returned through getRoot; the public fields all point
     * into it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView author;

    /**
     * Unlike the other fields this is not a view but a binding over the chapter_data subtree; the
     * views inside that subtree are reached through it.
     */
    @NonNull
    public final ChapterDataInfoBinding chapterData;

    @NonNull
    public final ImageView chapterImage;

    @NonNull
    public final ScrollView chapterPart;

    /**
     * The type here is RelativeLayout regardless of the name, and bind assigns the
     * course_constraintLayout4 view to that type, so the layout must use a RelativeLayout there.
     */
    @NonNull
    public final RelativeLayout courseConstraintLayout4;

    @NonNull
    public final TextView courseDoctor;

    @NonNull
    public final Button courseEnrollBtn;

    @NonNull
    public final ConstraintLayout courseEnrollCard;

    @NonNull
    public final ImageView courseImageView8;

    @NonNull
    public final TextView courseTable;

    /**
     * CircleImageView comes from the de.hdodenhof library; the view under doctor_image must be
     * that class or the typed assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final CircleImageView doctorImage;

    @NonNull
    public final TextView doctorName;

    @NonNull
    public final TextView internetStatus;

    @NonNull
    public final LinearLayout linearContent;

    @NonNull
    public final RelativeLayout networkLayout;

    @NonNull
    public final TextView newPrice;

    @NonNull
    public final TextView noTopics;

    @NonNull
    public final TextView oldPrice;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView topicsRecycleView;

    /**
     * Private: instances come only from bind, which passes the root and then the twenty-one fields
     * in the same order they are declared, after all lookups have succeeded.
     */
    private ActivityChapterOverViewBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView author, @NonNull ChapterDataInfoBinding chapterData,
            @NonNull ImageView chapterImage, @NonNull ScrollView chapterPart,
            @NonNull RelativeLayout courseConstraintLayout4, @NonNull TextView courseDoctor,
            @NonNull Button courseEnrollBtn, @NonNull ConstraintLayout courseEnrollCard,
            @NonNull ImageView courseImageView8, @NonNull TextView courseTable,
            @NonNull CircleImageView doctorImage, @NonNull TextView doctorName,
            @NonNull TextView internetStatus, @NonNull LinearLayout linearContent,
            @NonNull RelativeLayout networkLayout, @NonNull TextView newPrice,
            @NonNull TextView noTopics, @NonNull TextView oldPrice, @NonNull ProgressBar progressBar,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView topicsRecycleView) {
        this.rootView = rootView;
        this.author = author;
        this.chapterData = chapterData;
        this.chapterImage = chapterImage;
        this.chapterPart = chapterPart;
        this.courseConstraintLayout4 = courseConstraintLayout4;
        this.courseDoctor = courseDoctor;
        this.courseEnrollBtn = courseEnrollBtn;
        this.courseEnrollCard = courseEnrollCard;
        this.courseImageView8 = courseImageView8;
        this.courseTable = courseTable;
        this.doctorImage = doctorImage;
        this.doctorName = doctorName;
        this.internetStatus = internetStatus;
        this.linearContent = linearContent;
        this.networkLayout = networkLayout;
        this.newPrice = newPrice;
        this.noTopics = noTopics;
        this.oldPrice = oldPrice;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
        this.topicsRecycleView = topicsRecycleView;
    }

    /**
     * Returns the same root instance each time; this is the view to display or add to a parent.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attachment, so the root gets no layout parameters built from
     * a parent.
     */
    @NonNull
    public static ActivityChapterOverViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChapterOverViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed so the inflater can build layout parameters for the root, while false
        // keeps it detached until the explicit addView below.
        View root = inflater.inflate(R.layout.activity_chapter_over_view, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks each required view in declaration order and stops at the first one absent; the result
     * is either a complete binding or a NullPointerException naming the missing id.
     */
    @NonNull
    public static ActivityChapterOverViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // All failure paths break out of this labelled block with id set to the lookup that
        // failed; the return at its end is the only normal exit.
        missingId: {
            id = R.id.author;
            TextView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }

            id = R.id.chapter_data;
            // chapter_data is fetched as a plain View because only the binding built from it is
            // stored, not the view itself.
            View chapterData = ViewBindings.findChildViewById(rootView, id);
            if (chapterData == null) {
                break missingId;
            }
            // The nested bind runs immediately, before later ids are checked; if it throws, that
            // exception leaves this method and the remaining lookups never run.
            ChapterDataInfoBinding binding_chapterData = ChapterDataInfoBinding.bind(chapterData);

            id = R.id.chapter_image;
            ImageView chapterImage = ViewBindings.findChildViewById(rootView, id);
            if (chapterImage == null) {
                break missingId;
            }

            id = R.id.chapter_part;
            ScrollView chapterPart = ViewBindings.findChildViewById(rootView, id);
            if (chapterPart == null) {
                break missingId;
            }

            id = R.id.course_constraintLayout4;
            RelativeLayout courseConstraintLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (courseConstraintLayout4 == null) {
                break missingId;
            }

            id = R.id.course_doctor;
            TextView courseDoctor = ViewBindings.findChildViewById(rootView, id);
            if (courseDoctor == null) {
                break missingId;
            }

            id = R.id.course_enroll_btn;
            Button courseEnrollBtn = ViewBindings.findChildViewById(rootView, id);
            if (courseEnrollBtn == null) {
                break missingId;
            }

            id = R.id.course_enroll_card;
            ConstraintLayout courseEnrollCard = ViewBindings.findChildViewById(rootView, id);
            if (courseEnrollCard == null) {
                break missingId;
            }

            id = R.id.course_imageView8;
            ImageView courseImageView8 = ViewBindings.findChildViewById(rootView, id);
            if (courseImageView8 == null) {
                break missingId;
            }

            id = R.id.course_table;
            TextView courseTable = ViewBindings.findChildViewById(rootView, id);
            if (courseTable == null) {
                break missingId;
            }

            id = R.id.doctor_image;
            CircleImageView doctorImage = ViewBindings.findChildViewById(rootView, id);
            if (doctorImage == null) {
                break missingId;
            }

            id = R.id.doctor_name;
            TextView doctorName = ViewBindings.findChildViewById(rootView, id);
            if (doctorName == null) {
                break missingId;
            }

            id = R.id.internet_status;
            TextView internetStatus = ViewBindings.findChildViewById(rootView, id);
            if (internetStatus == null) {
                break missingId;
            }

            id = R.id.linear_content;
            LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
            if (linearContent == null) {
                break missingId;
            }

            id = R.id.networkLayout;
            RelativeLayout networkLayout = ViewBindings.findChildViewById(rootView, id);
            if (networkLayout == null) {
                break missingId;
            }

            id = R.id.new_price;
            TextView newPrice = ViewBindings.findChildViewById(rootView, id);
            if (newPrice == null) {
                break missingId;
            }

            id = R.id.no_topics;
            TextView noTopics = ViewBindings.findChildViewById(rootView, id);
            if (noTopics == null) {
                break missingId;
            }

            id = R.id.old_price;
            TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
            if (oldPrice == null) {
                break missingId;
            }

            // This lookup uses R.id.progressBar, so the layout's progress bar must carry exactly
            // that id.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.topics_recycle_view;
            RecyclerView topicsRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (topicsRecycleView == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout, so a root of another type throws a
            // ClassCastException even when every child was found.
            return new ActivityChapterOverViewBinding((RelativeLayout) rootView, author,
                    binding_chapterData, chapterImage, chapterPart, courseConstraintLayout4,
                    courseDoctor, courseEnrollBtn, courseEnrollCard, courseImageView8, courseTable,
                    doctorImage, doctorName, internetStatus, linearContent, networkLayout, newPrice,
                    noTopics, oldPrice, progressBar, swipeRefresh, topicsRecycleView);
        }
        // Reached only through a break. Example: if author is found but chapter_data is missing,
        // id still holds R.id.chapter_data, and getResourceName turns it into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
