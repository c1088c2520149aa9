/*
 * Shows a refreshable, endlessly scrolling list of streams for one tag, reusing the home feed
 * adapter. onCreate reads the feed type and tag from the arguments and creates the presenter.
 * onViewCreated sets up swipe refresh and the list and then attaches the view, and
 * onActivityCreated starts the first load. The presenter calls back through HomeTabView:
 * setHomeFeeds replaces the list, addHomeFeeds appends a page, and the banner, progress and
 * no-network callbacks update the screen. Hot feed types are stored through the shared
 * HomeFeedsCache, game types go straight to the adapter, and feeds of any other type are dropped
 * by both feed methods.
 */
package vn.soltavel.app.ui.main.taggedstream;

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
import vn.soltavel.app.ui.main.home.HomeFeedsAdapter;
import vn.soltavel.app.ui.main.home.HomeFeedsAdapterDataProvider;
import vn.soltavel.app.ui.main.home.HomePagerAdapter;
import vn.soltavel.app.ui.main.home.HomeTabView;
import vn.soltavel.app.ui.main.streaming.push.PushStreamActivity;
import vn.soltavel.app.ui.widget.BannerImageSliderOnItemClickListener;
import vn.soltavel.app.ui.widget.EndlessScrollDownListener;
import vn.soltavel.app.ui.widget.MiddleSpacesItemDecoration;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.PlayStreamHelper;

public class TaggedStreamFragment extends NetworkObserverFragment implements HomeTabView, SwipeRefreshLayout.OnRefreshListener {
    public static final boolean DEBUG = true;
    private HomeFeedsAdapter adapter;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.empty_layout)
    View mEmptyLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private Snackbar snackbar;
    private TaggedStreamPresenter presenter;
    private String tagName;
    private Unbinder unbinder;
    /**
     * The same default is used in onCreate when the arguments hold no type.
     */
    private String feedType = "mobilecam";
    private final Runnable scrollToTopTask = new Runnable() {
        @Override
        public void run() {
            // The field is read when the task runs, because unbind may have cleared it after the
            // task was posted.
            RecyclerView recyclerView = TaggedStreamFragment.this.mRecyclerView;
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(0);
            }
        }
    };

    private RecyclerView.OnScrollListener createEndlessScrollListener(RecyclerView.LayoutManager layoutManager) {
        // The listener shares the presenter's paging, so the presenter's loading and has-next
        // state decide when another page is requested.
        EndlessScrollDownListener endlessScrollDownListener = new EndlessScrollDownListener(this.presenter.getPaging(), layoutManager);
        endlessScrollDownListener.setPageLoader(new EndlessScrollDownListener.PageLoader() {
            @Override
            public void loadNextPage() {
                // The next page is loaded without a reset, so it continues after the last loaded
                // item for the same tag.
                TaggedStreamFragment.this.presenter.fetchTabFeeds(TaggedStreamFragment.this.tagName);
            }
        });
        return endlessScrollDownListener;
    }

    private void setupRecyclerView() {
        this.adapter = new HomeFeedsAdapter();
        this.adapter.setDataProvider(new HomeFeedsAdapterDataProvider());
        this.adapter.setSliderItemClickListener(new BannerImageSliderOnItemClickListener(getActivity()));
        // A click opens the player at the tapped position within the list it came from.
        this.adapter.setFeedClickListener((list, position) -> playStream(list, position));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The presenter must already exist here. It is created in onCreate, which runs before
        // onViewCreated.
        RecyclerView.OnScrollListener endlessScrollListener = createEndlessScrollListener(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setBackgroundColor(Color.WHITE);
        // Adds 2 dp of spacing between items.
        mRecyclerView.addItemDecoration(new MiddleSpacesItemDecoration(AndroidUtilities.dp(2.0F)));
        mRecyclerView.setAdapter(this.adapter);
        mRecyclerView.addOnScrollListener(endlessScrollListener);
    }

    private void setupSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void playStream(List feeds, int position) {
        // The feeds are copied into a new ArrayList before being handed to the player helper.
        PlayStreamHelper.playFromStreamData(getContext(), new ArrayList<>(feeds), position);
    }

    public static TaggedStreamFragment newInstance(String feedType, String tagName) {
        TaggedStreamFragment streamFragment = new TaggedStreamFragment();
        Bundle args = new Bundle();
        args.putString("key_type", feedType);
        args.putString("tag_name", tagName);
        streamFragment.setArguments(args);
        return streamFragment;
    }

    @Override
    public void addHomeFeeds(List<StreamData> feeds) {
        if (HomePagerAdapter.isHotType(this.feedType)) {
            // For hot types, the page is appended to the cache and the adapter is given the whole
            // cached list, not just the new page.
            HomeFeedsCache.append(feeds);
            this.adapter.setData(HomeFeedsCache.getFeeds());
        } else if (HomePagerAdapter.isGameType(this.feedType)) {
            // For game types, the page is merged directly into the adapter's current data.
            this.adapter.mergeData(feeds);
        }
    }

    @Override
    public void hideNoNetworkConnection() {
        AndroidUtilities.hideSnackbar(this.snackbar);
    }

    @Override
    public void hideProgressIndicator() {
        this.mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first fetch runs after the presenter was attached in onViewCreated(). It starts
        // again from the first page, because a recreated view has a new, empty adapter.
        this.presenter.refreshFeeds(this.tagName);
    }

    @OnClick(R.id.start_button)
    void onClickStartStream() {
        Context context = getContext();
        if (context != null) {
            context.startActivity(PushStreamActivity.intentFor(context));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = new TaggedStreamPresenter();
        Bundle args = getArguments();
        // The arguments come from newInstance. A fragment created without them would fail here on
        // a null bundle.
        this.feedType = args.getString("key_type", "mobilecam");
        // Bundle.getString falls back to the default when the value is missing or null. So a null
        // tag from the activity becomes the section title string here, for example.
        this.tagName = args.getString("tag_name", getString(R.string.section_tagging_title));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        this.unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before unbinding, so no callback can reach the views after
        // their fields are cleared.
        this.presenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // A swipe goes through the same reset-and-load path as the first load.
        this.presenter.refreshFeeds(this.tagName);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupSwipeRefresh();
        setupRecyclerView();
        this.presenter.attachView(this);
    }

    public void scrollToTop() {
        if (this.mRecyclerView == null) {
            return;
        }
        // The cast relies on the LinearLayoutManager installed in setupRecyclerView().
        LinearLayoutManager layoutManager = (LinearLayoutManager) this.mRecyclerView.getLayoutManager();
        int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        // When the first item is already fully visible nothing happens. Otherwise the scroll is
        // posted so that it runs after any pending layout.
        if (firstVisiblePosition != 0) {
            this.mRecyclerView.post(this.scrollToTopTask);
        }
    }

    @Override
    public void setBannerData(List<BannerData> bannerData) {
        this.adapter.setBanners(bannerData);
    }

    @Override
    public void setHomeFeeds(List<StreamData> feeds) {
        if (HomePagerAdapter.isHotType(this.feedType)) {
            HomeFeedsCache.setFeeds(feeds);
            this.adapter.setData(HomeFeedsCache.getFeeds());
        } else if (HomePagerAdapter.isGameType(this.feedType)) {
            this.adapter.setData(feeds);
        }
        // The empty view follows the feeds passed in, even when the feed type means the adapter
        // was not updated.
        if (CollectionUtils.isEmpty(feeds)) {
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoNetworkConnection() {
        // Only one snackbar is shown at a time, so repeated errors do not stack up.
        if (!AndroidUtilities.isSnackbarShowing(this.snackbar)) {
            this.snackbar = AndroidUtilities.showSnackbar(this.mCoordinatorLayout, R.string.no_network_connection, R.string.home_network_retry, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    @Override
    public void showProgressIndicator() {
        // The swipe spinner doubles as the progress indicator for every load.
        this.mSwipeRefreshLayout.setRefreshing(true);
    }
}
