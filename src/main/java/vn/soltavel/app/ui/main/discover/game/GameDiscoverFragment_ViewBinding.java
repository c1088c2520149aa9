/*
 * Binds the fragment's views by id when ButterKnife binds it, and wires the retry button to
 * handleRetryButtonClicked. unbind clears every bound field and removes the click listener. Each
 * required lookup throws when the layout lacks the id or the view has another type, so the layout
 * must contain all six views plus the retry button.
 */
package vn.soltavel.app.ui.main.discover.game;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.EmptyDataLayout;
import vn.soltavel.app.ui.widget.ProgressLayout;

public final class GameDiscoverFragment_ViewBinding implements Unbinder {
  private GameDiscoverFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View retryButtonView;

  public GameDiscoverFragment_ViewBinding(final GameDiscoverFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mGamesDiscoverList = Utils.findRequiredViewAsType(source, R.id.game_discover_list, "field 'mGamesDiscoverList'", RecyclerView.class);
    target.mGameDiscoverShimmer = Utils.findRequiredViewAsType(source, R.id.game_discover_shimmer, "field 'mGameDiscoverShimmer'", RecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyDataLayout.class);
    target.mNoNetworkLayout = Utils.findRequiredView(source, R.id.no_network_connection, "field 'mNoNetworkLayout'");
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'handleRetryButtonClicked'");
    retryButtonView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so
    // quick repeated taps lead to a single retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleRetryButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GameDiscoverFragment target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mGamesDiscoverList = null;
    target.mGameDiscoverShimmer = null;
    target.mProgressLayout = null;
    target.mEmptyLayout = null;
    target.mNoNetworkLayout = null;

    // Removing the listener drops the button's reference to the fragment that the anonymous
    // listener holds.
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
