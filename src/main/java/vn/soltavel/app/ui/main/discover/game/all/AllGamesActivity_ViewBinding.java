/*
 * Connects AllGamesActivity to its layout. Five view fields are looked up by id, and three buttons
 * are wired to the activity's back, start-stream and retry handlers. unbind reverses this: it
 * nulls the fields, removes the click listeners and drops the button references, so the views no
 * longer point back at the activity.
 */
package vn.soltavel.app.ui.main.discover.game.all;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.EmptyDataLayout;
import vn.soltavel.app.ui.widget.ProgressLayout;

public class AllGamesActivity_ViewBinding implements Unbinder {

  private AllGamesActivity target;
  private View backButton;
  private View startLiveGameButton;
  private View retryButton;

  public AllGamesActivity_ViewBinding(AllGamesActivity activity) {
    // Searches the window's decor view, so ids anywhere in the activity's content are found.
    this(activity, activity.getWindow().getDecorView());
  }

  public AllGamesActivity_ViewBinding(final AllGamesActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws at bind time with the field name in the
    // message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mGameList = Utils.findRequiredViewAsType(source, R.id.game_list, "field 'mGameList'", RecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyDataLayout.class);
    target.mNoNetworkLayout = Utils.findRequiredView(source, R.id.no_network_layout, "field 'mNoNetworkLayout'");
    backButton = Utils.findRequiredView(source, R.id.back_button, "method 'handleBackButtonClicked'");
    // DebouncingOnClickListener ignores further clicks until the current one is handled, so a
    // quick double tap runs the handler once.
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleBackButtonClicked();
      }
    });
    startLiveGameButton = Utils.findRequiredView(source, R.id.mi_start_live_game, "method 'handleStartStreamGameClicked'");
    startLiveGameButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleStartStreamGameClicked();
      }
    });
    retryButton = Utils.findRequiredView(source, R.id.retry_button, "method 'handleRetryButtonClicked'");
    retryButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleRetryButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AllGamesActivity target = this.target;
    // A second unbind is an error; the first call nulled target, which this check catches.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mGameList = null;
    target.mProgressLayout = null;
    target.mEmptyLayout = null;
    target.mNoNetworkLayout = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity.
    backButton.setOnClickListener(null);
    backButton = null;
    startLiveGameButton.setOnClickListener(null);
    startLiveGameButton = null;
    retryButton.setOnClickListener(null);
    retryButton = null;
  }
}
