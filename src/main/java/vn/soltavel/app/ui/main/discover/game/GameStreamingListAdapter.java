/*
 * Shows live game streams as rows with a cover image, streamer avatar, display name, title and
 * view count. setData copies a list of StreamData and refreshes all rows. Each holder loads the
 * two images through Glide, falling back to sizes computed once in the constructor. A click passes
 * a snapshot of the whole list and the tapped position to the StreamItemHandler.
 */
package vn.soltavel.app.ui.main.discover.game;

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
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.BitmapUtils;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.ResourceUtils;

public final class GameStreamingListAdapter extends RecyclerView.Adapter<GameStreamingListAdapter.VH> {

    /**
     * Adapter-owned backing list, replaced only through setData and read by binding and getFeeds.
     */
    private final List<StreamData> streams = new ArrayList<>();
    private final int avatarSize;
    private final int coverWidth;
    private final int coverHeight;
    /**
     * May be null. Clicks are then ignored.
     */
    private GamesDiscoverAdapter.StreamItemHandler itemClickHandler;
    /**
     * Decoded once at 12dp by 12dp and shared by every row whose streamer is verified.
     */
    private final Bitmap verifiedBadge;

    public GameStreamingListAdapter() {
        Resources resources = LiveApplication.getInstance().getApplicationContext().getResources();
        avatarSize = resources.getDimensionPixelSize(R.dimen.game_item_view_icon_size);
        coverHeight = resources.getDimensionPixelSize(R.dimen.game_streaming_item_height);
        // Cover fallback uses a 3:2 ratio rounded up. For example, a 101px height gives 101 × 1.5
        // = 151.5, which rounds to 152px wide.
        coverWidth = (int) Math.ceil(coverHeight * 1.5f);

        verifiedBadge = BitmapUtils.decodeBitmapWithSize(resources, 
                                                         R.drawable.ic_verified_profile,
                                                         AndroidUtilities.dp(12.0f),
                                                         AndroidUtilities.dp(12.0f));
    }

    /**
     * Returns a copy, so a click handler that keeps or changes the list doesn't alter the
     * adapter's data.
     */
    public List<StreamData> getFeeds() {
        return new ArrayList<>(streams);
    }

    @Override
    public int getItemCount() {
        return streams.size();
    }

    /**
     * A null or empty list clears all rows. Otherwise the elements are copied in and every row is
     * redrawn.
     */
    public void setData(List<StreamData> data) {
        streams.clear();
        if (!CollectionUtils.isEmpty(data)) {

            streams.addAll(data);

        }
        notifyDataSetChanged();
    }

    public void setItemClickHandler(GamesDiscoverAdapter.StreamItemHandler itemClickHandler) {
        this.itemClickHandler = itemClickHandler;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Passes the adapter's shared badge into each bind instead of decoding it per row.
        holder.bindView(streams.get(position), verifiedBadge);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.game_streaming_item_view, parent, false));
    }

    public final class VH extends RecyclerView.ViewHolder implements View.OnClickListener {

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

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        private void loadAvatar(String url) {
            int width = mAvatarImageView.getWidth();
            int height = mAvatarImageView.getHeight();

            // An unmeasured view, with width or height 0, loads at avatarSize square so the
            // override is never zero.
            if (width == 0 || height == 0) {
                width = avatarSize;
                height = avatarSize;
            }

            GlideApp.with(itemView.getContext()).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(width, height)
                    .dontAnimate()
                    .placeholder(R.color.silver)
                    .error(R.drawable.img_empty_avatar_100)
                    .into(mAvatarImageView);
        }

        private void loadCover(String url) {
            int width = mCoverImageView.getWidth();
            int height = mCoverImageView.getHeight();

            // Before layout the cover falls back to the precomputed 3:2 size rather than the
            // view's zero dimensions.
            if (width == 0 || height == 0) {
                width = coverWidth;
                height = coverHeight;
            }

            // Uses a larger error drawable than the avatar, img_empty_avatar_200, for the bigger
            // cover image.
            GlideApp.with(itemView.getContext()).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(width, height)
                    .dontAnimate()
                    .placeholder(R.color.silver)
                    .error(R.drawable.img_empty_avatar_200)
                    .into(mCoverImageView);
        }

        private void bindDisplayName(StreamData item, Bitmap verifiedBadge) {
            final CharSequence displayName = item.getDisplayName();
            final CharSequence name;
            // Verified streamers get their name run through ResourceUtils.getVerifiedName with the
            // badge bitmap. Others show the display name unchanged.
            if (item.isVerified()) {
                name = ResourceUtils.getVerifiedName(itemView.getContext(), displayName, verifiedBadge);
            } else {
                name = displayName;
            }
            mDisplayNameTextView.setText(name);
        }

        public void bindView(StreamData item, Bitmap verifiedBadge) {

            String cover = item.getCaptureImage();
            loadCover(cover);

            String avatar = item.getAvatar();
            loadAvatar(avatar);

            bindDisplayName(item, verifiedBadge);
            mSubjectTextView.setText(item.getTitle());

            // String.valueOf turns the count into text. Passing an int straight to setText would
            // be read as a string resource id.
            mTotalViews.setText(String.valueOf(item.getView()));
        }

        @Override
        public void onClick(View v) {
            if (itemClickHandler != null) {

                // position is RecyclerView.NO_POSITION (-1) if the holder has no current position.
                // It is passed through together with a fresh copy of the list.
                final int position = getAdapterPosition();
                itemClickHandler.handle(getFeeds(), position);

            }
        }
    }
}
