/*
 * Links VideoFeedTabFragment's view fields to views found in its inflated layout and routes
 * retry-button clicks to onRetryClick. The constructor looks up each required id in the source
 * view and assigns it to the target. unbind nulls those fields and removes the click listener, and
 * it can run only once.
 */
package vn.soltavel.app.ui.main.videofeed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.ProgressLayout;

public class VideoFeedTabFragment_ViewBinding implements Unbinder {
  private VideoFeedTabFragment target;

  private View retryView;

  /**
   * Each findRequired call throws if its id is missing from the layout, so a layout without any of
   * these views fails at bind time.
   */
  public VideoFeedTabFragment_ViewBinding(final VideoFeedTabFragment target, View source) {
    this.target = target;

    View view;
    target.mEmptyLayout = Utils.findRequiredView(source, R.id.group_empty_container, "field 'mEmptyLayout'");
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mProgressLayout'", ProgressLayout.class);
    target.mNoNetworkLayout = Utils.findRequiredView(source, R.id.layout_no_network_connection, "field 'mNoNetworkLayout'");
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_feed_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mVideoFeedShimmer = Utils.findRequiredViewAsType(source, R.id.video_feed_shimmer, "field 'mVideoFeedShimmer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetryClick'");
    retryView = view;
    // The debouncing listener drops rapid repeated clicks, so one tap does not start several
    // loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onRetryClick();
      }
    });
  }

  @Override
  public void unbind() {
    VideoFeedTabFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws. This is why the fragment
    // nulls its unbinder after calling it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;
    target.mProgressLayout = null;
    target.mNoNetworkLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mVideoFeedShimmer = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
