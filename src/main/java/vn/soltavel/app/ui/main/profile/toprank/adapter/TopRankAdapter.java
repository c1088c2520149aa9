/*
 * RecyclerView adapter for a ranking list that holds no rows of its own. The item count, the items
 * and data updates all pass through dataAdapterProxy to a TopRankDataAdapterInf given by
 * setTopRankDataAdapter. Clicks go through actionListenerProxy to an optional OnActionListener, so
 * either one can be missing or dropped by cleanUp. setData feeds in a list and redraws everything,
 * while updateFollowState patches only the first row that accepts the change. ItemViewHolder draws
 * the plain numbered rows and TopViewHolder draws podium entries with a medal image.
 */
package vn.soltavel.app.ui.main.profile.toprank.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.ranking.TopRank;
import vn.soltavel.app.ui.widget.InterceptedClickListener;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.BitmapUtils;
import vn.soltavel.app.utils.NumberFormatUtils;
import vn.soltavel.app.utils.ResourceUtils;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

@SuppressWarnings("deprecation")
public final class TopRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Chooses the drawable resource shown beside each row's points; with none set,
     * rankIconFormatter falls back to a star icon.
     */
    public interface Formatter {
        int getRankIcon();
    }

    /**
     * Callbacks for taps on a row, its follow button and its live indicator; each gets the row's
     * TopRank and its adapter position, which can be RecyclerView.NO_POSITION while the row is
     * being removed.
     */
    public interface OnActionListener {
        void onItemClick(TopRank topRank, int position);
        void onToggleFollow(TopRank topRank, int position);
        void onIndicatorClick(TopRank topRank, int position);
    }

    private final Context context;
    /**
     * These three are set from outside and cleared by cleanUp; every read goes through a proxy or
     * through rankIconFormatter, and each of those checks for null first.
     */
    private Formatter formatter;
    private OnActionListener onActionListener;
    private TopRankDataAdapterInf topRankDataAdapter;

    /**
     * Pixel size, read once from resources, that both holders pass to Glide's override when
     * loading avatars.
     */
    private final int avatarSize;
    /**
     * getSpanGroupSize returns this for items of type 0 and returns 1 for anything else.
     */
    private final int spanCount;

    /**
     * Captured once here; ItemViewHolder compares against it to hide the follow button on the
     * viewer's own row, while TopViewHolder asks UserManager again on every bind.
     */
    private final User currentUser;
    /**
     * Verified badge decoded once at 11 by 12 dp and shared by every ItemViewHolder, which passes
     * it to ResourceUtils.getVerifiedName.
     */
    private final Bitmap verifiedBitmap;

    /**
     * Side length in pixels (9 dp) of the rank icon placed beside the points.
     */
    private final int rankIconSize;
    private final Formatter rankIconFormatter;

    /**
     * Forwards each click to onActionListener only if one is set, so holders can report taps
     * before a listener is attached or after cleanUp.
     */
    private final OnActionListener actionListenerProxy = new OnActionListener() {
        @Override
        public void onItemClick(TopRank topRank, int position) {
            if (onActionListener != null) {
                onActionListener.onItemClick(topRank, position);
            }
        }

        @Override
        public void onToggleFollow(TopRank topRank, int position) {
            if (onActionListener != null) {
                onActionListener.onToggleFollow(topRank, position);
            }
        }

        @Override
        public void onIndicatorClick(TopRank topRank, int position) {
            if (onActionListener != null) {
                onActionListener.onIndicatorClick(topRank, position);
            }
        }
    };

    /**
     * Forwards calls to topRankDataAdapter when one is set. With none set, writes are ignored,
     * getItem returns null and getItemCount returns 0, so the list simply shows empty.
     */
    private final TopRankDataAdapterInf dataAdapterProxy = new TopRankDataAdapterInf() {
        @Override
        public void setData(List<TopRank> newsFeedList) {
            if (topRankDataAdapter != null) {
                topRankDataAdapter.setData(newsFeedList);
            }
        }

        @Override
        public void clear() {
            if (topRankDataAdapter != null) {
                topRankDataAdapter.clear();
            }
        }

        @Override
        public TopRankItem getItem(int position) {
            if (topRankDataAdapter != null) {
                return topRankDataAdapter.getItem(position);
            }
            return null;
        }

        @Override
        public int getItemCount() {
            if (topRankDataAdapter != null) {
                return topRankDataAdapter.getItemCount();
            }
            return 0;
        }
    };

    /**
     * Resources come from the application context, so building the adapter needs no view; sizes,
     * the current user and the verified badge are loaded here once and shared by every holder.
     */
    public TopRankAdapter(int spanCount) {
        this.spanCount = spanCount;
        context = LiveApplication.getInstance().getApplicationContext();
        avatarSize = context.getResources().getDimensionPixelSize(R.dimen.top_rank_avatar_size);
        rankIconSize = AndroidUtilities.dp(9f);
        // Reads formatter on each call, so a formatter set after construction still applies to
        // later calls; with none set it returns the star icon.
        rankIconFormatter = new Formatter() {
            @Override
            public int getRankIcon() {
                return formatter != null
                        ? formatter.getRankIcon()
                        : R.drawable.ic_live_chart_star;
            }
        };
        currentUser = UserManager.getCurrentUser();

        verifiedBitmap = BitmapUtils.decodeBitmapWithSize(
                context.getResources(),
                R.drawable.ic_verified_profile,
                AndroidUtilities.dp(11f),
                AndroidUtilities.dp(12f)
        );
    }

    /**
     * Returns null for out-of-range positions, including NO_POSITION (-1), so callers need only a
     * null check.
     */
    private TopRankItem getItemAt(int position) {
        return isValidPosition(position)
                ? dataAdapterProxy.getItem(position) : null;
    }

    private boolean isValidPosition(int position) {
        return position >=0 && position < dataAdapterProxy.getItemCount();
    }

    /**
     * Drops the formatter, listener and data source; afterwards the adapter reports zero items and
     * ignores clicks. Nothing is redrawn here.
     */
    public void cleanUp() {
        formatter = null;
        onActionListener = null;
        topRankDataAdapter = null;
    }

    /**
     * Every position reports view type 0, so onCreateViewHolder builds an ItemViewHolder for each
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return dataAdapterProxy.getItemCount();
    }

    /**
     * Example: with spanCount 3, an item of type 0 returns 3, while an item of any other type, or
     * a position with no item, returns 1.
     */
    public int getSpanGroupSize(int position) {
        TopRankItem topRankItem = getItemAt(position);
        if (topRankItem == null)
            return 1;
        if (topRankItem.getType() != 0)
            return 1;
        return spanCount;
    }

    /**
     * Casts the item to TopRankDetailItem and hands it to the holder that matches the item's type.
     * A position with no item leaves the holder as it was, and other types bind nothing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopRankItem topRankItem = getItemAt(position);
        if (topRankItem == null)
            return;
        TopRankDataAdapter.TopRankDetailItem topItem =
                (TopRankDataAdapter.TopRankDetailItem) topRankItem;
        switch (topRankItem.getType()) {
            case 0:
                ((ItemViewHolder) holder).bindData(topItem);
                break;
            case 1:
                ((TopViewHolder) holder).bindData(topItem);
                break;
        }
    }

    /**
     * Type 0 inflates row_top_rank into an ItemViewHolder and type 1 inflates top_rank_top_item
     * into a TopViewHolder. attachToRoot is false because RecyclerView attaches the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                return new ItemViewHolder(
                        inflater.inflate(R.layout.row_top_rank, parent, false)
                );
            case 1:
                return new TopViewHolder(
                        inflater.inflate(R.layout.top_rank_top_item, parent, false));
            default:
                return null;
        }
    }

    /**
     * A null list clears the data source instead of being passed on; in both cases the whole list
     * is redrawn.
     */
    public void setData(List<TopRank> topRankList) {
        if (topRankList != null) {
            dataAdapterProxy.setData(topRankList);
        } else {
            dataAdapterProxy.clear();
        }
        notifyDataSetChanged();
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Until this is called, the adapter reports no rows.
     */
    public void setTopRankDataAdapter(TopRankDataAdapterInf topRankDataAdapter) {
        this.topRankDataAdapter = topRankDataAdapter;
    }

    /**
     * Asks each item in order whether it belongs to userId, stops at the first that accepts the
     * change, and redraws only that row. Example: if item 5 accepts, position becomes 5 and
     * notifyItemChanged(5) runs. If no item accepts, position stays -1, fails isValidPosition and
     * nothing is redrawn.
     */
    public void updateFollowState(int userId, boolean isFollowed) {
        int position = -1;
        for (int i = 0; i < dataAdapterProxy.getItemCount(); ++i) {
            TopRankItem item = dataAdapterProxy.getItem(i);
            if (item != null && item.updateFollowState(userId, isFollowed)) {
                position = i;
                break;
            }
        }
        if (isValidPosition(position)) {
            notifyItemChanged(position);
        }
    }

    /**
     * Holder for the numbered rows: it shows the rank number, avatar, name with an optional
     * verified badge, points with the rank icon, live indicator and follow button.
     */
    protected final class ItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        /**
         * The row currently bound, which the click handlers report; it stays null until the first
         * bind.
         */
        TopRank topRank;
        @BindView(R.id.tv_index)
        TextView mIndex;
        @BindView(R.id.img_avatar)
        ImageView mAvatarImageView;
        @BindView(R.id.tv_display_name)
        TextView mDisplayName;
        @BindView(R.id.tv_rank_point)
        TextView mRankPoint;
        @BindView(R.id.live_view_indicator)
        View mLiveIndicator;
        @BindView(R.id.follow_button)
        ImageView mFollowButton;
        @BindView(R.id.divider)
        View mDivider;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // Runs once per holder, so the icon reflects the formatter in place when the holder
            // was created, not when it is rebound.
            setupRankIcon();
        }

        private void bindData(TopRankDataAdapter.TopRankDetailItem topItem) {
            // Read once at bind time and used for both the rank number and the divider.
            int position = getAdapterPosition();
            topRank = topItem.getTopRank();

            // set index
            String index = String.valueOf(position + 4);
            // The shown number is position plus 4, so position 0 shows 4 and position 6 shows 10.
            mIndex.setText(index);

            // set point
            String point = NumberFormatUtils.formatIntegerNumber(topRank.getPoint());
            // The live indicator below uses INVISIBLE, not GONE, when the user is not live, so its
            // space in the row is kept.
            mRankPoint.setText(point);

            // live indicator
            mLiveIndicator.setVisibility(topRank.isLive() ? View.VISIBLE : View.INVISIBLE);

            // follow button
            mFollowButton.setOnClickListener(new InterceptedClickListener(
                    view -> onFollowTap(view)
            ));

            // The follow button's listener was just replaced with an InterceptedClickListener that
            // calls onClickFollow; this overrides the debouncing listener set by the binding
            // class.
            bindName();
            bindFollowState();
            loadAvatar();

            // Only the first row hides its divider; every other row shows it.
            if (position == 0) {
                mDivider.setVisibility(View.GONE);
            } else {
                mDivider.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Glide loads the avatar at avatarSize, shows a silver placeholder while loading and the
         * empty-avatar image on failure; RESOURCE caching keeps the decoded, resized image on
         * disk.
         */
        private void loadAvatar() {
            String avatarUrl = topRank.getAvatar();
            GlideApp.with(context)
                    .load(avatarUrl)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.color.silver)
                    .error(R.drawable.img_empty_avatar_100)
                    .override(avatarSize)
                    .into(mAvatarImageView);
        }

        /**
         * Verified users get a name built by ResourceUtils.getVerifiedName with the shared badge
         * bitmap; all others get the plain display name.
         */
        private void bindName() {
            if (topRank.isVerified()) {
                CharSequence verifiedName = ResourceUtils.getVerifiedName(
                        context, topRank.getDisplayName(), verifiedBitmap);
                mDisplayName.setText(verifiedName);
            } else {
                mDisplayName.setText(topRank.getDisplayName());
            }
        }

        /**
         * Hides the button on the viewer's own row; otherwise it shows the followed or follow icon
         * according to getIsFollow.
         */
        private void bindFollowState() {
            if (currentUser.getUserId() == topRank.getUserId()) {
                mFollowButton.setVisibility(View.GONE);
            } else {
                mFollowButton.setVisibility(View.VISIBLE);
                int resId;
                if (topRank.getIsFollow()) {
                    resId = R.drawable.ic_top_rank_followed;
                } else {
                    resId = R.drawable.ic_top_rank_follow;
                }
                mFollowButton.setImageResource(resId);
            }
        }

        /**
         * Loads the rank icon at rankIconSize into a callback target and places it at the left of
         * the point text once it arrives, which happens asynchronously.
         */
        private void setupRankIcon() {
            GlideApp.with(itemView.getContext())
                    .load(rankIconFormatter.getRankIcon())
                    .override(rankIconSize)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            mRankPoint.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);
                        }
                    });
        }

        /**
         * Bridge for the InterceptedClickListener lambda; the tapped view is ignored.
         */
        private void onFollowTap(View view) {
            onClickFollow();
        }

        /**
         * A whole-row tap reports the bound row and its current adapter position.
         */
        @Override
        public void onClick(View v) {
            actionListenerProxy.onItemClick(topRank, getAdapterPosition());
        }

        /**
         * Reached from the follow button through whichever listener was set last: the binding
         * class's or the InterceptedClickListener.
         */
        @OnClick
        public void onClickFollow() {
            actionListenerProxy.onToggleFollow(topRank, getAdapterPosition());
        }

        @OnClick
        public void onClickLiveIndicator() {
            actionListenerProxy.onIndicatorClick(topRank, getAdapterPosition());
        }
    }

    /**
     * Holder for podium entries: it shows a medal image instead of a number and has a separate
     * verified badge view. It reloads the rank icon and the current user on every bind.
     */
    protected final class TopViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        TopRank topRank;
        @BindView(R.id.index_image_view)
        ImageView mIndexImageView;
        @BindView(R.id.follow_button)
        ImageView mFollowImageView;
        @BindView(R.id.avatar)
        ImageView mAvatarImageView;
        @BindView(R.id.display_name)
        TextView mDisplayName;
        @BindView(R.id.verified_image)
        ImageView mVerifiedImageView;
        @BindView(R.id.tv_rank_point)
        TextView mRankPoint;
        @BindView(R.id.live_view_indicator)
        View mLiveIndicator;

        public TopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        private void bindData(TopRankDataAdapter.TopRankDetailItem topItem) {
            topRank = topItem.getTopRank();
            // Rank is adapter position plus one; for example, position 2 gives 3 and the
            // third-place medal.
            int position = getAdapterPosition() + 1;

            // A missing TopRank leaves topRank null and the views showing whatever the previous
            // bind set.
            if (topRank == null)
                return;

            // bind name
            mDisplayName.setText(topRank.getDisplayName());

            // show point
            String rankPoint = NumberFormatUtils.formatIntegerNumber(topRank.getPoint());
            mRankPoint.setText(rankPoint);

            mLiveIndicator.setVisibility(topRank.isLive()
                    ? View.VISIBLE
                    : View.INVISIBLE);

            // index image
            setIndexImage(position);

            bindVerified(topRank.isVerified());

            mDisplayName.setText(topRank.getDisplayName());

            // Replaces the debouncing follow listener set by the binding class with an
            // InterceptedClickListener that calls onClickFollow.
            mFollowImageView.setOnClickListener(new InterceptedClickListener(
                    view -> onFollowTap(view)
            ));

            setIndexImage(position);

            // show avatar now
            loadAvatar();

            // Asks rankIconFormatter on every bind, so a formatter set later is picked up when the
            // entry is rebound.
            setupRankIcon(rankIconFormatter.getRankIcon());

            bindFollowState();
        }

        /**
         * Same request as in ItemViewHolder, but it uses the view's context and a different
         * empty-avatar image on failure.
         */
        private void loadAvatar() {
            GlideApp.with(itemView.getContext())
                    .load(topRank.getAvatar())
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.color.silver)
                    .error(R.drawable.img_empty_avatar_200)
                    .override(avatarSize)
                    .into(mAvatarImageView);
        }

        /**
         * Reads the current user again on each bind instead of using currentUser; the viewer's own
         * entry hides the button, and any other entry shows the chart followed or follow icon.
         */
        private void bindFollowState() {
            if (UserManager.getCurrentUser().getUserId() == topRank.getUserId()) {
                mFollowImageView.setVisibility(View.GONE);
            } else {
                mFollowImageView.setVisibility(View.VISIBLE);
                int resId;
                if (topRank.getIsFollow()) {
                    resId = R.drawable.ic_chart_followed;
                } else {
                    resId = R.drawable.ic_chart_follow;
                }
                mFollowImageView.setImageResource(resId);
            }
        }

        /**
         * Ranks 1 to 3 map to their medal images; any other value falls back to the first-place
         * image.
         */
        private void setIndexImage(int position) {
            int resId;
            switch (position) {
                case 1:
                    resId = R.drawable.ic_top_rank_top1;
                    break;
                case 2:
                    resId = R.drawable.ic_top_rank_top2;
                    break;
                case 3:
                    resId = R.drawable.ic_top_rank_top3;
                    break;
                default:
                    resId = R.drawable.ic_top_rank_top1;
                    break;
            }
            mIndexImageView.setImageResource(resId);
        }

        /**
         * Same as ItemViewHolder's rank icon load, except that the resource is passed in.
         */
        private void setupRankIcon(int resource) {
            GlideApp.with(itemView.getContext())
                    .load(resource)
                    .override(rankIconSize)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource,
                                                    Transition<? super Drawable> transition) {
                            mRankPoint.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);
                        }
                    });
        }

        /**
         * Loads the badge into its own view at 9 dp on every bind and only switches visibility by
         * verified; GONE removes its space for unverified users.
         */
        private void bindVerified(boolean verified) {
            int size = AndroidUtilities.dp(9f);
            GlideApp.with(itemView.getContext())
                    .load(R.drawable.ic_verified_profile)
                    .override(size)
                    .into(mVerifiedImageView);
            mVerifiedImageView.setVisibility(verified
                    ? View.VISIBLE : View.GONE);
        }

        private void onFollowTap(View view) {
            onClickFollow();
        }

        /**
         * Reports the bound entry and its adapter position as an item click.
         */
        @Override
        public void onClick(View v) {
            actionListenerProxy.onItemClick(topRank, getAdapterPosition());
        }

        /**
         * Reached from the follow button through whichever listener was set on it last.
         */
        @OnClick
        public void onClickFollow() {
            actionListenerProxy.onToggleFollow(topRank, getAdapterPosition());
        }

        @OnClick
        public void onClickLiveIndicator() {
            actionListenerProxy.onIndicatorClick(topRank, getAdapterPosition());
        }
    }
}
