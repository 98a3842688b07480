/*
 * Inflates or wraps the fragment_explore layout and resolves its five id'd views, held as final
 * references for the caller to drive. bind checks them in a fixed order and throws on the first
 * one missing, so a returned binding always has every field set.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.emlenotes.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Binding for the explore tab: the course list inside a scroll view under a pull-to-refresh layout,
 * the shimmer shown while loading, and the no-network banner. The banner and shimmer ids keep the
 * camelCase spelling of the home and library tabs.
 */
public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView exploreLayout;

  @NonNull
  public final RecyclerView libraryRecycle;

  @NonNull
  public final RelativeLayout networkLayout;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentExploreBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView exploreLayout, @NonNull RecyclerView libraryRecycle,
      @NonNull RelativeLayout networkLayout, @NonNull ShimmerLayout shimmerLayout,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.exploreLayout = exploreLayout;
    this.libraryRecycle = libraryRecycle;
    this.networkLayout = networkLayout;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent; the optional add happens just below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.explore_layout;
      NestedScrollView exploreLayout = ViewBindings.findChildViewById(rootView, id);
      if (exploreLayout == null) {
        break missingId;
      }

      id = R.id.library_recycle;
      RecyclerView libraryRecycle = ViewBindings.findChildViewById(rootView, id);
      if (libraryRecycle == null) {
        break missingId;
      }

      // camelCase id, shared with the home and library layouts.
      id = R.id.networkLayout;
      RelativeLayout networkLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLayout == null) {
        break missingId;
      }

      // The child found must really be a ShimmerLayout, or the assignment from the generic lookup
      // fails with a ClassCastException.
      id = R.id.shimmerLayout;
      ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // swipe_refresh is looked up last; if it alone were absent, the four earlier lookups still
      // run and their results are dropped when the block is left.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast needs fragment_explore's top
      // element to be a RelativeLayout.
      return new FragmentExploreBinding((RelativeLayout) rootView, exploreLayout, libraryRecycle,
          networkLayout, shimmerLayout, swipeRefresh);
    }
    // Resolves the failing id back to its name, so a layout without swipe_refresh yields a message
    // ending in id/swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
