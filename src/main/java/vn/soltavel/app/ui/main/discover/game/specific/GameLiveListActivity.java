/*
 * Shows a two-column grid of live streams for the game passed in the launching Intent, and plays a
 * stream when a cell is tapped. onCreate reads the game, binds the views, builds the adapter and
 * grid, then gives a Paging object to a presenter. The presenter fetches feeds and calls back
 * through the view methods below to toggle the progress, empty and no-network layouts.
 * Pull-to-refresh resets that shared Paging before fetching, so the presenter requests the first
 * page again. onDestroy detaches the presenter before unbinding views, so pending requests are
 * dropped before the bound fields are nulled.
 */
package vn.soltavel.app.ui.main.discover.game.specific;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.GameInfo;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.widget.EmptyDataLayout;
import vn.soltavel.app.ui.widget.GameStreamingGridSpaceItemDecoration;
import vn.soltavel.app.ui.widget.Paging;
import vn.soltavel.app.ui.widget.ProgressLayout;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.PlayStreamHelper;

public class GameLiveListActivity extends BaseActivity implements GameLiveListView,
        SwipeRefreshLayout.OnRefreshListener, GameLiveListAdapter.StreamClickHandler
{

    /**
     * Extra key used by createIntent to store the GameInfo and by onCreate to read it back; both
     * sides must use this same key.
     */
    private static final String KEY_GAME_INFO = "key_game_info";

    /**
     * Passed to the presenter by reference, so reset() in onRefresh changes what the presenter's
     * next request sends.
     */
    private final Paging paging = new Paging(0, 50);

    /**
     * Set by ButterKnife.bind in initViews; stays null when onCreate finishes early without a
     * game, which onDestroy checks.
     */
    private Unbinder unbinder;

    @BindView(R.id.emptyLayout)
    EmptyDataLayout mEmptyLayout;

    @BindView(R.id.progressLayout)
    ProgressLayout mProgressLayout;

    @BindView(R.id.noNetworkLayout)
    View mNoNetworkLayout;

    @BindView(R.id.tv_toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.srl_game_streaming_swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.game_feed_list)
    RecyclerView mGameFeeds;

    private GameInfo gameInfo;
    private GameLiveListPresenter presenter;

    private GameLiveListAdapter adapter;

    /**
     * The GameInfo travels as an extra and is read back with getParcelableExtra, so it must
     * survive parceling.
     */
    public static Intent createIntent(Context context, GameInfo gameInfo)
    {
        return new Intent(context, GameLiveListActivity.class)
                .putExtra(KEY_GAME_INFO, gameInfo);
    }

    @Override
    public void displayData(List<StreamData> data)
    {
        // Replaces every row rather than appending; the empty layout appears whenever
        // CollectionUtils.isEmpty reports the list empty.
        adapter.setData(data);
        mEmptyLayout.setVisibility(CollectionUtils.isEmpty(data) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handle(List<StreamData> data, int i)
    {
        // The adapter passes a copy of its rows and the tapped position; an empty list plays
        // nothing.
        if (!CollectionUtils.isEmpty(data))
            PlayStreamHelper.playFromStreamData(this, data, i);
    }

    @OnClick()
    public void handleBackButtonClick()
    {
        onBackPressed();
    }

    @OnClick()
    public void handleRetryButtonClicked()
    {
        // The error layout is hidden before refetching; if the device is still offline, the
        // presenter shows it again.
        hideNoNetworkConnection();
        presenter.fetchGameFeeds(gameInfo);
    }

    @Override
    public void hideNoNetworkConnection()
    {
        mNoNetworkLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressIndicator()
    {
        // Either indicator may be showing, depending on whether rows existed when loading began,
        // so both are cleared.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
        if (mProgressLayout.getVisibility() == View.VISIBLE)
            mProgressLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        gameInfo = getIntent().getParcelableExtra(KEY_GAME_INFO);
        // Without a game there is nothing to fetch, so the activity closes before binding;
        // presenter, unbinder and adapter stay null, and onDestroy guards each one.
        if (gameInfo == null)
        {
            finish();
        }
        else
        {
            // Views and adapter must exist before fetching, because fetchGameFeeds calls
            // showProgressIndicator at once, which reads the adapter and bound layouts.
            initViews();
            presenter = new GameLiveListPresenter(paging);
            presenter.attachView(this);
            presenter.fetchGameFeeds(gameInfo);
        }
    }

    @Override
    protected void onDestroy()
    {
        // Detaching first unsubscribes running requests, so no callback reaches views that unbind
        // is about to clear.
        if (presenter != null)
            presenter.detachView();
        if (unbinder != null)
            unbinder.unbind();
        if (adapter != null)
            adapter.cleanUp();
        super.onDestroy();
    }

    @Override
    public void onRefresh()
    {
        // Restarts from the first page; displayData then replaces the rows.
        paging.reset();
        presenter.fetchGameFeeds(gameInfo);
    }

    @Override
    public void showNoNetworkConnection()
    {
        mNoNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressIndicator()
    {
        // With no rows yet, the full-screen progress layout is used; with rows shown, only the
        // swipe spinner runs, so the content stays visible.
        if (adapter.isEmpty())
            mProgressLayout.setVisibility(View.VISIBLE);
        else
            mSwipeRefreshLayout.setRefreshing(true);
    }

    private void initAdapter()
    {
        // Creates the adapter once and routes its item clicks to handle().
        if (adapter == null)
        {
            adapter = new GameLiveListAdapter(gameInfo);
            adapter.setItemClickHandler(this);
        }
    }

    private void initViews()
    {
        setContentView(R.layout.activity_game_live_list);
        unbinder = ButterKnife.bind(this);
        mToolbarTitle.setText(gameInfo.getGameName());
        initAdapter();

        // Ten dp converted to pixels, used as the gap between grid cells.
        final int padding = AndroidUtilities.dp(10f);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // Rows change only the content, not the RecyclerView's own size, so it can skip a relayout
        // of itself.
        mGameFeeds.setHasFixedSize(true);
        mGameFeeds.setBackgroundColor(Color.WHITE);
        mGameFeeds.setLayoutManager(layoutManager);
        // The span count of 2 given to the decoration matches the GridLayoutManager's two columns.
        mGameFeeds.addItemDecoration(new GameStreamingGridSpaceItemDecoration(2, padding, true));
        mGameFeeds.setAdapter(adapter);

        // Pull-to-refresh calls onRefresh on this activity.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

}
