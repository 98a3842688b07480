/*
 * Gives typed, final references to the fifteen child views with IDs in the fragment_library
 * layout, plus its root. It follows the same path as the home binding: inflate creates the layout,
 * bind looks up each child by ID in a fixed order, and the private constructor stores the results.
 * An instance exists only when every lookup succeeds; a missing view makes bind throw with that
 * view's resource name.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.emlenotes.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class FragmentLibraryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each radio button gets its own field, found by its own ID, so code can read or set it without
   * going through the radio group field.
   */
  @NonNull
  public final RadioButton course;

  @NonNull
  public final RadioButton doctor;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final TextView internetStatus;

  /**
   * Here library_layout is a NestedScrollView, while FragmentHomeBinding binds the same ID name to
   * a RelativeLayout. The type comes from this layout's declaration.
   */
  @NonNull
  public final NestedScrollView libraryLayout;

  @NonNull
  public final RecyclerView libraryRecycle;

  @NonNull
  public final RelativeLayout networkLayout;

  @NonNull
  public final RadioGroup radio;

  @NonNull
  public final RelativeLayout searchLayout;

  /**
   * This is the AppCompat SearchView, not android.widget.SearchView, so the layout must declare
   * that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView systemTxt;

  @NonNull
  public final RelativeLayout topConstraint;

  @NonNull
  public final CircleImageView userImage;

  /**
   * Private, so objects are made only by bind once all fifteen views have been found.
   */
  private FragmentLibraryBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton course,
      @NonNull RadioButton doctor, @NonNull ImageView filter, @NonNull TextView internetStatus,
      @NonNull NestedScrollView libraryLayout, @NonNull RecyclerView libraryRecycle,
      @NonNull RelativeLayout networkLayout, @NonNull RadioGroup radio,
      @NonNull RelativeLayout searchLayout, @NonNull SearchView searchView,
      @NonNull ShimmerLayout shimmerLayout, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView systemTxt, @NonNull RelativeLayout topConstraint,
      @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.course = course;
    this.doctor = doctor;
    this.filter = filter;
    this.internetStatus = internetStatus;
    this.libraryLayout = libraryLayout;
    this.libraryRecycle = libraryRecycle;
    this.networkLayout = networkLayout;
    this.radio = radio;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefresh = swipeRefresh;
    this.systemTxt = systemTxt;
    this.topConstraint = topConstraint;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters only; the view is attached separately, and only when
   * attachToParent is true. In that case parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, and the first null result breaks out with id naming that view.
    // With several views absent, only the earliest in this order is reported: if both filter and
    // radio are missing, the message names filter.
    missingId: {
      id = R.id.course;
      RadioButton course = ViewBindings.findChildViewById(rootView, id);
      if (course == null) {
        break missingId;
      }

      id = R.id.doctor;
      RadioButton doctor = ViewBindings.findChildViewById(rootView, id);
      if (doctor == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.internet_status;
      TextView internetStatus = ViewBindings.findChildViewById(rootView, id);
      if (internetStatus == null) {
        break missingId;
      }

      id = R.id.library_layout;
      NestedScrollView libraryLayout = ViewBindings.findChildViewById(rootView, id);
      if (libraryLayout == null) {
        break missingId;
      }

      id = R.id.library_recycle;
      RecyclerView libraryRecycle = ViewBindings.findChildViewById(rootView, id);
      if (libraryRecycle == null) {
        break missingId;
      }

      id = R.id.networkLayout;
      RelativeLayout networkLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLayout == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioGroup radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.system_txt;
      TextView systemTxt = ViewBindings.findChildViewById(rootView, id);
      if (systemTxt == null) {
        break missingId;
      }

      id = R.id.topConstraint;
      RelativeLayout topConstraint = ViewBindings.findChildViewById(rootView, id);
      if (topConstraint == null) {
        break missingId;
      }

      id = R.id.user_image;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The cast requires the root of fragment_library to be a RelativeLayout. Any other root
      // throws ClassCastException here, even after all lookups have succeeded.
      return new FragmentLibraryBinding((RelativeLayout) rootView, course, doctor, filter,
          internetStatus, libraryLayout, libraryRecycle, networkLayout, radio, searchLayout,
          searchView, shimmerLayout, swipeRefresh, systemTxt, topConstraint, userImage);
    }
    // getResourceName yields a package:type/entry string such as <package>:id/filter, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
