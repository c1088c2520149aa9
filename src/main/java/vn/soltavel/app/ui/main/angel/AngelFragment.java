/*
 * A tab screen that shows stream feeds and banners in a two-column grid, with a shimmer
 * placeholder grid shown until the first data arrives. It only wires up views;
 * AngelFragmentPresenter does the fetching and calls back through the HomeTabView methods. The
 * lifecycle order matters: onCreate reads the two URLs, onViewCreated builds both lists and then
 * attaches the presenter, and onActivityCreated starts the first fetches. onDestroyView detaches
 * the presenter before the views are unbound. Pull-to-refresh resets paging and reloads. Scrolling
 * to the end loads the next page through a Paging object that the presenter and the scroll
 * listener share.
 */
package vn.soltavel.app.ui.main.angel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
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
import vn.soltavel.app.data.model.BannerData;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.ui.NetworkObserverFragment;
import vn.soltavel.app.ui.main.home.GenericHomeFeedAdapterDataProvider;
import vn.soltavel.app.ui.main.home.HomeFeedsAdapter;
import vn.soltavel.app.ui.main.home.HomeShimmerAdapter;
import vn.soltavel.app.ui.main.home.HomeSmallFeedDecorator;
import vn.soltavel.app.ui.main.home.HomeTabView;
import vn.soltavel.app.ui.main.streaming.push.PushStreamActivity;
import vn.soltavel.app.ui.widget.BannerImageSliderOnItemClickListener;
import vn.soltavel.app.ui.widget.EndlessScrollDownListener;
import vn.soltavel.app.ui.widget.MiddleSpacesItemDecoration;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.PlayStreamHelper;
import vn.soltavel.app.utils.RecyclerViewUtils;

public class AngelFragment extends NetworkObserverFragment implements HomeTabView, SwipeRefreshLayout.OnRefreshListener {

    public static final boolean DEBUG = true;

    private AngelFragmentPresenter presenter;
    private Unbinder unbinder;

    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.home_fragment_shimmer) RecyclerView mShimmerRecyclerView;
    @BindView(R.id.empty_layout) View mEmptyLayout;
    @BindView(R.id.coordinator_layout) CoordinatorLayout mCoordinatorLayout;

    private HomeFeedsAdapter feedsAdapter;
    private GenericHomeFeedAdapterDataProvider dataProvider;
    private Snackbar noNetworkSnackbar;
    /**
     * Empty until onCreate copies it from the arguments. Both URLs are passed unchanged to every
     * presenter fetch.
     */
    private String feedListUrl = "";
    private String bannerUrl = "";

    /**
     * The two argument keys must match the ones read in onCreate. Creating the fragment any other
     * way leaves getArguments() null, and onCreate would then fail.
     */
    public static AngelFragment newInstance(String feedListUrl, String bannerUrl) {
        AngelFragment fragment = new AngelFragment();
        Bundle args = new Bundle();
        args.putString("key_stream_list_url", feedListUrl);
        args.putString("key_banner_url", bannerUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new AngelFragmentPresenter();
        Bundle args = getArguments();
        // The "" default is used when the key is missing or maps to null.
        feedListUrl = args.getString("key_stream_list_url", "");
        bannerUrl = args.getString("key_banner_url", "");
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
        initRecyclerView();
        setupShimmerRecyclerView();
        // Attached only after the adapter and views exist, because presenter callbacks write
        // straight into feedsAdapter and the bound views.
        presenter.attachView(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated has attached the presenter, so the responses find an attached
        // view.
        presenter.fetchTabFeeds(feedListUrl);
        presenter.fetchBanners(bannerUrl);
    }

    @Override
    public void onDestroyView() {
        // Detaching first makes the presenter's isViewAttached checks fail for responses that
        // arrive late. Without it, those callbacks would reach fields that unbind() has set to
        // null.
        presenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void addHomeFeeds(List<StreamData> feeds) {
        showContent();
        feedsAdapter.setData(feeds);
    }

    @Override
    public void hideNoNetworkConnection() {
        AndroidUtilities.hideSnackbar(noNetworkSnackbar);
    }

    @Override
    public void hideProgressIndicator() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @OnClick(R.id.start_button)
    void onClickStartStream() {
        Context context = getContext();
        // getContext() returns null once the fragment is detached from its host, so the click is
        // ignored in that case.
        if (context != null) {
            // Start stream
            Intent intent = PushStreamActivity.intentFor(context);
            context.startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // refreshFeeds resets paging, so this request fetches the first page again and replaces
        // the cached feeds instead of appending to them.
        presenter.refreshFeeds(feedListUrl);
        presenter.fetchBanners(bannerUrl);
    }

    public void scrollToTop() {
        RecyclerViewUtils.scrollToTop(mRecyclerView);
    }

    @Override
    public void setBannerData(List<BannerData> banners) {
        showContent();
        feedsAdapter.setBanners(banners);
    }

    @Override
    public void setHomeFeeds(List<StreamData> feeds) {
        showContent();
        feedsAdapter.setData(feeds);
        // The empty layout is toggled independently of the list, so an empty result shows the
        // empty view over the (now visible) list.
        if (CollectionUtils.isEmpty(feeds)) {
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoNetworkConnection() {
        // A new snackbar is created only when none is showing, so repeated network failures do not
        // stack several snackbars.
        if (!AndroidUtilities.isSnackbarShowing(noNetworkSnackbar)) {
            noNetworkSnackbar = AndroidUtilities.showSnackbar(mCoordinatorLayout,
                    R.string.no_network_connection,
                    R.string.home_network_retry,
                    AngelFragment::onRetryClick);
        }
    }

    @Override
    public void showProgressIndicator() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private static void onRetryClick(View v) {

    }

    /**
     * Create scroll listener to load next feeds when reaching end of list.
     *
     * @param layoutManager in {@link RecyclerView}
     * @return {@link RecyclerView.OnScrollListener}
     */
    private RecyclerView.OnScrollListener createScrollListener(RecyclerView.LayoutManager layoutManager) {
        // Shares the presenter's Paging instance, so the listener reads the loading and has-next
        // state that the presenter's subscriber updates.
        EndlessScrollDownListener scrollListener = new EndlessScrollDownListener(presenter.getPaging(), layoutManager);
        scrollListener.setPageLoader(this::loadFeeds);
        return scrollListener;
    }

    private void setupShimmerRecyclerView() {
        mShimmerRecyclerView.setHasFixedSize(true);
        mShimmerRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Uses the same two-column grid and the same decorations as the real list, so the
        // placeholders take the same positions as the content that replaces them.
        mShimmerRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mShimmerRecyclerView.setBackgroundColor(Color.WHITE);
        mShimmerRecyclerView.addItemDecoration(new MiddleSpacesItemDecoration(AndroidUtilities.dp(2)));
        mShimmerRecyclerView.addItemDecoration(new HomeSmallFeedDecorator(AndroidUtilities.dp(4),
                AndroidUtilities.dp(4), AndroidUtilities.dp(2)));
        mShimmerRecyclerView.setAdapter(new HomeShimmerAdapter());
    }

    private void setupSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initRecyclerView() {
        // The data provider decides the span size of each position. In this two-column grid, a
        // span of 2 fills a whole row and a span of 1 fills half of it.
        dataProvider = new AngelFeedAdapterDataProvider();

        feedsAdapter = new HomeFeedsAdapter();
        feedsAdapter.setDataProvider(dataProvider);
        feedsAdapter.setSliderItemClickListener(new BannerImageSliderOnItemClickListener(getActivity()));
        feedsAdapter.setFeedClickListener(this::playStream);

        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return dataProvider.getSpanSize(position);
            }
        });

        // Created from the same layout manager that is set on the list below, because the listener
        // reads item positions through it.
        RecyclerView.OnScrollListener scrollListener = createScrollListener(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setBackgroundColor(Color.WHITE);
        mRecyclerView.addItemDecoration(new MiddleSpacesItemDecoration(AndroidUtilities.dp(2)));
        mRecyclerView.addItemDecoration(new HomeSmallFeedDecorator(AndroidUtilities.dp(4), AndroidUtilities.dp(4), AndroidUtilities.dp(2)));
        mRecyclerView.setAdapter(feedsAdapter);
        mRecyclerView.addOnScrollListener(scrollListener);
    }

    private void loadFeeds() {
        presenter.fetchTabFeeds(feedListUrl);
    }

    private void playStream(List foods, int position) {
        // Copies the raw list into a typed ArrayList for the helper; each element is taken to be a
        // StreamData.
        ArrayList<StreamData> feeds = new ArrayList<>(foods);
        PlayStreamHelper.playFromStreamData(getContext(), feeds, position);
    }

    /**
     * Called by every data callback, so whichever response arrives first, feeds or banners,
     * replaces the shimmer with the real list.
     */
    private void showContent() {
        mShimmerRecyclerView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }
}
