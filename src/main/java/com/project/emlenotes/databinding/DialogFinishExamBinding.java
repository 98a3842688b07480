/*
 * Binds the dialog_finish_exam resource, a CardView root with a Button and a TextView reachable
 * through public fields. inflate creates the tree and passes the root to bind, which finds both
 * children by ID or throws, naming the one it could not find.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.emlenotes.R;

public final class DialogFinishExamBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button finish;

  @NonNull
  public final TextView title;

  private DialogFinishExamBinding(@NonNull CardView rootView, @NonNull Button finish,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.finish = finish;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFinishExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFinishExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters and is told not to attach, so it
    // returns this layout's root. Attaching, when requested, happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_finish_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinishExamBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // finish is looked up before title, so if both are missing the message names finish.
    missingId: {
      id = R.id.finish;
      Button finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView.
      return new DialogFinishExamBinding((CardView) rootView, finish, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
