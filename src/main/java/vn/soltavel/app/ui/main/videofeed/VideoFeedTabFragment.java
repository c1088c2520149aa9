/*
 * Shows one video group's feed as a two-column grid that loads more items on scroll, refreshes on
 * swipe and opens the player when an item is tapped. onCreate reads the group from the arguments
 * and builds a presenter that shares the fragment's paging object. onViewCreated binds the views,
 * attaches this fragment as the presenter's VideoFeedView and starts the first load. The presenter
 * then calls the VideoFeedView methods to switch between the progress, no-network, empty and list
 * states. A shimmer placeholder grid stays visible until the first setVideoList.
 */
package vn.soltavel.app.ui.main.videofeed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.videofeed.VideoFeed;
import vn.soltavel.app.ui.main.streaming.video.VideoPlayerActivity;
import vn.soltavel.app.ui.widget.EndlessScrollDownListener;
import vn.soltavel.app.ui.widget.LastIndexPaging;
import vn.soltavel.app.ui.widget.PageReselectedListener;
import vn.soltavel.app.ui.widget.ProgressLayout;
import vn.soltavel.app.utils.RecyclerViewUtils;

public class VideoFeedTabFragment extends Fragment implements VideoFeedView,
        SwipeRefreshLayout.OnRefreshListener, VideoFeedAdapter.OnItemClickListener, PageReselectedListener {
    /**
     * Argument key under which newInstance stores the group and onCreate reads it back.
     */
    private static final String KEY_VIDEO_GROUP = "key_video_group";

    @BindView(R.id.group_empty_container)
    View mEmptyLayout;
    @BindView(R.id.layout_no_network_connection)
    View mNoNetworkLayout;
    @BindView(R.id.layout_progress)
    ProgressLayout mProgressLayout;
    @BindView(R.id.video_feed_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.video_feed_shimmer)
    RecyclerView mVideoFeedShimmer;

    private VideoFeedAdapter adapter;
    /**
     * The same instance goes to both the presenter and the scroll listener, so fetching and
     * scroll-triggered paging work on one shared paging state.
     */
    private final LastIndexPaging<String> paging = new LastIndexPaging<>(20, null);
    private VideoFeedPresenter presenter;
    private Unbinder unbinder;
    private String videoGroup;

    /**
     * The listener gets the grid's own layout manager so its position checks match what is
     * displayed, and it calls loadVideoFeed as its page loader.
     */
    private RecyclerView.OnScrollListener createScrollListener(RecyclerView.LayoutManager layoutManager) {
        EndlessScrollDownListener listener = new EndlessScrollDownListener(paging, layoutManager);
        listener.setPageLoader(this::loadVideoFeed);
        return listener;
    }

    /**
     * Clears any no-network banner before asking the presenter for the list. It serves the first
     * load, the retry button and scroll paging alike.
     */
    private void loadVideoFeed() {
        hideNoNetworkConnection();
        presenter.fetchVideoFeedList();
    }

    /**
     * Fills the placeholder grid that is shown until real data arrives.
     */
    private void initShimmer() {
        VideoTabShimmerAdapter shimmerAdapter = new VideoTabShimmerAdapter();
        mVideoFeedShimmer.setAdapter(shimmerAdapter);
    }

    /**
     * Unlike loadVideoFeed, this asks the presenter to refresh rather than fetch. It does nothing
     * if the presenter has not been created yet.
     */
    private void refreshFeed() {
        if (presenter != null) {
            hideNoNetworkConnection();
            presenter.refresh();
        }
    }

    /**
     * Swaps the shimmer placeholders for the real list; it is called on every setVideoList.
     */
    private void showRecyclerView() {
        mRecyclerView.setVisibility(View.VISIBLE);
        mVideoFeedShimmer.setVisibility(View.GONE);
    }

    /**
     * The group travels in the arguments bundle, which Android restores when it recreates the
     * fragment, so onCreate can read it again.
     */
    public static VideoFeedTabFragment newInstance(String videoGroup) {
        VideoFeedTabFragment videoFeedTabFragment = new VideoFeedTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_VIDEO_GROUP, videoGroup);
        videoFeedTabFragment.setArguments(bundle);
        return videoFeedTabFragment;
    }

    @Override
    public void hideNoNetworkConnection() {
        mNoNetworkLayout.setVisibility(View.GONE);
    }

    /**
     * Hides both kinds of indicator, because showProgressIndicator picks one or the other
     * depending on how many items are loaded.
     */
    @Override
    public void hideProgressIndicator() {
        if (mProgressLayout.getVisibility() == View.VISIBLE) {
            mProgressLayout.setVisibility(View.GONE);
        }
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void initRecyclerView() {
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 2);
        this.adapter = new VideoFeedAdapter();
        this.adapter.setOnClickItemListener(this);
        this.mRecyclerView.setAdapter(this.adapter);
        // -1 as an ARGB int is 0xFFFFFFFF, which is opaque white.
        this.mRecyclerView.setBackgroundColor(-1);
        this.mRecyclerView.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that content changes do not alter its own size.
        this.mRecyclerView.setHasFixedSize(true);
        this.mRecyclerView.addOnScrollListener(createScrollListener(linearLayoutManager));
    }

    /**
     * The empty layout starts hidden; setVideoList decides whether it is shown.
     */
    public void initViews() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mEmptyLayout.setVisibility(View.GONE);
        initRecyclerView();
        initShimmer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            videoGroup = getArguments().getString(KEY_VIDEO_GROUP);
        }

        // Built once per fragment, so it outlives view teardown; the view is attached in
        // onViewCreated and detached in onDestroyView.
        // videoGroup stays null when no arguments were set.
        presenter = new VideoFeedPresenter(paging, videoGroup);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_feeds, container, false);
    }

    /**
     * The presenter was built in onCreate, so it is detached here as well as in onDestroyView.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * The presenter is detached before unbind nulls the bound view fields. Setting unbinder to
     * null keeps a later call from unbinding twice, which the binding class rejects by throwing.
     */
    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (adapter != null) {
            adapter.cleanUp();
        }
        super.onDestroyView();
    }

    /**
     * Passes the tapped position and the presenter's cache type to the player, not the VideoFeed
     * object. Nothing happens if the fragment has no activity.
     */
    @Override
    public void onItemSelected(VideoFeed videoFeed, int pos) {
        FragmentActivity activity = getActivity();
        if (activity != null && presenter != null) {
            Intent intent = VideoPlayerActivity.intentFor(activity, pos, presenter.getCacheType());
            startActivity(intent);
        }
    }

    @Override
    public void onPageReselected() {
        RecyclerViewUtils.scrollToTop(mRecyclerView);
    }

    @Override
    public void onRefresh() {
        refreshFeed();
    }

    @OnClick(R.id.btn_retry)
    public void onRetryClick() {
        loadVideoFeed();
    }

    /**
     * Binding must run first so the view fields are set. The presenter must be attached before
     * initViews and loadVideoFeed, because the load immediately calls the presenter.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);

        initViews();
        loadVideoFeed();
    }

    /**
     * Emptiness is judged from the adapter after setData. For example, an empty list leaves 0
     * items, so the empty layout is shown.
     */
    @Override
    public void setVideoList(List<VideoFeed> list) {
        showRecyclerView();
        adapter.setData(list);
        mEmptyLayout.setVisibility(adapter.getItemCount() <= 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNoNetworkConnection() {
        mNoNetworkLayout.setVisibility(View.VISIBLE);
    }

    /**
     * With items already on screen, for example 15, the swipe spinner is used so the list stays
     * visible. With no items, or before the adapter exists, the full-screen progress layout is
     * shown.
     */
    @Override
    public void showProgressIndicator() {
        if (adapter != null && adapter.getItemCount() > 0) {
            mSwipeRefreshLayout.setRefreshing(true);
        } else {
            mProgressLayout.setVisibility(View.VISIBLE);
        }
    }
}
