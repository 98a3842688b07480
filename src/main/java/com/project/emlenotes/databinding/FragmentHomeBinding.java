/*
 * Holds typed references to every view with an ID in the fragment_home layout, so callers reach
 * them as fields instead of looking each one up. Either inflate overload creates the layout and
 * hands its root to bind. bind finds the twenty-four child views in a fixed order and passes them,
 * with the root, to the private constructor. A binding is built only when every lookup succeeds;
 * otherwise bind throws and names the first ID it could not find. The fields are final and set
 * once, so each object mirrors a single inflated view tree.
 */
package com.project.emlenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.project.emlenotes.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and exposed only through getRoot, whose return type
   * is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView continueWatching;

  @NonNull
  public final ImageView continueWatchingIcon;

  @NonNull
  public final RelativeLayout continueWatchingLayout;

  @NonNull
  public final RecyclerView continueWatchingRecycle;

  @NonNull
  public final TextView freeLesson;

  @NonNull
  public final ImageView freeLessonIcon;

  @NonNull
  public final RelativeLayout freeLessonLayout;

  @NonNull
  public final RecyclerView freeLessonRecycle;

  @NonNull
  public final NestedScrollView homeLayout;

  @NonNull
  public final TextView internetStatus;

  @NonNull
  public final TextView library;

  @NonNull
  public final ImageView libraryIcon;

  /**
   * FragmentLibraryBinding binds the same library_layout ID name as a NestedScrollView. Each
   * binding takes the type from its own layout, so the two fields are not interchangeable.
   */
  @NonNull
  public final RelativeLayout libraryLayout;

  @NonNull
  public final RecyclerView libraryRecycle;

  @NonNull
  public final RelativeLayout networkLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final TextView showMoreFreeLesson;

  @NonNull
  public final TextView showMoreLibrary;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView systemTxt;

  @NonNull
  public final RelativeLayout topConstraint;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final ViewPager viewPage;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. It just stores them.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView continueWatching, @NonNull ImageView continueWatchingIcon,
      @NonNull RelativeLayout continueWatchingLayout,
      @NonNull RecyclerView continueWatchingRecycle, @NonNull TextView freeLesson,
      @NonNull ImageView freeLessonIcon, @NonNull RelativeLayout freeLessonLayout,
      @NonNull RecyclerView freeLessonRecycle, @NonNull NestedScrollView homeLayout,
      @NonNull TextView internetStatus, @NonNull TextView library, @NonNull ImageView libraryIcon,
      @NonNull RelativeLayout libraryLayout, @NonNull RecyclerView libraryRecycle,
      @NonNull RelativeLayout networkLayout, @NonNull ProgressBar progressBar,
      @NonNull ShimmerLayout shimmerLayout, @NonNull TextView showMoreFreeLesson,
      @NonNull TextView showMoreLibrary, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView systemTxt, @NonNull RelativeLayout topConstraint,
      @NonNull CircleImageView userImage, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.continueWatching = continueWatching;
    this.continueWatchingIcon = continueWatchingIcon;
    this.continueWatchingLayout = continueWatchingLayout;
    this.continueWatchingRecycle = continueWatchingRecycle;
    this.freeLesson = freeLesson;
    this.freeLessonIcon = freeLessonIcon;
    this.freeLessonLayout = freeLessonLayout;
    this.freeLessonRecycle = freeLessonRecycle;
    this.homeLayout = homeLayout;
    this.internetStatus = internetStatus;
    this.library = library;
    this.libraryIcon = libraryIcon;
    this.libraryLayout = libraryLayout;
    this.libraryRecycle = libraryRecycle;
    this.networkLayout = networkLayout;
    this.progressBar = progressBar;
    this.shimmerLayout = shimmerLayout;
    this.showMoreFreeLesson = showMoreFreeLesson;
    this.showMoreLibrary = showMoreLibrary;
    this.swipeRefresh = swipeRefresh;
    this.systemTxt = systemTxt;
    this.topConstraint = topConstraint;
    this.userImage = userImage;
    this.viewPage = viewPage;
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout to match the cast made
   * there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere. The caller has to add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are generated from it. Attachment is
    // always false here and is done separately below, so inflate returns the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the RelativeLayout root of fragment_home. The cast at the end throws
   * ClassCastException for any other root type, and the lookups search only below rootView, never
   * rootView itself.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code after it.
    // Reaching the return inside the block means all 24 views were found.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID that
      // failed. For example, if only library_icon is absent, the eleven lookups up to library
      // succeed and the twelfth breaks with id set to R.id.library_icon.
      id = R.id.continue_watching;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this ID but of another class throws ClassCastException rather than yielding
      // null.
      TextView continueWatching = ViewBindings.findChildViewById(rootView, id);
      if (continueWatching == null) {
        break missingId;
      }

      id = R.id.continue_watching_icon;
      ImageView continueWatchingIcon = ViewBindings.findChildViewById(rootView, id);
      if (continueWatchingIcon == null) {
        break missingId;
      }

      id = R.id.continue_watching_layout;
      RelativeLayout continueWatchingLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueWatchingLayout == null) {
        break missingId;
      }

      id = R.id.continue_watching_recycle;
      RecyclerView continueWatchingRecycle = ViewBindings.findChildViewById(rootView, id);
      if (continueWatchingRecycle == null) {
        break missingId;
      }

      id = R.id.freeLesson;
      TextView freeLesson = ViewBindings.findChildViewById(rootView, id);
      if (freeLesson == null) {
        break missingId;
      }

      id = R.id.freeLesson_icon;
      ImageView freeLessonIcon = ViewBindings.findChildViewById(rootView, id);
      if (freeLessonIcon == null) {
        break missingId;
      }

      id = R.id.freeLesson_layout;
      RelativeLayout freeLessonLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeLessonLayout == null) {
        break missingId;
      }

      id = R.id.free_lesson_recycle;
      RecyclerView freeLessonRecycle = ViewBindings.findChildViewById(rootView, id);
      if (freeLessonRecycle == null) {
        break missingId;
      }

      id = R.id.home_layout;
      NestedScrollView homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.internet_status;
      TextView internetStatus = ViewBindings.findChildViewById(rootView, id);
      if (internetStatus == null) {
        break missingId;
      }

      id = R.id.library;
      TextView library = ViewBindings.findChildViewById(rootView, id);
      if (library == null) {
        break missingId;
      }

      id = R.id.library_icon;
      ImageView libraryIcon = ViewBindings.findChildViewById(rootView, id);
      if (libraryIcon == null) {
        break missingId;
      }

      id = R.id.library_layout;
      RelativeLayout libraryLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.show_more_freeLesson;
      TextView showMoreFreeLesson = ViewBindings.findChildViewById(rootView, id);
      if (showMoreFreeLesson == null) {
        break missingId;
      }

      id = R.id.show_more_library;
      TextView showMoreLibrary = ViewBindings.findChildViewById(rootView, id);
      if (showMoreLibrary == null) {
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

      id = R.id.viewPage;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Only reached when no lookup returned null, which is what allows every field to be marked
      // NonNull.
      return new FragmentHomeBinding((RelativeLayout) rootView, continueWatching,
          continueWatchingIcon, continueWatchingLayout, continueWatchingRecycle, freeLesson,
          freeLessonIcon, freeLessonLayout, freeLessonRecycle, homeLayout, internetStatus, library,
          libraryIcon, libraryLayout, libraryRecycle, networkLayout, progressBar, shimmerLayout,
          showMoreFreeLesson, showMoreLibrary, swipeRefresh, systemTxt, topConstraint, userImage,
          viewPage);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, so the exception
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
