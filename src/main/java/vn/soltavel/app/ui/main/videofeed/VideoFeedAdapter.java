/*
 * Displays video feed items in a RecyclerView from a list the adapter owns. setData replaces that
 * list and appendData extends it, and each change is followed by the matching notify call so the
 * view refreshes. Each row is inflated from one layout. Its holder copies the feed's thumbnail,
 * name, avatar, view count and title into a VideoFeedLayout, together with the adapter-wide
 * shouldShowUserInfo flag. A click is mapped back to the feed at the holder's current adapter
 * position and passed to the listener, which cleanUp drops.
 */
package vn.soltavel.app.ui.main.videofeed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.videofeed.VideoFeed;
import vn.soltavel.app.ui.widget.VideoFeedLayout;

public final class VideoFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list whose indexes are the adapter positions; getItemCount reports its size.
     */
    private final List<VideoFeed> feeds = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    /**
     * Applied to every bound row; it stays true until setShouldShowUserInfo changes it.
     */
    private boolean shouldShowUserInfo = true;

    public VideoFeedAdapter() {
    }

    /**
     * Returns null instead of throwing for a position outside 0..size-1, such as -1
     * (RecyclerView.NO_POSITION).
     */
    private VideoFeed getFeed(int position) {
        return isValidPosition(position) ? feeds.get(position) : null;
    }

    private boolean isValidPosition(int position) {
        return position >= 0 && position < getItemCount();
    }

    /**
     * The insert position is read before addAll. Appending 3 items to a list of 5 therefore
     * notifies a range that starts at 5 with a count of 3. A null list throws at addAll.
     */
    public void appendData(List<VideoFeed> newData) {
        int position = getItemCount();
        feeds.addAll(newData);
        notifyItemRangeInserted(position, newData.size());
    }

    /**
     * Only the listener is cleared, so later clicks stop at the null check in onClick.
     */
    public void cleanUp() {
        itemClickListener = null;
    }

    @Override
    public int getItemCount() {
        return feeds.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoFeed feed = getFeed(position);

        if (feed != null) {
            ((VideoFeedViewHolder) holder).bind(feed);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_feed_item_layout, parent, false);

        return new VideoFeedViewHolder(view);
    }

    public void setData(List<VideoFeed> data) {
        feeds.clear();

        // A null list leaves the adapter empty instead of failing.
        if (data != null) {
            feeds.addAll(data);
        }

        notifyDataSetChanged();
    }

    public void setOnClickItemListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setShouldShowUserInfo(boolean shouldShow) {
        shouldShowUserInfo = shouldShow;
        // Rebinds every row so rows already on screen pick up the new flag.
        notifyDataSetChanged();
    }

    private final class VideoFeedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private VideoFeedLayout videoFeedLayout;

        public VideoFeedViewHolder(View itemView) {
            super(itemView);

            // The layout is accepted either as the inflated root or as a child with id
            // video_feed_layout.
            if (itemView instanceof VideoFeedLayout) {
                videoFeedLayout = (VideoFeedLayout) itemView;
            } else {
                videoFeedLayout = itemView.findViewById(R.id.video_feed_layout);
            }

            itemView.setOnClickListener(this);
        }

        public void bind(VideoFeed feed) {
            if (feed != null) {
                videoFeedLayout.setThumbnail(feed.getThumbnail());
                videoFeedLayout.setDisplayName(feed.getProfileDisplayName());
                videoFeedLayout.setSmallAvatar(feed.getSmallProfileAvatar());
                videoFeedLayout.setViewCount(feed.getViewCount());
                videoFeedLayout.setTitle(feed.getTitle());
                videoFeedLayout.setShouldShowUserInfo(shouldShowUserInfo);
            }
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                int position = getAdapterPosition();

                // getAdapterPosition() may return NO_POSITION, check if position is valid first
                if (isValidPosition(position)) {
                    itemClickListener.onItemSelected(getFeed(position), position);
                }
            }
        }
    }

    public interface OnItemClickListener {
        void onItemSelected(VideoFeed feed, int position);
    }
}
