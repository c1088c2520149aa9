/*
 * Shows one top-fan ranking for one profile as a self-contained page view. Construction inflates
 * the layout, binds the views, builds the list and a presenter that shares this page's Paging
 * object, and starts the first fetch right away. The presenter then drives the screen through the
 * TopFansPageView callbacks: full results, appended pages, the loading, load-more and no-network
 * indicators, and the user's points. Pull-to-refresh and the retry button send the current
 * profileId back to the presenter. Detaching from the window drops the listener, detaches the
 * presenter and removes the item click handler.
 */
package vn.soltavel.app.ui.main.profile.topfans;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.Fan;
import vn.soltavel.app.data.remote.rest.response.ListTopFansResponse;
import vn.soltavel.app.ui.main.profile.profiledetail2.ProfileDetailActivity;
import vn.soltavel.app.ui.main.streaming.StreamNavigator;
import vn.soltavel.app.ui.main.streaming.play.PlayStreamActivity;
import vn.soltavel.app.ui.main.streaming.push.PushStreamActivity;
import vn.soltavel.app.ui.widget.Paging;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.DateUtil;
import vn.soltavel.app.utils.NumberFormatUtils;

public class TopFanPager extends FrameLayout implements
        TopFansPageView,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Page size for the Paging object below, which the presenter receives as the same instance.
     */
    private static final int PAGING_LIMIT = 20;

    @BindView(R.id.connection_failed_layout)
    View mConnectionFailedLayout;

    @BindView(R.id.current_stars_icon)
    ImageView mCurrentStarsIcon;

    @BindView(R.id.current_stars)
    TextView mCurrentStarsView;

    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.top_fan_list)
    RecyclerView mTopFanList;

    @BindView(R.id.load_more_indicator)
    View mLoadMoreIndicator;

    @BindView(R.id.empty_layout_top_fan)
    View mEmptyLayout;

    @BindView(R.id.tv_remain_time)
    TextView mTvRemainTime;

    @BindView(R.id.tv_empty_topfan)
    TextView mTvEmpty;

    @BindView(R.id.tv_empty_topfan2)
    TextView mTvEmpty2;

    @BindView(R.id.view_header_topfan)
    View mHeaderView;

    /**
     * Created once per page and passed to the presenter in initView, so the page and the presenter
     * keep one shared paging state.
     */
    private final Paging paging = new Paging(PAGING_LIMIT);

    private TopFansItemAdapter adapter;
    private TopFansPagePresenter presenter;
    private Context context;
    /**
     * Ranking kind: 2 hides the remaining-time text in initView, and setRemainTime compares it
     * with the TOP_FAN_TYPE values 0 and 1.
     */
    private int fanType;
    /**
     * Read on every fetch and refresh and compared with the current user's id, so setProfileId
     * changes only the requests made after it.
     */
    private int profileId;
    /**
     * Stays 0 until the presenter calls setUserPoint; TopFanPagerAdapter.getUserPoint reads it.
     */
    private int userPoint;
    /**
     * May be null (TopFansActivity passes null) and is cleared on detach, so setUserPoint checks
     * it before each use.
     */
    private TopFanPagerAdapter.OnRequestTopFanListener listener;

    /**
     * Every field is set before initView because initView fetches at once using profileId and
     * fanType.
     */
    public TopFanPager(Context context, int profileId, int fanType, TopFanPagerAdapter.OnRequestTopFanListener listener) {
        super(context);
        this.context = context;
        this.profileId = profileId;
        this.fanType = fanType;
        this.listener = listener;
        initView(context);
    }

    private void initItemAdapter() {
        adapter = new TopFansItemAdapter();
        adapter.setTopFanClickHandler(new TopFansItemAdapter.TopFanClickHandler() {
            public void onClick(Fan fan) {
                // Top Fan của mình khi đang phát live: không mở profile
                if (profileId == UserManager.getCurrentUser().getUserId() && PushStreamActivity.isRunning()) {
                    return;
                }

                Intent intent = null;
                // Inside PlayStreamActivity the profile opens through StreamNavigator; any other
                // context starts ProfileDetailActivity directly. Both paths pass the fan's id,
                // name, avatar and level, followed by 0 and false.
                if (context instanceof PlayStreamActivity) {
                    StreamNavigator.INSTANCE.toProfileDetail(
                            context,
                            fan.getUserId(),
                            fan.getDisplayName(),
                            fan.getAvatar(),
                            fan.getLevel(),
                            0,
                            false,
                            null
                    );
                } else {
                    intent = ProfileDetailActivity.intentFor(
                            context,
                            fan.getUserId(),
                            fan.getDisplayName(),
                            fan.getAvatar(),
                            fan.getLevel(),
                            0,
                            false
                    );
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Order matters: the layout is inflated into this view before ButterKnife binds fields from
     * it, and the presenter is attached before fetchTopFanList so its callbacks can reach this
     * view.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.top_fan_page_layout, this);

        ButterKnife.bind(this);

        // Raises the load-more indicator 4dp, converted to pixels, above the list content.
        ViewCompat.setElevation(mLoadMoreIndicator,
                        AndroidUtilities.dp(4.0f));

        // The star icon is loaded at the pixel size of the top_fan_star_icon_size dimension.
        GlideApp.with(this)
                .load(R.drawable.star_numbers)
                .override(getResources().getDimensionPixelSize(R.dimen.top_fan_star_icon_size))
                .into(mCurrentStarsIcon);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        setupRecyclerView();
        presenter = new TopFansPagePresenter(paging);
        presenter.attachView(this);
        presenter.setTopFanType(fanType);
        presenter.fetchTopFanList(profileId);

        // Runs once here, so a later setProfileId does not change the empty texts.
        setEmptyTexts();
        
        //Total top fan -> hide mTvRemainTime
        if (fanType == 2) {
            mTvRemainTime.setVisibility(View.GONE);
        }
    }

    /**
     * Nested scrolling is off on the list, so it does not pass nested scroll events to a scrolling
     * parent such as the bound NestedScrollView.
     */
    private void setupRecyclerView() {
        initItemAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
        );

        mTopFanList.setLayoutManager(layoutManager);
        mTopFanList.setAdapter(adapter);
        mTopFanList.setNestedScrollingEnabled(false);
    }

    private void setEmptyTexts() {
        // Custom empty texts appear only on the user's own profile while not pushing a stream;
        // otherwise the layout's texts stay.
        if (profileId == UserManager.getCurrentUser().getUserId() && !PushStreamActivity.isRunning()) {
            mTvEmpty.setText(getContext().getString(R.string.my_top_fan_empty_text));
            mTvEmpty2.setText(getContext().getString(R.string.my_top_fan_empty_text2));
        }
    }

    /**
     * Adds a further page of fans; unlike setResult it does not recompute the empty state.
     */
    @Override
    public void appendResult(List<Fan> data) {
        adapter.appendData(data);
    }

    public int getUserPoint() {
        return userPoint;
    }


    @Override
    public void hideLoadMoreLayout() {
        mLoadMoreIndicator.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingLayout() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void hideNoNetworkLayout() {
        mConnectionFailedLayout.setVisibility(View.GONE);
    }

    /**
     * Releases references held by the page: the presenter stops calling back, and the adapter no
     * longer holds the click handler that refers to this page.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.listener = null;

        if (this.presenter != null) {
            this.presenter.detachView();
        }
        if (this.adapter != null) {
            this.adapter.setTopFanClickHandler(null);
        }
    }

    /**
     * Called by the swipe gesture and by refreshTopFan; it goes to presenter.refresh, while the
     * retry button uses fetchTopFanList.
     */
    @Override
    public void onRefresh() {
        presenter.refresh(profileId);
    }

    @OnClick(R.id.bt_try_again)
    public void onRetryClick() {
        presenter.fetchTopFanList(profileId);
    }

    public void refreshTopFan() {
        onRefresh();
    }

    /**
     * Clears the shown items only; no fetch starts and the empty and header layouts keep their
     * visibility.
     */
    public void reset() {
        if (this.adapter != null) {
            this.adapter.clear();
        }
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    /**
     * Type 0 uses the daily format and type 1 the monthly one; any other type, such as 2, leaves
     * the text unchanged, and initView already hid that view. Example: fanType 1 with 3600 seconds
     * goes through getRemainTimeMonthlyTopFan.
     */
    public void setRemainTime(long remainSeconds) {
        if (fanType == TopFanPagerAdapter.TOP_FAN_TYPE.get(0)) {
            mTvRemainTime.setText(DateUtil.getRemainTimeDailyTopFan(getContext(),remainSeconds));
        } else if (fanType == TopFanPagerAdapter.TOP_FAN_TYPE.get(1)) {
            mTvRemainTime.setText(DateUtil.getRemainTimeMonthlyTopFan(getContext(),remainSeconds));
        }
    }

    /**
     * Replaces the list, shows the formatted total star count, then recomputes the empty state
     * from the new item count.
     */
    @Override
    public void setResult(ListTopFansResponse data) {
        mCurrentStarsView.setText(NumberFormatUtils.formatIntegerNumber(data.getTotalStars()));
        adapter.setData(data.getData());
        updateEmptyState();
    }

    /**
     * fanType is passed as the listener's position argument; because TOP_FAN_TYPE maps each index
     * to the same number, the type equals the tab position.
     */
    @Override
    public void setUserPoint(int userPoint) {
        this.userPoint = userPoint;
        if (this.listener != null) {
            this.listener.onUpdateUserPoint(userPoint, fanType);
        }
    }


    @Override
    public void showLoadMoreLayout() {
        mLoadMoreIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingLayout() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showNoNetworkLayout() {
        mConnectionFailedLayout.setVisibility(View.VISIBLE);
    }

    /**
     * With zero items the empty layout shows and the header hides; with any items it is the
     * reverse.
     */
    private void updateEmptyState() {
        if (adapter.getItemCount() == 0) {
            mEmptyLayout.setVisibility(VISIBLE);
            mHeaderView.setVisibility(GONE);
        } else {
            mHeaderView.setVisibility(VISIBLE);
            mEmptyLayout.setVisibility(GONE);
        }
    }
}
