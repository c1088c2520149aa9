/*
 * Shows a full-screen two-column grid of live game streams loaded by AllGamesPresenter. It adds
 * pull to refresh, a retry button for the no-network state, an empty-data layout and a button to
 * start streaming a game. onCreate binds the views and builds the grid before creating the
 * presenter and starting the first fetch. onDestroy dismisses any alert, detaches the presenter
 * and then unbinds the views. The Paging object is shared with the presenter, so resetting it here
 * on refresh changes what the presenter requests next.
 */
package vn.soltavel.app.ui.main.discover.game.all;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.main.discover.game.GameStreamingListAdapter;
import vn.soltavel.app.ui.main.discover.game.GamesDiscoverAdapter;
import vn.soltavel.app.ui.main.streaming.game.start.GameStreamingActivity;
import vn.soltavel.app.ui.widget.EmptyDataLayout;
import vn.soltavel.app.ui.widget.GameStreamingGridSpaceItemDecoration;
import vn.soltavel.app.ui.widget.Paging;
import vn.soltavel.app.ui.widget.ProgressLayout;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.PlatformUtils;
import vn.soltavel.app.utils.PlayStreamHelper;

public class AllGamesActivity extends BaseActivity implements AllGamesView, GamesDiscoverAdapter.StreamItemHandler,
    SwipeRefreshLayout.OnRefreshListener {

  /**
   * Shared by reference with the presenter, which reads its next value and page size for each
   * request.
   */
  private final Paging paging = new Paging(0, 50);
  private Unbinder unbinder;
  /**
   * Keeps the unsupported-version alert so onDestroy can dismiss it when the activity goes away.
   */
  private Dialog dialog;
  private AllGamesPresenter presenter;
  private GameStreamingListAdapter adapter;

  @BindView(R.id.empty_layout) EmptyDataLayout mEmptyLayout;
  @BindView(R.id.game_list) RecyclerView mGameList;
  @BindView(R.id.no_network_layout) View mNoNetworkLayout;
  @BindView(R.id.progress_layout) ProgressLayout mProgressLayout;
  @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;

  private void initViews() {
    setContentView(R.layout.activity_all_games);
    // Must follow setContentView so the ids exist; the bound view fields stay null until this
    // call.
    unbinder = ButterKnife.bind(this);
    setupGameList();
  }

  public static Intent intentFor(Context context) {
    return new Intent(context, AllGamesActivity.class);
  }

  private void setupGameList() {
    adapter = new GameStreamingListAdapter();
    adapter.setItemClickHandler(this);

    // Item changes never resize the list view itself, so RecyclerView can skip relaying it out.
    mGameList.setHasFixedSize(true);

    RecyclerView.LayoutManager manager = new GridLayoutManager(this, 2);
    mGameList.setLayoutManager(manager);

    // Spacing for the 2-column grid is 10 dp, matching the span count of the layout manager above.
    mGameList.addItemDecoration(new GameStreamingGridSpaceItemDecoration(2, AndroidUtilities.dp(10), true));

    mGameList.setAdapter(adapter);
    mSwipeRefreshLayout.setOnRefreshListener(this);
  }

  @Override
  public void bindViewData(List<StreamData> streams) {
    // Replaces the grid contents; a null or empty list also brings up the empty layout.
    adapter.setData(streams);

    if (CollectionUtils.isEmpty(streams)) {
      mEmptyLayout.setVisibility(View.VISIBLE);
    } else {
      mEmptyLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void handle(List<StreamData> streams, int position) {
    if (!CollectionUtils.isEmpty(streams)) {
      // Clicks with an empty list are ignored; otherwise playback starts from the clicked position
      // in that list.
      PlayStreamHelper.playFromStreamData(this, streams, position);
    }
  }

  @OnClick(R.id.back_button)
  public void handleBackButtonClicked() {
    onBackPressed();
  }

  @OnClick(R.id.retry_button)
  public void handleRetryButtonClicked() {
    // Hidden before fetching, so a fetch that is still offline shows it again.
    hideNoNetworkConnection();
    presenter.fetchGameFeeds();
  }

  @OnClick(R.id.mi_start_live_game)
  public void handleStartStreamGameClicked() {
    // Game streaming needs Lollipop or newer; older devices get an alert instead.
    if (PlatformUtils.hasLollipop()) {
      startActivity(new Intent(this, GameStreamingActivity.class));
    } else {
      String message = getString(R.string.game_streaming_is_not_supported);
      dialog = DialogUtils.showDialogAlert(this, message);
    }
  }

  @Override
  public void hideNoNetworkConnection() {
    mNoNetworkLayout.setVisibility(View.GONE);
  }

  @Override
  public void hideProgressIndicator() {
    // Clears both indicators, because showProgressIndicator may have used either one depending on
    // whether items were showing.
    if (mSwipeRefreshLayout.isRefreshing()) {
      mSwipeRefreshLayout.setRefreshing(false);
    }
    if (mProgressLayout.getVisibility() == View.VISIBLE) {
      mProgressLayout.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViews();

    // Created after initViews, so presenter callbacks find the views already bound.
    presenter = new AllGamesPresenter(this, paging);
    presenter.attachView(this);
    presenter.fetchGameFeeds();
  }

  @Override
  protected void onDestroy() {
    DialogUtils.dismiss(dialog);
    presenter.detachView();
    unbinder.unbind();
    super.onDestroy();
  }

  @Override
  public void onRefresh() {
    // Resets the shared paging before fetching, so this request uses the reset paging values.
    paging.reset();
    presenter.fetchGameFeeds();
  }

  @Override
  public void showNoNetworkConnection() {
    mNoNetworkLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void showProgressIndicator() {
    // With content already shown, use the pull-to-refresh spinner instead of the full-screen progress
    if (adapter != null && adapter.getItemCount() > 0) {
      mSwipeRefreshLayout.setRefreshing(true);
    } else {
      mProgressLayout.setVisibility(View.VISIBLE);
    }
  }
}
