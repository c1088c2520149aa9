/*
 * Shows the game discovery feed. The fragment builds the row adapter with its data provider, asks
 * the presenter for data and renders whatever the presenter pushes back through the view
 * callbacks. Banners, normal sections and other-games rows arrive separately, and each kind
 * updates the adapter and then the empty state. One paging object is shared by the presenter, the
 * endless scroll listener and reloadData, so resetting it on refresh restarts paging for all of
 * them. Tapping a stream starts playback, and tapping a game opens either the all-games screen or
 * that game's live list.
 */
package vn.soltavel.app.ui.main.discover.game;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import vn.soltavel.app.ui.main.discover.game.all.AllGamesActivity;
import vn.soltavel.app.ui.main.discover.game.specific.GameLiveListActivity;
import vn.soltavel.app.ui.widget.BannerImageSliderOnItemClickListener;
import vn.soltavel.app.ui.widget.EmptyDataLayout;
import vn.soltavel.app.ui.widget.EndlessScrollDownListener;
import vn.soltavel.app.ui.widget.Paging;
import vn.soltavel.app.ui.widget.ProgressLayout;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.PlayStreamHelper;
import vn.soltavel.app.utils.tracking.EventTracker;

public final class GameDiscoverFragment extends Fragment implements GamesDiscoverView,
        SwipeRefreshLayout.OnRefreshListener, GamesDiscoverAdapter.StreamItemHandler, GamesDiscoverAdapter.GameItemHandler {
    /**
     * Created with the fragment, so it exists before onCreate passes it to the presenter and
     * before initRecyclerView passes it to the scroll listener.
     */
    private final Paging paging = new Paging(30);
    @BindView(R.id.game_discover_list)
    RecyclerView mGamesDiscoverList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.game_discover_shimmer)
    RecyclerView mGameDiscoverShimmer;
    @BindView(R.id.empty_layout)
    EmptyDataLayout mEmptyLayout;
    @BindView(R.id.no_network_connection)
    View mNoNetworkLayout;
    private GamesDiscoverAdapter adapter;
    private GamesDiscoverPresenter presenter;
    private Unbinder unbinder;

    /**
     * The method reference captures presenter when the listener is built and throws if presenter
     * is null, so this must run after onCreate has created it. The listener then calls
     * fetchGameFeeds as its page loader.
     */
    private RecyclerView.OnScrollListener createScrollListener(final RecyclerView.LayoutManager layoutManager) {
        EndlessScrollDownListener listener = new EndlessScrollDownListener(paging, layoutManager);
        listener.setPageLoader(presenter::fetchGameFeeds);
        return listener;
    }

    private void setupShimmerList() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mGameDiscoverShimmer.setLayoutManager(layoutManager);
        mGameDiscoverShimmer.setAdapter(new GameDiscoverShimmerAdapter());
    }

    /**
     * Paging is reset and the old rows are cleared before fetching, so the new first page does not
     * mix with earlier data.
     */
    private void reloadData() {
        paging.reset();
        if (adapter != null) {
            adapter.clearData();
        }
        presenter.fetchData();
    }

    /**
     * Swaps the shimmer placeholder list for the real list whenever banner or section data
     * arrives.
     */
    private void showGameList() {
        mGamesDiscoverList.setVisibility(View.VISIBLE);
        mGameDiscoverShimmer.setVisibility(View.GONE);
    }


    /**
     * Runs after each data update and shows the empty layout exactly when the adapter reports zero
     * rows.
     */
    private void updateEmptyState() {
        if (adapter.getItemCount() == 0) {
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Returns early without creating an adapter when the fragment has no activity, and the later
     * null checks on adapter cover that case. A new provider is created here, so each new view
     * starts with an empty row list.
     */
    private void initRecyclerView() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        mSwipeRefreshLayout.setOnRefreshListener(this);
        final GameDiscoverAdapterDataProvider dataProvider = new GameDiscoverAdapterDataProvider();
        adapter = new GamesDiscoverAdapter();
        adapter.setGameItemHandler(this);
        adapter.setStreamItemHandler(this);
        adapter.setAdapterDataProvider(dataProvider);
        adapter.setSliderItemClickListener(new BannerImageSliderOnItemClickListener(getActivity()));

        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mGamesDiscoverList.setBackgroundColor(Color.WHITE);
        mGamesDiscoverList.setLayoutManager(layoutManager);
        mGamesDiscoverList.setAdapter(adapter);
        mGamesDiscoverList.addOnScrollListener(createScrollListener(layoutManager));
    }

    private void initViews() {
        initRecyclerView();
        setupShimmerList();
    }

    public static GameDiscoverFragment newInstance() {
        return new GameDiscoverFragment();
    }
    @Override
    public void appendOtherGames(List<Discover.OtherGameListItem> items) {
        adapter.appendOtherGames(items);
    }

    @Override
    public void handle(List<StreamData> list, int position) {
        // An empty list or a detached fragment ends the call before playback. Otherwise the tapped
        // stream's id and position are tracked after playback starts.
        final FragmentActivity activity = getActivity();
        if (CollectionUtils.isEmpty(list) || activity == null) {
            return;
        }

        PlayStreamHelper.playFromStreamData(activity, list, position);
        EventTracker.INSTANCE.trackViewStream(list.get(position).getStreamId(), position, null);
    }

    @OnClick(R.id.retry_button)
    public void handleRetryButtonClicked() {
        hideNoNetworkConnection();
        reloadData();
    }

    @Override
    public void hideNoNetworkConnection() {
        mNoNetworkLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressIndicator() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mProgressLayout.getVisibility() == View.VISIBLE) {
            mProgressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The presenter lives as long as the fragment. It is attached here and attached again in
     * onViewCreated after each view is rebuilt.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new GamesDiscoverPresenter(paging);
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.game_discover_layout, container, false);
    }

    @Override
    public void onDestroy() {
        // Cleans up the adapter and detaches the presenter once more, even though onDestroyView
        // normally did both already.
        if (adapter != null) {
            adapter.cleanUp();
        }
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before unbind nulls the view fields.
        presenter.detachView();
        unbinder.unbind();
        if (adapter != null) {
            adapter.cleanUp();
        }
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        reloadData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. Views are bound before initViews uses them, the presenter is
        // attached again after onDestroyView detached it, and data is loaded last, once the
        // adapter exists.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        presenter.attachView(this);
        reloadData();
    }

    @Override
    public void setOtherGames(List<Discover.OtherGameListItem> items) {
        adapter.setOtherGames(items);
        updateEmptyState();
    }

    @Override
    public void showBanners(List<Discover.Item> banners) {
        showGameList();
        adapter.setBannerData(banners);
        updateEmptyState();
    }

    @Override
    public void showGameDiscovers(List<Discover.Item> games) {
        showGameList();
        adapter.setNormalData(games);
        updateEmptyState();
    }

    @Override
    public void showNoNetworkConnection() {
        mNoNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressIndicator() {
//        If the list get some items already use SwipeRefreshLayout
        if (adapter != null && adapter.getItemCount() > 0) {
            mSwipeRefreshLayout.setRefreshing(true);
        } else {
            mProgressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handle(GameInfo game) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (game == null) {
            startActivity(AllGamesActivity.intentFor(activity));
        } else {
            startActivity(GameLiveListActivity.createIntent(activity, game));
        }
    }

}
