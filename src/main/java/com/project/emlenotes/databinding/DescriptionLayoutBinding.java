/*
 * Binds the description_layout resource, a LinearLayout root holding five TextViews, so callers
 * can set their text or listeners through public fields. inflate creates the tree from the
 * resource and hands the root to bind. bind resolves the children by ID one after another and
 * either returns a complete binding or throws, naming the first child it could not find.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.emlenotes.R;

public final class DescriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView references;

  @NonNull
  public final TextView somethingWrongBtn;

  /**
   * Private, so an instance comes only from bind, which passes views it has already checked for
   * null.
   */
  private DescriptionLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView explanation,
      @NonNull TextView hint, @NonNull TextView model, @NonNull TextView references,
      @NonNull TextView somethingWrongBtn) {
    this.rootView = rootView;
    this.explanation = explanation;
    this.hint = hint;
    this.model = model;
    this.references = references;
    this.somethingWrongBtn = somethingWrongBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies context for the root's layout_ attributes, and attaching is done
    // separately below so the returned view is always this layout's root. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.description_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescriptionLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The lookups are ordered: if hint and model are both absent, explanation is found, the block
    // exits at hint, and only hint is reported.
    missingId: {
      id = R.id.explanation;
      TextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.references;
      TextView references = ViewBindings.findChildViewById(rootView, id);
      if (references == null) {
        break missingId;
      }

      id = R.id.somethingWrongBtn;
      TextView somethingWrongBtn = ViewBindings.findChildViewById(rootView, id);
      if (somethingWrongBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new DescriptionLayoutBinding((LinearLayout) rootView, explanation, hint, model,
          references, somethingWrongBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
