/*
 * Binds the fragment_video_feeds layout, rooted in a ConstraintLayout, to a refresh layout, two
 * RecyclerViews and the app's empty-state and progress widgets. Inflate builds the tree and calls
 * bind. Bind resolves five ids in order and either constructs the binding or throws, naming the
 * first id it did not find. The constructor is private, so bind is the only source of instances.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.EmptyDataLayout;
import vn.soltavel.app.ui.widget.ProgressLayout;

public final class FragmentVideoFeedsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyDataLayout emptyLayout;

  @NonNull
  public final ProgressLayout progressLayout;

  /**
   * Unlike a layout whose root is the refresh layout, this one is a descendant found by id, so it
   * is a different view from rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView videoFeedList;

  /**
   * A second RecyclerView with its own id; both lists are separate views and are resolved
   * independently.
   */
  @NonNull
  public final RecyclerView videoFeedShimmer;

  private FragmentVideoFeedsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyDataLayout emptyLayout, @NonNull ProgressLayout progressLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView videoFeedList,
      @NonNull RecyclerView videoFeedShimmer) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.progressLayout = progressLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.videoFeedList = videoFeedList;
    this.videoFeedShimmer = videoFeedShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater only takes layout params from the parent, and
    // attaching is done by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoFeedsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // When several views are absent, the first break in this order decides which id the message
      // names.
      id = R.id.empty_layout;
      // EmptyDataLayout and ProgressLayout are the app's own widgets, and the view found must be
      // of that exact class or the assignment cast throws.
      EmptyDataLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.video_feed_list;
      RecyclerView videoFeedList = ViewBindings.findChildViewById(rootView, id);
      if (videoFeedList == null) {
        break missingId;
      }

      id = R.id.video_feed_shimmer;
      RecyclerView videoFeedShimmer = ViewBindings.findChildViewById(rootView, id);
      if (videoFeedShimmer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentVideoFeedsBinding((ConstraintLayout) rootView, emptyLayout, progressLayout,
          swipeRefreshLayout, videoFeedList, videoFeedShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
