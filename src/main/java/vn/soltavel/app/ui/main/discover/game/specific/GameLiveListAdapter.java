/*
 * Keeps its own copy of the stream rows and renders each row into a grid cell with a cover,
 * avatar, name with an optional verified badge, title and view count. The constructor computes
 * fallback pixel sizes and the badge bitmap from app resources once, so binding rows does not
 * repeat that work. setData replaces the rows and triggers a full refresh. FeedVH turns a tap into
 * a call to the registered handler with a fresh copy of the rows and the adapter position. cleanUp
 * drops the handler and rows when the owning screen is destroyed.
 */
package vn.soltavel.app.ui.main.discover.game.specific;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.GameInfo;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.BitmapUtils;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.ResourceUtils;

public class GameLiveListAdapter extends RecyclerView.Adapter<GameLiveListAdapter.FeedVH>
{

    /**
     * Never handed out directly; getGameFeeds returns a copy.
     */
    private final List<StreamData> feeds = new ArrayList<>();

    /**
     * Fallback Glide target sizes used when the cover view has not been measured yet.
     */
    private final int coverWidth;
    private final int coverHeight;

    private final int avatarSize;
    /**
     * Decoded once at twelve dp square and shared by every row's verified name.
     */
    private final Bitmap verifiedBadge;
    @SuppressWarnings("unused")
    private final int bannerHeight;

    /**
     * Null until set and again after cleanUp; onClick checks it before use.
     */
    private StreamClickHandler clickHandler;

    /**
     * Resources come from the application context, so the adapter holds no activity reference.
     */
    public GameLiveListAdapter(GameInfo gameInfo)
    {
        // get the required resources
        final Resources resources = LiveApplication.getInstance().getApplicationContext()
                .getResources();
        verifiedBadge = BitmapUtils.decodeBitmapWithSize(resources,
                R.drawable.ic_verified_profile, AndroidUtilities.dp(12f),
                AndroidUtilities.dp(12f));
        // avatar size
        avatarSize = resources.getDimensionPixelSize(R.dimen.game_item_view_icon_size);
        // cover size base on cover height
        coverHeight = resources.getDimensionPixelSize(R.dimen.game_streaming_item_height);
        // Cover width is one and a half times the height, rounded up; a height of 101 px gives
        // 151.5, stored as 152.
        coverWidth = (int) Math.ceil(coverHeight * 1.5f);
        // header item sizes
        final int iconSize = resources.getDimensionPixelSize(R.dimen.game_feed_header_item_icon_size);
        bannerHeight = resources.getDimensionPixelSize(R.dimen.game_feed_header_item_banner_height);
        final int bannerWidth = Math.round(bannerHeight * 2.5f);
    }

    @Override
    public int getItemCount()
    {
        return feeds.size();
    }

    /**
     * Lets the activity choose between the full-screen progress layout and the swipe spinner.
     */
    public boolean isEmpty()
    {
        return feeds.isEmpty();
    }

    public void setData(List<StreamData> data)
    {
        // Clearing before adding means null or empty input leaves the adapter empty; the full
        // notify then redraws every cell.
        feeds.clear();
        if (!CollectionUtils.isEmpty(data))
            feeds.addAll(data);
        notifyDataSetChanged();
    }

    public void setItemClickHandler(StreamClickHandler clickHandler)
    {
        this.clickHandler = clickHandler;
    }

    /**
     * Clears without notifying the RecyclerView; in this code it is called only from the
     * activity's onDestroy.
     */
    public void cleanUp()
    {
        this.clickHandler = null;
        this.feeds.clear();
    }

    @Override
    public void onBindViewHolder(FeedVH holder, int position)
    {
        final StreamData data = feeds.get(position);
        // The shared badge is passed along and used only for verified streams.
        holder.bindView(data, verifiedBadge);
    }

    @Override
    public FeedVH onCreateViewHolder(ViewGroup parent, int viewType)
    {
        final Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        return new FeedVH(inflater.inflate(R.layout.game_streaming_item_view, parent, false));
    }

    public List<StreamData> getGameFeeds()
    {
        // Returns a snapshot, so a click handler's list is unaffected by later setData or cleanUp
        // calls.
        return new ArrayList<>(feeds);
    }

    public interface StreamClickHandler
    {
        void handle(List<StreamData> datas, int position);
    }

    /**
     * Inner rather than static, so it can read the adapter's rows, click handler and fallback
     * sizes.
     */
    final class FeedVH extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        @BindView(R.id.iv_cover)
        ImageView mCoverImageView;

        @BindView(R.id.iv_avatar)
        ImageView mAvatarImageView;

        @BindView(R.id.tv_display_name)
        TextView mDisplayNameTextView;

        @BindView(R.id.tv_subject)
        TextView mSubjectTextView;

        @BindView(R.id.total_views_textview)
        TextView mTotalViews;

        public FeedVH(View itemView)
        {
            super(itemView);
            // Binds the fields, then makes the whole row clickable through onClick.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        private void loadAvatar(String url)
        {
            // Width and height are zero before the first layout pass, for example on a freshly
            // inflated holder.
            int width = mAvatarImageView.getWidth();
            int height = mAvatarImageView.getHeight();
            // fall back to the default size while the view is not measured yet
            if (width == 0 || height == 0)
            {
                width = avatarSize;
                height = avatarSize;
            }
            // Decodes at the chosen size, shows silver while loading, shows the empty-avatar image
            // on failure, and skips the fade-in animation.
            GlideApp.with(itemView.getContext())
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(width, height)
                    .dontAnimate()
                    .placeholder(R.color.silver)
                    .error(R.drawable.img_empty_avatar_100)
                    .into(mAvatarImageView);
        }

        private void loadCover(String url)
        {
            int width = mCoverImageView.getWidth();
            int height = mCoverImageView.getHeight();
            // Same fallback as the avatar, but using the precomputed cover width and height.
            if (width == 0 || height == 0)
            {
                width = coverWidth;
                height = coverHeight;
            }
            // The cover uses the larger empty image as its error drawable.
            GlideApp.with(itemView.getContext())
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(width, height)
                    .dontAnimate()
                    .placeholder(R.color.silver)
                    .error(R.drawable.img_empty_avatar_200)
                    .into(mCoverImageView);
        }

        private void bindDisplayName(StreamData data, Bitmap verifiedBadge)
        {
            // bind content to the views, display name
            CharSequence displayName = data.getDisplayName();
            // Verified streams get their name rebuilt by ResourceUtils with the badge bitmap.
            if (data.isVerified())
                displayName = ResourceUtils.getVerifiedName(
                        itemView.getContext(), displayName, verifiedBadge);
            mDisplayNameTextView.setText(displayName);
        }

        public void bindView(StreamData data, Bitmap verifiedBadge)
        {
            // load image
            loadCover(data.getCaptureImage());
            loadAvatar(data.getAvatar());

            // bind display name
            bindDisplayName(data, verifiedBadge);

            // bind subject of the streaming
            mSubjectTextView.setText(data.getTitle());
            // Converted to text first, because setText(int) would treat an int as a string
            // resource id.
            mTotalViews.setText(String.valueOf(data.getView()));
        }

        @Override
        public void onClick(View v)
        {
            if (clickHandler != null)
            {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no
                // current position; only positions that CollectionUtils.rangeCheck accepts reach
                // the handler.
                int position = getAdapterPosition();
                if (CollectionUtils.rangeCheck(feeds, position))
                {
                    List<StreamData> gameFeeds = getGameFeeds();
                    clickHandler.handle(gameFeeds, position);
                }
            }
        }
    }
}
