/*
 * Shows one leaderboard page: the first three ranked users go into three fixed podium slots and
 * the rest into a three-column grid, both fed from one list sent by TopRankPresenter. onCreate
 * reads the rank type and period from the arguments and builds the adapter and presenter.
 * onCreateView binds views and attaches the presenter, and onViewCreated sets up the grid and
 * slots and starts the first load if the page is visible. Follow taps from slots or rows go
 * through the presenter, and its results update whichever part holds that user.
 */
package vn.soltavel.app.ui.main.profile.toprank;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.ranking.TopRank;
import vn.soltavel.app.ui.widget.PageSelectedListener;
import vn.soltavel.app.ui.main.profile.profiledetail2.ProfileDetailActivity;
import vn.soltavel.app.ui.main.profile.toprank.adapter.TopRankAdapter;
import vn.soltavel.app.ui.main.profile.toprank.adapter.TopRankDataAdapter;
import vn.soltavel.app.ui.main.profile.toprank.adapter.TopRankDataAdapterInf;
import vn.soltavel.app.ui.main.profile.toprank.adapter.TopRankDecoration;
import vn.soltavel.app.ui.widget.ProgressLayout;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.PlayStreamHelper;

public final class TopRankFragment extends Fragment implements TopRankView, PageSelectedListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String KEY_STATE = "key_state";

    private static final String KEY_TYPE = "key_type";

    @BindView(R.id.tv_empty) TextView mEmptyView;

    @BindView(R.id.layout_connection_failed) View mNoConnectionView;

    @BindView(R.id.layoutProgress) ProgressLayout mProgressLayout;

    @BindView(R.id.listview) RecyclerView mRecyclerView;

    @BindView(R.id.swipeRefresh) SwipeRefreshLayout mSwipeRefreshLayout;

    private TopRankAdapter adapter;

    /**
     * The unfollow confirmation last shown; kept so toggleFollow can ignore taps while it is up
     * and onDestroyView can dismiss it with the old view.
     */
    private Dialog dialog;

    private TopRankPresenter presenter;

    private Unbinder unbinder;

    /**
     * Rank type from the arguments: loadRankList maps 0 to stars, 1 to spend, 2 to viewers and 3
     * to new fans, and the icon getters switch on it too.
     */
    private int type = 0;

    @TopRankTimeState
    private int state = TopRankTimeState.DAILY;

    /**
     * Handed to both the adapter and the grid's item decoration so they share one data layout; the
     * 3 is the same column count the grid uses.
     */
    private final TopRankDataAdapterInf dataAdapter = new TopRankDataAdapter(3);

    /**
     * Set once a load is started; onPageSelected and setUserVisibleHint skip loading while it is
     * true, but pull-to-refresh and retry ignore it.
     */
    private boolean hasLoaded = false;

    /**
     * Podium slots in rank order, index 0 being first place; filled by bindRankSlots and emptied
     * in onDestroyView, so they hold widgets only while a view exists.
     */
    private final List<RankSlotHolder> slots = new ArrayList<>();

    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // Before onCreate builds the adapter each position takes one column; afterwards the
            // adapter decides how many of the three columns an item spans.
            return adapter != null ? adapter.getSpanGroupSize(position) : 1;
        }
    };

    /**
     * Routes podium taps to the same follow and profile actions as grid rows; an empty slot passes
     * a null rank, which is dropped here.
     */
    private final RankSlotHolder.RankSlotListener slotListener = new RankSlotHolder.RankSlotListener() {
        @Override
        public void onToggleFollow(TopRank rank) {
            if (rank == null) {
                return;
            }

            toggleFollow(rank);
        }

        @Override
        public void onItemClick(TopRank rank) {
            if (rank == null) {
                return;
            }

            openProfile(rank);
        }
    };

    /**
     * Podium index to frame: 0 first, 1 second, 2 third; any other index falls back to the
     * first-place frame.
     */
    private static int getBorderRes(int index) {
        switch (index) {
            case 1:
                return R.drawable.img_top_2_border;
            case 2:
                return R.drawable.img_top_3_border;
            case 0:
            default:
                return R.drawable.img_top_1_border;
        }
    }

    /**
     * Grid row icon for the rank type, reached through RankIconFormatter; an unknown type gets the
     * star icon.
     */
    private int getChartIconRes() {
        switch (this.type) {
            case 2:
                return R.drawable.ic_live_chart_views;
            case 1:
                return R.drawable.ic_live_chart_gifts;
            case 0:
                return R.drawable.ic_live_chart_star;
            case 3:
                return R.drawable.ic_live_chart_fans;
            default:
                return R.drawable.ic_live_chart_star;
        }
    }

    private String getPeriod() {
        // Any state other than WEEKLY, including unexpected values, asks for the daily list.
        return state != TopRankTimeState.WEEKLY ? TopRankPresenter.DAILY : TopRankPresenter.WEEKLY;
    }

    private int getTopThreeIconRes() {
        switch (this.type) {
            case 2:
                return R.drawable.ic_top_three_view;
            case 1:
                return R.drawable.ic_top_three_gift;
            case 0:
                return R.drawable.ic_top_three_star;
            case 3:
                return R.drawable.ic_top_three_fan;
            default:
                return R.drawable.ic_top_three_star;
        }
    }

    /**
     * Built once per fragment in onCreate, so the same adapter is reattached to each new view in
     * onViewCreated and cleaned up only in onDestroy.
     */
    private void setupAdapter() {
        adapter = new TopRankAdapter(3);
        adapter.setFormatter(new RankIconFormatter());
        adapter.setOnActionListener(new RankActionListener());
        adapter.setTopRankDataAdapter(dataAdapter);
    }

    private void bindRankSlots(View view) {
        // Cleared first so a new view never keeps holders pointing at the previous view's widgets.
        slots.clear();
        final Resources resources = view.getResources();
        // The three holders must be added in rank order: notifyData binds topThree item i to slot
        // i, and the loop below picks frame i by the same index.
        slots.add(new RankSlotHolder(
            resources.getDimensionPixelSize(R.dimen.top_1_rank_avatar_size),
            resources.getDimensionPixelSize(R.dimen.top_1_rank_avatar_border_size),
            ((ImageView) (view.findViewById(R.id.iv_top_1_avatar))),
            ((ImageView) (view.findViewById(R.id.iv_top_1_avatar_border))),
            ((TextView) (view.findViewById(R.id.tv_top_1_name))),
            ((ImageView) (view.findViewById(R.id.iv_top_1_point_icon))),
            ((TextView) (view.findViewById(R.id.tv_top_1_point))),
            ((ImageView) (view.findViewById(R.id.btn_follow_top_1))),
            slotListener
        ));
        slots.add(new RankSlotHolder(
            resources.getDimensionPixelSize(R.dimen.top_2_rank_avatar_size),
            resources.getDimensionPixelSize(R.dimen.top_2_rank_avatar_border_size),
            ((ImageView) (view.findViewById(R.id.iv_top_2_avatar))),
            ((ImageView) (view.findViewById(R.id.iv_top_2_avatar_border))),
            ((TextView) (view.findViewById(R.id.tv_top_2_name))),
            ((ImageView) (view.findViewById(R.id.iv_top_2_point_icon))),
            ((TextView) (view.findViewById(R.id.tv_top_2_point))),
            ((ImageView) (view.findViewById(R.id.btn_follow_top_2))),
            slotListener
        ));
        slots.add(new RankSlotHolder(
            resources.getDimensionPixelSize(R.dimen.top_3_rank_avatar_size),
            resources.getDimensionPixelSize(R.dimen.top_3_rank_avatar_border_size),
            ((ImageView) (view.findViewById(R.id.iv_top_3_avatar))),
            ((ImageView) (view.findViewById(R.id.iv_top_3_avatar_border))),
            ((TextView) (view.findViewById(R.id.tv_top_3_name))),
            ((ImageView) (view.findViewById(R.id.iv_top_3_point_icon))),
            ((TextView) (view.findViewById(R.id.tv_top_3_point))),
            ((ImageView) (view.findViewById(R.id.btn_follow_top_3))),
            slotListener
        ));

        // Icons and frames depend only on type and position, so they are set once here rather than
        // on every bind.
        final int topIcon = getTopThreeIconRes();
        final int size = slots.size();
        for (int i = 0; i < size; i++) {
            final RankSlotHolder slot = slots.get(i);
            slot.setPointIcon(topIcon);
            slot.setBorderImage(getBorderRes(i));
        }
    }

    /**
     * The follow icon changes only after the presenter reports success through notifyUnFollow.
     */
    private void onUnfollowConfirmed(@NonNull TopRank rank, DialogInterface dialog, int which) {
        dialog.dismiss();
        presenter.unfollow(rank.getUserId());
    }

    /**
     * Returns true when a podium slot holds this user so callers can skip the grid; notifyData
     * moves the first three out of the grid list, so a podium user needs no adapter lookup.
     */
    private boolean updateSlotFollow(int userId, boolean isFollowed) {
        for (RankSlotHolder slot : slots) {
            final TopRank rank = slot.getRank();
            if (rank != null && rank.getUserId() == userId) {
                slot.setFollowed(isFollowed);
                return true;
            }
        }

        return false;
    }

    /**
     * Create a instance of {@link TopRankFragment}
     *
     * @param type  rank type
     * @param state time state of record
     * @return Fragment instance
     */
    public static TopRankFragment newInstance(int type, @TopRankTimeState int state) {
        // Stored as arguments so the values are restored when the fragment is recreated; onCreate
        // reads them back.
        final Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putInt(KEY_STATE, state);

        final TopRankFragment fragment = new TopRankFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private void openProfile(@NonNull TopRank rank) {
        // The follow flag is converted to 1 or 0 for the profile screen intent.
        startActivity(ProfileDetailActivity.intentFor(
            getContext(),
            rank.getUserId(),
            rank.getDisplayName(),
            rank.getAvatar(),
            rank.getLevel(),
            rank.getIsFollow() ? 1 : 0,
            rank.isVerified()
        ));
    }

    private void playStream(@NonNull TopRank rank) {
        PlayStreamHelper.playFromSearch(getContext(), rank);
    }

    private void reloadData() {
        // Does nothing before onCreate has built the presenter; the presenter then drives progress
        // and error views through the TopRankView callbacks.
        if (presenter != null) {
            this.hideNoNetworkLayout();

            final String period = getPeriod();
            presenter.loadRankList(type, period);
            hasLoaded = true;
        }
    }

    private void toggleFollow(@NonNull TopRank rank) {
        // Followed user: asks for confirmation, and a tap while the dialog is already up does
        // nothing. Unfollowed user: follows at once, with no dialog.
        if (!DialogUtils.isDialogShowing(dialog) && rank.getIsFollow()) {
            dialog = DialogUtils.showConfirmUnfollowDialog(
                getContext(), (dialog, which) -> onUnfollowConfirmed(rank, dialog, which)
            );
        } else if (!rank.getIsFollow()) {
            presenter.follow(rank.getUserId());
        }
    }

    @Override
    public boolean getUserVisibleHint() {
        // A nested page counts as visible only when its parent fragment is visible too, so a page
        // under a hidden parent tab does not start a load.
        boolean visible = super.getUserVisibleHint();
        final Fragment parent = getParentFragment();
        if (parent != null) {
            visible = visible && parent.getUserVisibleHint();
        }

        return visible;
    }

    @Override
    public void hideNoNetworkLayout() {
        mNoConnectionView.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressIndicator() {
        // Clears both indicators because showProgressIndicator may have used either one.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (mProgressLayout.getVisibility() == View.VISIBLE) {
            mProgressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyData(List<TopRank> list) {
        // Slots are cleared first so a shorter list leaves no earlier users in the unused slots.
        for (final RankSlotHolder slot : slots) {
            slot.clearSlot();
        }

        // Up to three items are removed from the front of the given list itself, so the grid gets
        // only the remainder. Example: seven ranks fill slots 0 to 2 and leave four rows; with
        // three or fewer items the grid list ends up empty and the empty view is shown.
        final List<TopRank> topThree = new ArrayList<>();
        if (list != null) {
            int count = 0;

            final Iterator<TopRank> iterator = list.iterator();
            while (iterator.hasNext() && count < 3) {
                topThree.add(iterator.next());
                iterator.remove();
                count++;
            }
        }

        final int size = topThree.size();
        // size is at most three, matching the three slots bindRankSlots created.
        for (int i = 0; i < size; i++) {
            final TopRank item = topThree.get(i);
            slots.get(i).bind(item);
        }

        adapter.setData(list);

        if (CollectionUtils.isEmpty(list)) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyFollow(int userId) {
        // Podium slots are checked first; only a user not on the podium is updated in the grid
        // adapter.
        if (updateSlotFollow(userId, true)) {
            return;
        }

        adapter.updateFollowState(userId, true);
    }

    @Override
    public void notifyUnFollow(int userId) {
        if (updateSlotFollow(userId, false)) {
            return;
        }

        adapter.updateFollowState(userId, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt(KEY_TYPE, 0);
            state = bundle.getInt(KEY_STATE, TopRankTimeState.DAILY);
        }

        // The adapter and presenter are made per fragment, not per view, so they outlive
        // onDestroyView and are reused when the view is rebuilt.
        setupAdapter();

        presenter = new TopRankPresenter();
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        final View view = inflater.inflate(R.layout.fragment_top_rank, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Attached with each new view, as onDestroyView detaches it.
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroy() {
        // Adapter cleanup waits for the fragment's own destruction because the adapter is kept
        // across view recreation.
        adapter.cleanUp();

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields, and detaching the presenter cancels its pending
        // requests so no result reaches those fields afterwards; the dialog and slots belong to
        // the old view as well.
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (presenter != null) {
            presenter.detachView();
        }

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        slots.clear();

        super.onDestroyView();
    }

    @Override
    public void onPageSelected() {
        // Loads only the first time the page is selected, and only while this page and its parent
        // are visible.
        if (getUserVisibleHint() && !hasLoaded) {
            reloadData();
        }
    }

    @Override
    public void onRefresh() {
        reloadData();
    }

    @OnClick(R.id.btn_retry)
    public void onRetryClick() {
        reloadData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView.setAdapter(adapter);

        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(spanSizeLookup);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new TopRankDecoration(3, this.dataAdapter));

        mSwipeRefreshLayout.setOnRefreshListener(this);

        bindRankSlots(view);

        // If already visible, load now; otherwise setUserVisibleHint or onPageSelected loads
        // later.
        if (getUserVisibleHint()) {
            reloadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // isResumed keeps this from loading before the view exists; onViewCreated covers a page
        // that became visible earlier.
        if (isVisibleToUser && isResumed() && !hasLoaded) {
            reloadData();
        }
    }

    @Override
    public void showNoNetworkLayout() {
        mNoConnectionView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressIndicator() {
        // With grid rows already shown, the pull-to-refresh spinner keeps the list visible; with
        // an empty grid, the full progress layout is used. Podium slots are not counted.
        if (adapter.getItemCount() > 0) {
            mSwipeRefreshLayout.setRefreshing(true);
        } else {
            mProgressLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Grid row actions; an indicator tap plays that user's stream instead of opening the profile.
     */
    private final class RankActionListener implements TopRankAdapter.OnActionListener {
        @Override
        public void onIndicatorClick(TopRank rank, int position) {
            playStream(rank);
        }

        @Override
        public void onItemClick(TopRank rank, int position) {
            openProfile(rank);
        }

        @Override
        public void onToggleFollow(TopRank rank, int position) {
            toggleFollow(rank);
        }
    }

    private final class RankIconFormatter implements TopRankAdapter.Formatter {
        @Override
        public int getRankIcon() {
            return TopRankFragment.this.getChartIconRes();
        }
    }

    /**
     * One podium place: its widgets and the rank bound to it. rank is null while the slot is
     * empty, yet the click handlers still fire and pass null to the listener.
     */
    private static final class RankSlotHolder {
        private final int avatarSize;

        private final int borderSize;

        private final ImageView avatarView;

        private final ImageView borderView;

        private final TextView nameView;

        private final ImageView pointIconView;

        private final TextView pointView;

        private final ImageView followView;

        @Nullable private TopRank rank;

        @Nullable private RankSlotListener listener;

        private void clearSlot() {
            // Resets avatar, name and points and drops the rank, so later taps pass null.
            avatarView.setImageResource(R.drawable.img_empty_avatar_200);
            nameView.setText(null);
            pointView.setText(null);
            rank = null;
        }

        @Nullable
        private TopRank getRank() {
            return rank;
        }

        private void onAvatarClick(View view) {
            requestOpenProfile();
        }

        private void onNameClick(View view) {
            requestOpenProfile();
        }

        private void onFollowClick(View view) {
            requestFollowToggle();
        }

        private void requestFollowToggle() {
            if (listener != null) {
                listener.onToggleFollow(rank);
            }
        }

        private void requestOpenProfile() {
            if (listener != null) {
                listener.onItemClick(rank);
            }
        }

        private void setBorderImage(@DrawableRes int src) {
            // Loaded through Glide at borderSize pixels so the frame is decoded at its display
            // size.
            GlideApp.with(borderView.getContext())
                .load(src)
                .override(borderSize)
                .into(borderView);
        }

        private void bind(@Nullable TopRank rank) {
            // A null rank is only stored and leaves the widgets as they are, so emptying a slot
            // goes through clearSlot.
            this.rank = rank;

            if (this.rank != null) {
                // Silver shows while the avatar loads, the empty avatar on failure; override
                // decodes at avatarSize pixels.
                GlideApp.with(avatarView.getContext())
                    .load(this.rank.getAvatar())
                    .override(avatarSize)
                    .placeholder(R.color.silver)
                    .error(R.drawable.img_empty_avatar_200)
                    .into(avatarView);

                nameView.setText(this.rank.getDisplayName());
                pointView.setText(String.valueOf(this.rank.getPoint()));

                refreshFollowIcon();
            }
        }

        private void setPointIcon(@DrawableRes int icon) {
            pointIconView.setImageResource(icon);
        }

        private void setFollowed(boolean followed) {
            // Updates the rank object itself so the next toggle reads the new state; on an empty
            // slot nothing changes.
            if (rank != null) {
                rank.setIsFollow(followed);
            }

            refreshFollowIcon();
        }

        private void refreshFollowIcon() {
            final TopRank local = this.rank;
            // An empty slot has no follow state to show; otherwise the icon follows the rank's
            // follow flag.
            if (local == null) {
                return;
            }

            followView.setImageResource(
                this.rank.getIsFollow()
                    ? R.drawable.ic_top_rank_followed
                    : R.drawable.ic_top_rank_follow
            );
        }

        private RankSlotHolder(
            int avatarSize,
            int borderSize,
            ImageView avatarView,
            ImageView borderView,
            TextView nameView,
            ImageView pointIconView,
            TextView pointView,
            ImageView followView,
            @Nullable RankSlotListener listener
        ) {
            this.avatarSize = avatarSize;
            this.borderSize = borderSize;

            this.avatarView = avatarView;
            this.borderView = borderView;
            this.nameView = nameView;
            this.pointIconView = pointIconView;
            this.pointView = pointView;
            this.followView = followView;
            this.listener = listener;

            avatarView.setOnClickListener(this::onAvatarClick);
            this.nameView.setSelected(true);
            this.nameView.setOnClickListener(this::onNameClick);
            followView.setOnClickListener(this::onFollowClick);
        }

        private interface RankSlotListener {
            void onToggleFollow(TopRank rank);

            void onItemClick(TopRank rank);
        }
    }
}
