/*
 * Connects FriendRequestsActivity's annotated fields and click methods to views in its layout, and
 * undoes that on unbind. The constructor looks up each required view by id under a root view and
 * assigns the five view fields. It then wires the back, find-friend and retry buttons to the
 * matching activity methods through debouncing listeners. unbind clears those fields and
 * listeners; the activity calls it from onDestroy.
 */
package vn.soltavel.app.ui.main.chat.friendrequests;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class FriendRequestsActivity_ViewBinding implements Unbinder {
  private FriendRequestsActivity target;

  private View backButton;
  private View findFriendButton;
  private View retryButton;

  public FriendRequestsActivity_ViewBinding(FriendRequestsActivity activity) {
    // Uses the window's decor view as the root, so lookups search the whole content installed by
    // setContentView, which must already have run.
    this(activity, activity.getWindow().getDecorView());
  }

  public FriendRequestsActivity_ViewBinding(final FriendRequestsActivity target, View rootView) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is absent. A typed
    // lookup also fails when the view is of the wrong class.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(rootView, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mFriendRequestsList = Utils.findRequiredViewAsType(rootView, R.id.friend_requests_list, "field 'mFriendRequestsList'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredView(rootView, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mLoadMoreIndicator = Utils.findRequiredView(rootView, R.id.load_more_indicator, "field 'mLoadMoreIndicator'");
    target.mConnectionFailedLayout = Utils.findRequiredView(rootView, R.id.connection_failed_layout, "field 'mConnectionFailedLayout'");
    view = Utils.findRequiredView(rootView, R.id.back_btn, "method 'onBackClick'");
    // The button is kept here so unbind can remove its listener later.
    backButton = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(rootView, R.id.find_friend_btn, "method 'onFindFriendClick'");
    findFriendButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindFriendClick();
      }
    });
    view = Utils.findRequiredView(rootView, R.id.retry_btn, "method 'onRetryClick'");
    retryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes a second unbind throw instead of touching views that were already
    // released.
    FriendRequestsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mFriendRequestsList = null;
    target.mEmptyLayout = null;
    target.mLoadMoreIndicator = null;
    target.mConnectionFailedLayout = null;

    backButton.setOnClickListener(null);
    backButton = null;
    findFriendButton.setOnClickListener(null);
    findFriendButton = null;
    retryButton.setOnClickListener(null);
    retryButton = null;
  }
}
