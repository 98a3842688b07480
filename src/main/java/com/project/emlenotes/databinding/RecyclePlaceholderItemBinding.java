/*
 * Gives typed access to the recycle_placeholder_item layout, a RelativeLayout root holding two
 * placeholder views and two plain views, viewTitle and viewTitle2. Unlike a flat binding, bind
 * passes each found placeholder view to CardPlaceholderItemBinding.bind. As a result, placeholder1
 * and placeholder3 hold those nested bindings rather than raw views.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.emlenotes.R;

public final class RecyclePlaceholderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, not a View. It comes from CardPlaceholderItemBinding.bind applied to the
   * view with id placeholder1.
   */
  @NonNull
  public final CardPlaceholderItemBinding placeholder1;

  @NonNull
  public final CardPlaceholderItemBinding placeholder3;

  @NonNull
  public final View viewTitle;

  @NonNull
  public final View viewTitle2;

  private RecyclePlaceholderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardPlaceholderItemBinding placeholder1,
      @NonNull CardPlaceholderItemBinding placeholder3, @NonNull View viewTitle,
      @NonNull View viewTitle2) {
    this.rootView = rootView;
    this.placeholder1 = placeholder1;
    this.placeholder3 = placeholder3;
    this.viewTitle = viewTitle;
    this.viewTitle2 = viewTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclePlaceholderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclePlaceholderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_placeholder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclePlaceholderItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.placeholder1;
      View placeholder1 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder1 == null) {
        break missingId;
      }
      // The nested bind runs right after the lookup, so a problem inside the first placeholder
      // surfaces before placeholder3 and the title views are looked up. Whatever that call throws
      // is not caught here and does not go through the missing-view error below.
      CardPlaceholderItemBinding binding_placeholder1 = CardPlaceholderItemBinding.bind(placeholder1);

      id = R.id.placeholder3;
      View placeholder3 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder3 == null) {
        break missingId;
      }
      CardPlaceholderItemBinding binding_placeholder3 = CardPlaceholderItemBinding.bind(placeholder3);

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Only view_title and view_title2 stay plain Views. They are stored as found, with no
      // further binding.
      id = R.id.view_title2;
      View viewTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle2 == null) {
        break missingId;
      }

      // Passes the nested bindings, not the placeholder views, so this binding does not keep the
      // raw placeholder views.
      return new RecyclePlaceholderItemBinding((RelativeLayout) rootView, binding_placeholder1,
          binding_placeholder3, viewTitle, viewTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
