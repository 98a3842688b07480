/*
 * Wraps the question-screen layout and exposes sixteen of its views as typed final fields, so
 * callers never need their own lookups. Callers either inflate the layout with one of the two
 * inflate overloads or pass an existing root to bind. Both paths end in bind, which finds every
 * required view by id and only then calls the private constructor. A binding therefore exists only
 * when every listed view was found and the root is a RelativeLayout; otherwise bind throws and no
 * partial object is returned.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.emlenotes.R;

import xyz.hanks.library.bang.SmallBangView;

public final class ActivityCategoryQuestionsBinding implements ViewBinding {
    /**
     * Root of the layout tree, kept private and returned by getRoot; every public field below
     * refers to a view under it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView answers;

    @NonNull
    public final TextView endSession;

    /**
     * SmallBangView comes from the xyz.hanks library, so the view under like_heart must be that
     * class or the typed assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final SmallBangView likeHeart;

    @NonNull
    public final View line;

    @NonNull
    public final ImageButton nextBtn;

    @NonNull
    public final ImageButton previousBtn;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView question;

    @NonNull
    public final CardView questionCard;

    @NonNull
    public final TextView questionNum;

    /**
     * This is a nested layout found by the id relativeLayout, not the root, which is held
     * separately in rootView.
     */
    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final ImageView saveQuestion;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Button showAnswer;

    @NonNull
    public final Button showDescription;

    @NonNull
    public final TextView timer;

    /**
     * Private, so bind is the only way to get an instance, and bind calls it only after every
     * lookup succeeded; the references are stored as given, without further checks.
     */
    private ActivityCategoryQuestionsBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView answers, @NonNull TextView endSession,
            @NonNull SmallBangView likeHeart, @NonNull View line, @NonNull ImageButton nextBtn,
            @NonNull ImageButton previousBtn, @NonNull ProgressBar progressBar,
            @NonNull TextView question, @NonNull CardView questionCard,
            @NonNull TextView questionNum, @NonNull RelativeLayout relativeLayout,
            @NonNull ImageView saveQuestion, @NonNull ScrollView scrollView,
            @NonNull Button showAnswer, @NonNull Button showDescription, @NonNull TextView timer) {
        this.rootView = rootView;
        this.answers = answers;
        this.endSession = endSession;
        this.likeHeart = likeHeart;
        this.line = line;
        this.nextBtn = nextBtn;
        this.previousBtn = previousBtn;
        this.progressBar = progressBar;
        this.question = question;
        this.questionCard = questionCard;
        this.questionNum = questionNum;
        this.relativeLayout = relativeLayout;
        this.saveQuestion = saveQuestion;
        this.scrollView = scrollView;
        this.showAnswer = showAnswer;
        this.showDescription = showDescription;
        this.timer = timer;
    }

    /**
     * Returns the same root instance on every call; this is the view to display or add to a
     * parent.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attachment, so the inflater builds no layout parameters for
     * the root from a parent.
     */
    @NonNull
    public static ActivityCategoryQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCategoryQuestionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while always using false lets the inflater build the root's layout
        // parameters from parent without adding it; adding, when asked for, happens in the next
        // step.
        View root = inflater.inflate(R.layout.activity_category_questions, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the required views in a fixed order and returns a binding only if all are present;
     * the first absent view stops the search and ends in a NullPointerException naming its id.
     */
    @NonNull
    public static ActivityCategoryQuestionsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labelled block is the single exit for every failure: each null check breaks out
        // while id still holds the id that failed, and the only normal way out is the return at
        // its end.
        missingId: {
            id = R.id.answers;
            RecyclerView answers = ViewBindings.findChildViewById(rootView, id);
            if (answers == null) {
                break missingId;
            }

            id = R.id.end_session;
            TextView endSession = ViewBindings.findChildViewById(rootView, id);
            if (endSession == null) {
                break missingId;
            }

            id = R.id.like_heart;
            SmallBangView likeHeart = ViewBindings.findChildViewById(rootView, id);
            if (likeHeart == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.next_btn;
            ImageButton nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.previous_btn;
            ImageButton previousBtn = ViewBindings.findChildViewById(rootView, id);
            if (previousBtn == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.question;
            TextView question = ViewBindings.findChildViewById(rootView, id);
            if (question == null) {
                break missingId;
            }

            id = R.id.question_card;
            CardView questionCard = ViewBindings.findChildViewById(rootView, id);
            if (questionCard == null) {
                break missingId;
            }

            id = R.id.question_num;
            TextView questionNum = ViewBindings.findChildViewById(rootView, id);
            if (questionNum == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.save_question;
            ImageView saveQuestion = ViewBindings.findChildViewById(rootView, id);
            if (saveQuestion == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.show_answer;
            Button showAnswer = ViewBindings.findChildViewById(rootView, id);
            if (showAnswer == null) {
                break missingId;
            }

            id = R.id.show_description;
            Button showDescription = ViewBindings.findChildViewById(rootView, id);
            if (showDescription == null) {
                break missingId;
            }

            id = R.id.timer;
            TextView timer = ViewBindings.findChildViewById(rootView, id);
            if (timer == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout, so a root of any other type throws a
            // ClassCastException even when every child view was found.
            return new ActivityCategoryQuestionsBinding((RelativeLayout) rootView, answers,
                    endSession, likeHeart, line, nextBtn, previousBtn, progressBar, question,
                    questionCard, questionNum, relativeLayout, saveQuestion, scrollView, showAnswer,
                    showDescription, timer);
        }
        // Reached only through a break. For example, if answers is found but end_session is not,
        // id still holds R.id.end_session here, so the message ends with that id's full resource
        // name; ids after it are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
