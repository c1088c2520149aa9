/*
 * Gives typed access to the activity_friend_requests layout: an empty-state view, a RecyclerView
 * of requests, a progress bar for loading more, and a SwipeRefreshLayout. inflate builds the tree
 * and passes it to bind. bind checks the four children in a fixed order and throws on the first
 * one absent. A returned object therefore always has all four non-null. No toolbar is bound here,
 * unlike several sibling layouts.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.EmptyDataLayout;

public final class ActivityFriendRequestsBinding {
  /**
   * The argument of bind, cast to LinearLayout; a different root type fails with a
   * ClassCastException before any field is set.
   */
  private final LinearLayout rootView;

  public final EmptyDataLayout emptyLayout;

  public final RecyclerView friendRequestsList;

  public final ProgressBar loadMoreIndicator;

  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityFriendRequestsBinding(LinearLayout rootView,
      EmptyDataLayout emptyLayout, RecyclerView friendRequestsList,
      ProgressBar loadMoreIndicator, SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.friendRequestsList = friendRequestsList;
    this.loadMoreIndicator = loadMoreIndicator;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFriendRequestsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only for layout parameters. Attaching is done separately by
   * addView, so parent has to be non-null if attachToParent is true.
   */
  public static ActivityFriendRequestsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_friend_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks: emptyLayout, friend_requests_list, load_more_indicator, swipe_refresh_layout.
   * If the list and the indicator are both absent, id still holds R.id.friend_requests_list when
   * the block is left, so only the list is reported.
   */
  public static ActivityFriendRequestsBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      EmptyDataLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.friend_requests_list;
      RecyclerView friendRequestsList = ViewBindings.findChildViewById(rootView, id);
      if (friendRequestsList == null) {
        break missingId;
      }

      id = R.id.load_more_indicator;
      ProgressBar loadMoreIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreIndicator == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, matching the order of the checks
      // above.
      return new ActivityFriendRequestsBinding((LinearLayout) rootView, emptyLayout,
          friendRequestsList, loadMoreIndicator, swipeRefreshLayout);
    }
    // The resource name of the first missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
