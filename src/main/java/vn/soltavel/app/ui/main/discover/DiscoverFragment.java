/*
 * Hosts the discover screen. It shows a vertical list of sections from DiscoverAdapter inside a
 * NestedScrollView, with a shimmer placeholder until data arrives. DiscoverPresenter fetches the
 * data and calls back through the DiscoverView methods, and each data callback swaps the shimmer
 * for the list. One Paging instance is shared by the presenter and the endless-scroll listener,
 * whose page loader asks the presenter for more hot live feeds. Refreshes come from swipe, the
 * retry button or event 18, which arrives through a main-thread RefreshHandler. Header and item
 * clicks open other activities, prompt for location permission or record stream-view tracking.
 */
package vn.soltavel.app.ui.main.discover;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.lang.ref.WeakReference;
import java.util.List;

import vn.soltavel.app.CachedLocation;
import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.cache.HomeFeedsCache;
import vn.soltavel.app.data.model.HashTagData;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.event.EventDispatcher;
import vn.soltavel.app.event.EventListener;
import vn.soltavel.app.ui.LocationActivity;
import vn.soltavel.app.ui.main.discover.categorizedstreamlist.CategorizedStreamListActivity;
import vn.soltavel.app.ui.main.discover.game.Discover;
import vn.soltavel.app.ui.main.discover.game.GamesDiscoverActivity;
import vn.soltavel.app.ui.main.profile.toprank2.TopRankContainerActivity;
import vn.soltavel.app.ui.main.taggedstream.TaggedStreamActivity;
import vn.soltavel.app.ui.widget.EndlessNestedScrollViewListener;
import vn.soltavel.app.ui.widget.Paging;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.PermissionUtils;
import vn.soltavel.app.utils.PlayStreamHelper;
import vn.soltavel.app.utils.tracking.EventTracker;

public class DiscoverFragment extends Fragment implements DiscoverView, SwipeRefreshLayout.OnRefreshListener {
    private static final Logger logger = Logger.getLogger(DiscoverFragment.class, false);

    /**
     * Created in onCreate and passed to both the presenter and the scroll listener, so both work
     * on the same instance.
     */
    private Paging paging;

    private DiscoverPresenter presenter;
    private DiscoverAdapter adapter;

    @BindView(R.id.alert_layout)
    View mAlertLayout;
    @BindView(R.id.layout_connection_failed)
    View mConnectionFailedLayout;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.section_list)
    RecyclerView mSectionList;
    @BindView(R.id.discover_shimmer)
    RecyclerView mDiscoverShimmer;
    @BindView(R.id.load_more_indicator)
    ProgressBar mLoadMoreIndicator;

    private Unbinder unbinder;
    private RefreshHandler refreshHandler;
    /**
     * Set the first time the fragment becomes visible while resumed. Nothing here sets it back to
     * false, so that work runs at most once per fragment instance.
     */
    private boolean visibleHintHandled = false;

    /**
     * A static class that holds the fragment only through a weak reference, so queued messages and
     * the dispatcher registration don't keep a destroyed fragment reachable. It is bound to the
     * main looper, so onRefresh runs on the UI thread whichever thread raised the event.
     */
    private static final class RefreshHandler extends Handler implements EventListener {
        private RefreshHandler(DiscoverFragment fragment) {
            super(Looper.getMainLooper());

            this.fragmentRef = new WeakReference<>(fragment);
        }

        private WeakReference<DiscoverFragment> fragmentRef;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Once the fragment has been collected, the message is dropped.
            DiscoverFragment controller = this.fragmentRef.get();
            if (controller == null) {
                return;
            }

            final int what = msg.what;
            // Only code 18, the one registered in registerEventListener, triggers a refresh; any
            // other code is ignored.
            if (what == 18) {
                controller.onRefresh();
            }
        }

        @Override
        public void onEvent(int eventCode, Object... args) {
            // Turns the dispatcher callback into a message whose what is the event code; the args
            // are not carried over.
            this.obtainMessage(eventCode).sendToTarget();
        }
    }

    public DiscoverFragment() {
    }

    /**
     * Every data callback calls this, so the shimmer placeholder is hidden as soon as any content
     * is set.
     */
    private void showContent() {
        mSectionList.setVisibility(View.VISIBLE);
        mDiscoverShimmer.setVisibility(View.GONE);
    }

    private void updateLocationAlert() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        CachedLocation cachedLocation = CachedLocation.get(activity);
        // The alert shows only when both cached coordinates are non-empty and coarse location
        // permission is missing. For example, cached coordinates with permission revoked show it,
        // while no cached coordinates hide it even without permission.
        if (!TextUtils.isEmpty(cachedLocation.getLatitude()) && !TextUtils.isEmpty(cachedLocation.getLongitude())
                && !PermissionUtils.hasPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})) {
            mAlertLayout.setVisibility(View.VISIBLE);
        } else {
            mAlertLayout.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        initAdapter();
        mSectionList.setAdapter(adapter);

        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
        mSectionList.setLayoutManager(layoutManager);
        // The list sits inside the NestedScrollView, so its own nested scrolling is off; its item
        // animator is removed as well.
        mSectionList.setNestedScrollingEnabled(false);
        mSectionList.setItemAnimator(null);
    }

    private void initViews() {
        mSwipeRefreshLayout.setOnRefreshListener(this);

        int elevation = AndroidUtilities.dp(4F);
        ViewCompat.setElevation(mLoadMoreIndicator, elevation);

        // Order matters: the adapter must exist before setHotLiveData below, and
        // setupEndlessScroll needs the paging and presenter created in onCreate.
        initRecyclerView();
        initShimmerAdapter();
        setupEndlessScroll();

        // Set hot live data
        setHotLiveData(HomeFeedsCache.getFeeds());
    }

    private void initAdapter() {
        adapter = new DiscoverAdapter();
        adapter.setHeaderHandler(this::onHeaderClick);
        adapter.setEventSectionHeaderHandler(this::onEventSectionHeaderClick);
        adapter.setEmptyTextHandler(this::onEmptyTextClick);

        // Section item types whose items are streams
        DiscoverAdapter.StreamItemHandler<StreamData> handler = this::onStreamClick;
        adapter.addItemHandler(11, handler);
        adapter.addItemHandler(12, handler);
        adapter.addItemHandler(13, handler);
        adapter.addItemHandler(14, handler);
        adapter.addItemHandler(16, handler);

        // The tag section's items are hash tags
        DiscoverAdapter.StreamItemHandler<HashTagData> tagHandler = this::onHashTagClick;
        adapter.addItemHandler(17, tagHandler);
    }

    private void initShimmerAdapter() {
        DiscoverShimmerAdapter shimmerAdapter = new DiscoverShimmerAdapter();
        mDiscoverShimmer.setAdapter(shimmerAdapter);
    }

    /**
     * True only for the first visible hint received while resumed. A hint that arrives before
     * onResume returns false and is not retried by this method.
     */
    private boolean canRefreshOnVisible(boolean isVisibleToUser) {
        return isVisibleToUser && isResumed() && !this.visibleHintHandled;
    }

    /**
     * Header clicks for TYPE_EVENT, TYPE_HOT_LIVE and other types fall to default and do nothing.
     */
    private void onHeaderClick(int sectionType, int position) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        switch (sectionType) {
            case Discover.TYPE_TOP_RANK:
                Intent intent = new Intent(activity, TopRankContainerActivity.class);
                startActivity(intent);
                break;

            case Discover.TYPE_NEWEST:
                startActivity(CategorizedStreamListActivity.intentFor(activity, "new"));
                break;

            case Discover.TYPE_GAMING:
                startActivity(new Intent(activity, GamesDiscoverActivity.class));
                break;

            case Discover.TYPE_NEARBY:
                openNearbyStreams();
                break;
            default:
                break;
        }
    }

    private void onEventSectionHeaderClick(String title, String url) {
        startActivity(HandlingUrlWebViewActivity.intentFor(this.getActivity(), title, url, false, true));
    }

    public static DiscoverFragment newInstance() {
        DiscoverFragment fragment = new DiscoverFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only TYPE_NEARBY reacts, and only while coarse location permission is missing. If permission
     * is already granted, the click does nothing.
     */
    private void onEmptyTextClick(int sectionType) {
        if (sectionType == Discover.TYPE_NEARBY
                && !PermissionUtils.hasPermissions(getContext(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})) {
            requestLocationPermission(this::openNearbyStreams);
        }
    }

    /**
     * PlayStreamHelper gets the whole section list and the tapped position; the view is then
     * tracked with the section type and stream id.
     */
    private void onStreamClick(Discover.Item item, List<StreamData> list, StreamData data, int position) {
        PlayStreamHelper.playFromStreamData(getActivity(), list, position);
        trackStreamView(item, position, data.getStreamId());
    }

    private void onHashTagClick(Discover.Item item, List<HashTagData> list, HashTagData data, int position) {
        startActivity(TaggedStreamActivity.intentFor(getActivity(), data.getTagName()));
    }

    private void openNearbyStreams() {
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            return;
        }

        startActivity(CategorizedStreamListActivity.intentFor(activity, "nearby"));
    }

    /**
     * Registers refreshHandler for event 18 only. It is called from both onCreate and onStart and
     * is paired with unregisterEventListener in onStop.
     */
    private void registerEventListener() {
        EventDispatcher.getInstance().addListener(18, this.refreshHandler);
    }

    private void requestLocationPermissionIfNeeded() {
        // Skips the prompt when UserManager reports an earlier denial; passing null means nothing
        // runs on grant.
        if (!UserManager.hasDeniedLocationPermission()) {
            requestLocationPermission(null);
        }
    }

    private void requestLocationPermission(Runnable grantedRun) {
        FragmentActivity activity = getActivity();
        // Only a LocationActivity host can prompt. In any other host the request and grantedRun
        // are dropped without effect.
        if (activity instanceof LocationActivity) {
            ((LocationActivity) activity).handlePermission(grantedRun);
        }
    }

    /**
     * Attached to the outer NestedScrollView, which scrolls the whole screen, rather than to the
     * section list; each next-page request calls fetchHotLiveFeeds(true).
     */
    private void setupEndlessScroll() {
        EndlessNestedScrollViewListener scrollViewListener = new EndlessNestedScrollViewListener(this.paging);
        scrollViewListener.setPageLoader(new EndlessNestedScrollViewListener.PageLoader() {
            @Override
            public void loadNextPage() {
                presenter.fetchHotLiveFeeds(true);
            }
        });

        // The hot item cover size in pixels becomes the listener's offset from the bottom.
        int offset = getResources().getDimensionPixelSize(R.dimen.discover_hot_item_default_cover_size);
        scrollViewListener.setOffsetFromBottom(offset);

        mScrollView.setOnScrollChangeListener(scrollViewListener);
    }

    /**
     * TYPE_EVENT and TYPE_HOT_LIVE have no case of their own and are tracked as 4, like any unknown
     * type.
     */
    private void trackStreamView(Discover.Item item, int position, int streamId) {
        // For example, a TYPE_NEARBY item at position 3 is tracked as section type 2 with position
        // 3 and its stream id.
        int sectionType = item.getType();
        int streamViewSectionType;

        // Maps the section item type to the section type used by tracking
        switch (sectionType) {
            case Discover.TYPE_TOP_RANK:
                streamViewSectionType = 0;
                break;
            case Discover.TYPE_NEWEST:
                streamViewSectionType = 1;
                break;
            case Discover.TYPE_NEARBY:
                streamViewSectionType = 2;
                break;
            case Discover.TYPE_TAGGING:
                streamViewSectionType = 3;
                break;
            default:
                streamViewSectionType = 4;
                break;
        }

        EventTracker.INSTANCE.trackViewStream(streamId, position, streamViewSectionType);
    }

    private void unregisterEventListener() {
        EventDispatcher.getInstance().removeListener(18, this.refreshHandler);
    }

    /**
     * Used by the presenter for further pages; unlike setHotLiveData, it does not build a new
     * HotLiveSectionItem.
     */
    @Override
    public void appendHotLiveData(List<StreamData> list) {
        logger.d("appendHotLiveData");
        showContent();

        this.adapter.appendHotLiveData(list);
    }

    @Override
    public void hideLoadMoreIndicator() {
        mLoadMoreIndicator.setVisibility(View.GONE);
    }

    @Override
    public void hideNoNetworkLayout() {
        mConnectionFailedLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressIndicator() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter and the handler are created once per fragment instance, before any view
        // exists; the same Paging instance later reaches the scroll listener.
        this.paging = new Paging(1, 50);
        this.presenter = new DiscoverPresenter(paging);
        this.refreshHandler = new RefreshHandler(this);

        // Registered again in onStart and removed in onStop.
        registerEventListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before unbind clears the bound view fields, and the adapter is
        // cleaned up before the superclass call.
        this.presenter.detachView();

        if (this.unbinder != null) {
            this.unbinder.unbind();
        }

        if (this.adapter != null) {
            this.adapter.cleanUp();
        }

        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Shared by swipe-to-refresh, the retry button and event 18 from RefreshHandler.
        presenter.refreshFeeds();
    }

    @OnClick(R.id.retry)
    public void onRetryClick() {
        this.onRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventListener();

        // Re-checked on every start, because the permission may have changed while the fragment
        // was stopped, for example in the settings screen opened by onTurnOnClick.
        updateLocationAlert();
    }

    @Override
    public void onStop() {
        unregisterEventListener();

        super.onStop();
    }

    @OnClick(R.id.alert_action_button)
    public void onTurnOnClick() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AndroidUtilities.openAppSettings(activity, 8000);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views and the adapter are set up before the presenter is attached, so presenter
        // callbacks find them ready; fetchDiscoverFeeds then starts the first load.
        initViews();

        this.presenter.attachView(this);
        this.presenter.fetchDiscoverFeeds();
    }

    @Override
    public void setHotLiveData(List<StreamData> list) {
        logger.d("setHotLiveData");

        showContent();
        // A new HotLiveSectionItem is built on each call, whether the list comes from
        // HomeFeedsCache or from the presenter.
        Discover.HotLiveSectionItem item = new Discover.HotLiveSectionItem();
        item.setData(list);

        this.adapter.setHotLiveSection(item);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (canRefreshOnVisible(isVisibleToUser)) {
            this.visibleHintHandled = true;
            // Reloads the hot live section from HomeFeedsCache, then asks for location permission
            // unless it was denied before.
            setHotLiveData(HomeFeedsCache.getFeeds());

            requestLocationPermissionIfNeeded();
        }
    }

    @Override
    public void showItems(List<Discover.DiscoverSectionItem> list) {
        logger.d("showItems");
        showContent();

        this.adapter.setItems(list);
    }

    @Override
    public void showLoadMoreIndicator() {
        mLoadMoreIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoNetworkLayout() {
        mConnectionFailedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressIndicator() {
        mSwipeRefreshLayout.setRefreshing(true);
    }
}
