/*
 * Shows hot live streams as DiscoverHotFeedItem cells that display each stream's avatar. addAll
 * merges each newly loaded page into the existing items through
 * CollectionMergers.STREAM_FEEDS_MERGER, replaces the contents of items with the result and
 * redraws the whole list. A click passes the section item, list, entry and position to the
 * inherited streamItemHandler.
 */
package vn.soltavel.app.ui.main.discover;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.ui.widget.CollectionMergers;
import vn.soltavel.app.ui.widget.DiscoverHotFeedItem;
import vn.soltavel.app.ui.widget.DiscoverSectionAdapter;
import vn.soltavel.app.utils.CollectionUtils;

public class DiscoverHotAdapter extends DiscoverSectionAdapter<StreamData, DiscoverHotAdapter.HotLiveVH> {
    @Override
    public void addAll(List<StreamData> list) {
        // An empty page leaves items untouched and sends no change notification.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        // The merge reads this.items, so it must run before the clear below.
        List<StreamData> mergedList = CollectionMergers.STREAM_FEEDS_MERGER.merge(this.items, list);

        this.items.clear();
        this.items.addAll(mergedList);
        // A full data-change notification rather than an insert range, so wherever the merge
        // changed entries, they are redrawn.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(HotLiveVH holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public HotLiveVH onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.discover_hot_feed_item_layout, parent, false);

        return new HotLiveVH(itemView);
    }

    protected class HotLiveVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private DiscoverHotFeedItem feedItem;

        public HotLiveVH(View itemView) {
            super(itemView);
            // Accepts a layout whose root is the feed item itself or one that contains it under
            // discover_hot_feed_item.
            if (itemView instanceof DiscoverHotFeedItem) {
                this.feedItem = (DiscoverHotFeedItem) itemView;
            } else {
                this.feedItem = itemView.findViewById(R.id.discover_hot_feed_item);
            }

            itemView.setOnClickListener(this);
        }

        public void bindData(StreamData data) {
            if (data == null) {
                return;
            }

            this.feedItem.setCoverImage(data.getAvatar());
        }

        @Override
        public void onClick(View view) {
            if (streamItemHandler == null) {
                return;
            }

            // Clicks while the holder has no adapter position are dropped instead of indexing the
            // list with -1.
            int position = this.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            List<StreamData> list = getList();
            StreamData data = list.get(position);

            streamItemHandler.handle(sectionItem, list, data, position);
        }
    }
}
