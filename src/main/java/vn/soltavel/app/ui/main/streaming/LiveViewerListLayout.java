/*
 * A sliding panel that lists a stream's viewers with VIP and viewer counts, moved in and out by
 * translating its list container. It builds the adapter and a LiveViewerListPresenter that share
 * one Paging instance, and it acts as the presenter's view. Pull-to-refresh, the retry button and
 * the end of the show animation all lead to onRefresh, which asks the presenter to reload from the
 * start. setStreamId must be called before any fetch, because streamId starts at 0 and is sent
 * unchanged. Tapping a viewer opens that viewer's profile unless the panel's parent is a
 * StreamFooterLayout.
 */
package vn.soltavel.app.ui.main.streaming;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.SimpleAnimatorListener;
import vn.soltavel.app.data.model.ViewerListData.Viewer;
import vn.soltavel.app.ui.widget.Paging;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.NumberFormatUtils;

public class LiveViewerListLayout extends FrameLayout implements LiveViewerListView,
        SwipeRefreshLayout.OnRefreshListener, LiveViewerListAdapter.OnClickViewerListener,
        View.OnClickListener {

    private final TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
    /**
     * Also handed to the presenter, which reads and resets this same object for every request.
     */
    private final Paging paging = new Paging(0, 20);
    /**
     * Runs when a slide animation ends. The shown check means a refresh starts only if the panel
     * is still meant to be visible at that moment.
     */
    private final SimpleAnimatorListener animatorListener = new SimpleAnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
            if (adapter != null && shown) {
                onRefresh();
            }
        }
    };

    private TextView numOfViewersView;
    private TextView numOfVipView;
    private RecyclerView viewerListView;
    private LiveViewerListAdapter adapter;
    private View parentListView;
    private View loadMoreView;
    private View emptyView;
    private View noNetworkView;
    private SwipeRefreshLayout refreshLayout;
    private LiveViewerListPresenter presenter;
    private int streamId;
    private boolean shown;

    /**
     * initViews must come first, because setupRecyclerView uses the RecyclerView it finds. The
     * presenter is attached here and again in onAttachedToWindow.
     */
    public LiveViewerListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
        presenter = new LiveViewerListPresenter(paging);
        presenter.attachView(this);
        setupRecyclerView();
    }

    private void hideEmptyView() {
        emptyView.setVisibility(GONE);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false);
        viewerListView.setLayoutManager(layoutManager);
        adapter = new LiveViewerListAdapter(this);
        viewerListView.setAdapter(adapter);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.live_viewer_list_layout, this);

        numOfViewersView = findViewById(R.id.tv_num_of_viewers);
        numOfVipView = findViewById(R.id.tv_num_of_vip);
        parentListView = findViewById(R.id.parent_viewer_list);
        loadMoreView = findViewById(R.id.load_more_viewer);
        emptyView = findViewById(R.id.empty_viewer);
        noNetworkView = findViewById(R.id.no_network_viewer);
        refreshLayout = findViewById(R.id.refresh_viewer);
        refreshLayout.setOnRefreshListener(this);
        View retryBtn = findViewById(R.id.btn_retry);
        retryBtn.setOnClickListener(this);
        viewerListView = findViewById(R.id.viewer_list);
        // Returning true consumes touches that no child handles, so they do not reach views behind
        // the panel.
        parentListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    private void showEmptyView() {
        emptyView.setVisibility(VISIBLE);
    }

    @Override
    public void appendResult(List<Viewer> results) {
        adapter.append(results);
    }

    public void fetchViewerList() {
        presenter.fetchViewerList(streamId);
    }

    /**
     * Slides the container down by its current height without changing visibility. If the view has
     * not been laid out yet, its height and therefore the move are 0.
     */
    public void hide() {
        shown = false;
        parentListView.animate()
                .translationY(parentListView.getHeight())
                .setDuration(250L)
                .setInterpolator(interpolator);
    }

    @Override
    public void hideLoadMoreLayout() {
        loadMoreView.setVisibility(GONE);
    }

    @Override
    public void hideLoadingLayout() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void hideNoNetworkLayout() {
        noNetworkView.setVisibility(GONE);
    }

    /**
     * Overrides View.isShown to return the panel's own flag instead of checking visibility up the
     * view tree.
     */
    @Override
    public boolean isShown() {
        return shown;
    }

    @Override
    public void onClick(View v) {
        // The retry button is the only view registered here, and it triggers a full reload.
        switch (v.getId()) {
            case R.id.btn_retry:
                onRefresh();
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Counts are zeroed only after the request starts; the response is delivered later on the UI
     * scheduler and then sets the real numbers.
     */
    @Override
    public void onRefresh() {
        presenter.refresh(streamId);
        reset();
    }

    @Override
    public void onViewerClick(Viewer viewer) {
        Context context = getContext();
        if (context != null) {
            // Inside a StreamFooterLayout, taps are ignored and no profile opens.
            if (!(getParent() instanceof StreamFooterLayout)) {
                StreamNavigator.INSTANCE.toProfileDetail(context,
                        viewer.getUserId(), viewer.getDisplayName(), viewer.getAvatar(),
                        viewer.getLevel(), viewer.getIsFollow(), false, null);
            }
        }
    }

    public void reset() {
        setVipCountAndViewerCount(0, 0);
    }

    /**
     * An empty or null result still clears the adapter, so old rows do not stay behind the empty
     * view.
     */
    @Override
    public void setResult(List<Viewer> results) {
        if (CollectionUtils.isEmpty(results)) {
            adapter.setData(new ArrayList<Viewer>());
            showEmptyView();
            return;
        }

        hideEmptyView();
        adapter.setData(results);
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    /**
     * Both counts are formatted with NumberFormatUtils before they fill their string resources.
     */
    @Override
    public void setVipCountAndViewerCount(int vipCount, int viewerCount) {
        Context context = getContext();
        numOfVipView.setText(context.getString(R.string.number_of_vip_viewer,
                NumberFormatUtils.formatIntegerNumber(vipCount)));

        numOfViewersView
                .setText(context.getString(R.string.number_of_viewer,
                        NumberFormatUtils.formatIntegerNumber(viewerCount)));
    }

    /**
     * Attaches animatorListener, so finishing the slide-in triggers a fresh load.
     */
    public void show() {
        shown = true;
        parentListView.animate()
                .translationY(0.0f)
                .setDuration(250L)
                .setListener(animatorListener)
                .setInterpolator(interpolator);
    }

    @Override
    public void showLoadMoreLayout() {
        loadMoreView.setVisibility(VISIBLE);
    }

    @Override
    public void showLoadingLayout() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void showNoNetworkLayout() {
        noNetworkView.setVisibility(VISIBLE);
    }
}
