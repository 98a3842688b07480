/*
 * Inflates or wraps the fragment_exams layout and keeps its RelativeLayout root with the single
 * EMLE exams card, which bind checks before the binding is built.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.emlenotes.R;

/**
 * Binding for the exams tab, which holds the card that opens the EMLE menu.
 */
public final class FragmentExamsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView emleExams;

  private FragmentExamsBinding(@NonNull RelativeLayout rootView, @NonNull CardView emleExams) {
    this.rootView = rootView;
    this.emleExams = emleExams;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, when given, only supplies layout params, and the view is
    // added to it below only on request.
    View root = inflater.inflate(R.layout.fragment_exams, parent, false);
    // With attachToParent true the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamsBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, leaving the block can only mean emle_exams is absent, so the message always
    // names that id.
    missingId: {
      id = R.id.emle_exams;
      CardView emleExams = ViewBindings.findChildViewById(rootView, id);
      if (emleExams == null) {
        break missingId;
      }

      // The root of fragment_exams must be a RelativeLayout for this cast.
      return new FragmentExamsBinding((RelativeLayout) rootView, emleExams);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
