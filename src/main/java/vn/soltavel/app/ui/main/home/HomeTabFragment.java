/*
 * Shows one home tab's stream list for the feed type passed through newInstance. onCreate builds a
 * HomeTabPresenter. onViewCreated wires swipe refresh, the RecyclerView and an endless-scroll
 * loader before attaching the view, and onActivityCreated requests the first feeds and the
 * banners. The presenter answers through the HomeTabView methods: hot-type feeds pass through the
 * shared HomeFeedsCache, while game-type feeds go straight to the adapter. Refresh, further pages
 * and progress all use the same presenter and feed type, and the view is detached before the
 * bindings are released.
 */
package vn.soltavel.app.ui.main.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.data.local.cache.HomeFeedsCache;
import vn.soltavel.app.data.model.BannerData;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.ui.NetworkObserverFragment;
import vn.soltavel.app.ui.main.streaming.push.PushStreamActivity;
import vn.soltavel.app.ui.widget.BannerImageSliderOnItemClickListener;
import vn.soltavel.app.ui.widget.EndlessScrollDownListener;
import vn.soltavel.app.ui.widget.MiddleSpacesItemDecoration;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.PlayStreamHelper;
import vn.soltavel.app.utils.RecyclerViewUtils;

public class HomeTabFragment extends NetworkObserverFragment implements HomeTabView, SwipeRefreshLayout.OnRefreshListener, HomeFragment {

    public static final boolean DEBUG = true;

    private HomeTabPresenter presenter;
    private HomeFeedsAdapter feedsAdapter;
    private Unbinder unbinder;
    private String feedType;
    private Snackbar noNetworkSnackbar;

    @BindView(R.id.swipe_refresh) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.empty_layout) View mEmptyLayout;
    @BindView(R.id.coordinator_layout) CoordinatorLayout mCoordinatorLayout;

    public HomeTabFragment() {
        // A default that onCreate always replaces with the argument value.
        feedType = "mobilecam";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new HomeTabPresenter();

        // Requires arguments, as newInstance sets them. Without arguments getArguments returns
        // null and this throws; a bundle lacking key_type leaves feedType null.
        feedType = getArguments().getString("key_type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupSwipeRefresh();
        setupRecyclerView();
        // Attached last, after the adapter and listeners exist.
        presenter.attachView(this);
    }

    private void setupSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void setupRecyclerView() {
        feedsAdapter = new HomeFeedsAdapter();
        feedsAdapter.setDataProvider(new HomeFeedsAdapterDataProvider());
        feedsAdapter.setSliderItemClickListener(new BannerImageSliderOnItemClickListener(getActivity()));
        // A new ArrayList is handed to playback along with the tapped index, so later changes to
        // the list passed in do not reach the copy.
        feedsAdapter.setFeedClickListener((feeds, position) ->
                PlayStreamHelper.playFromStreamData(getContext(), new ArrayList<>(feeds), position));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        EndlessScrollDownListener endlessListener = createEndlessScrollListener(layoutManager);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setBackgroundColor(Color.WHITE);
        mRecyclerView.addItemDecoration(new MiddleSpacesItemDecoration(AndroidUtilities.dp(2.0f)));
        mRecyclerView.setAdapter(feedsAdapter);
        mRecyclerView.addOnScrollListener(endlessListener);
    }

    private EndlessScrollDownListener createEndlessScrollListener(LinearLayoutManager layoutManager) {
        // Uses presenter.getPaging(), so the presenter must already exist from onCreate. When the
        // listener wants another page, it calls loadFeeds.
        EndlessScrollDownListener endlessListener = new EndlessScrollDownListener(presenter.getPaging(), layoutManager);
        endlessListener.setPageLoader(this::loadFeeds);
        return endlessListener;
    }

    private void loadFeeds() {
        // The same request as the first load, made with this tab's feed type; the call carries no
        // page number.
        presenter.fetchTabFeeds(feedType);
    }

    @OnClick(R.id.start_button)
    void onClickStartStream() {
        Context context = getContext();
        if (context != null) {
            context.startActivity(PushStreamActivity.intentFor(context));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the view is already attached to the presenter when these
        // requests start.
        presenter.fetchTabFeeds(feedType);
        presenter.fetchBanners(feedType);
    }

    @Override
    public void onDestroyView() {
        // Detached while the bound views still exist, before unbind nulls them.
        presenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        presenter.refreshFeeds(feedType);
    }

    @Override
    public void setBannerData(List<BannerData> bannerData) {
        feedsAdapter.setBanners(bannerData);
    }

    @Override
    public void setHomeFeeds(List<StreamData> feeds) {
        // Hot-type feeds replace the shared cache, and the adapter shows the cache's contents.
        // Feed types that are neither hot nor game leave the adapter unchanged.
        if (HomePagerAdapter.isHotType(feedType)) {
            HomeFeedsCache.setFeeds(feeds);
            feedsAdapter.setData(HomeFeedsCache.getFeeds());
        } else if (HomePagerAdapter.isGameType(feedType)) {
            feedsAdapter.setData(feeds);
        }
        // Visibility follows the incoming list, not the adapter or cache, so an empty response
        // shows the empty layout.
        if (CollectionUtils.isEmpty(feeds)) {
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void addHomeFeeds(List<StreamData> feeds) {
        if (HomePagerAdapter.isHotType(feedType)) {
            // The cache grows by the new page and the adapter receives the whole cached list
            // again. Game tabs instead merge only the new page into the adapter.
            HomeFeedsCache.append(feeds);
            feedsAdapter.setData(HomeFeedsCache.getFeeds());
        } else if (HomePagerAdapter.isGameType(feedType)) {
            feedsAdapter.mergeData(feeds);
        }

    }

    @Override
    public void showProgressIndicator() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgressIndicator() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showNoNetworkConnection() {
        // A snackbar is shown only when none from an earlier call is still visible, so repeated
        // offline reports do not stack.
        if (!AndroidUtilities.isSnackbarShowing(noNetworkSnackbar)) {
            noNetworkSnackbar = AndroidUtilities.showSnackbar(mCoordinatorLayout, R.string.no_network_connection, R.string.home_network_retry, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    @Override
    public void hideNoNetworkConnection() {
        AndroidUtilities.hideSnackbar(noNetworkSnackbar);
    }

    public static HomeTabFragment newInstance(String type) {
        HomeTabFragment fragment = new HomeTabFragment();
        Bundle bundle = new Bundle();
        // Read back in onCreate under the same key.
        bundle.putString("key_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called by HomePagerFragment.onPageReselected when this tab is the current page.
     */
    public void scrollToTop() {
        RecyclerViewUtils.scrollToTop(mRecyclerView);
    }
}
