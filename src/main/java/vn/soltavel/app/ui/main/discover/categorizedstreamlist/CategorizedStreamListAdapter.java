/*
 * RecyclerView adapter for the stream grid. Its items list is held by the DiscoverSectionAdapter
 * base class. Each cell inflates the categorized stream item layout and binds it from StreamData,
 * using a StatusTextGetter that the activity sets per list type. Tapping a cell passes the whole
 * items list and the tapped position to PlayStreamHelper. addAll merges incoming streams into the
 * existing ones rather than simply appending them.
 */
package vn.soltavel.app.ui.main.discover.categorizedstreamlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.ui.widget.CollectionMergers;
import vn.soltavel.app.ui.widget.DiscoverCategorizedStreamItem;
import vn.soltavel.app.ui.widget.DiscoverSectionAdapter;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.PlayStreamHelper;

public class CategorizedStreamListAdapter extends DiscoverSectionAdapter<StreamData, CategorizedStreamListAdapter.CategorizedStreamListVH> {
    private StatusTextGetter statusTextGetter;

    @Override
    public void addAll(List<StreamData> streams) {
        if (CollectionUtils.isEmpty(streams)) return;
        List<StreamData> mergedList = CollectionMergers.STREAM_FEEDS_MERGER.merge(items, streams);
        items.clear();
        items.addAll(mergedList);
        notifyDataSetChanged();
    }

    public void setStatusTextGetter(StatusTextGetter statusTextGetter) {
        this.statusTextGetter = statusTextGetter;
    }

    @Override
    public void onBindViewHolder(CategorizedStreamListVH holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public CategorizedStreamListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover_categorized_stream_item_layout, parent, false);
        return new CategorizedStreamListVH(itemLayout);
    }

    /**
     * Supplies the status line for each cell. The activity returns time-ago, distance or an empty
     * string depending on the list type.
     */
    public interface StatusTextGetter {
        String getStatusText(StreamData itemData);
    }

    protected class CategorizedStreamListVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private DiscoverCategorizedStreamItem streamItemView;

        public CategorizedStreamListVH(View itemView) {
            super(itemView);
            // The inflated root may itself be the stream item view. Otherwise the item view is
            // looked up as a child by id.
            if (itemView instanceof DiscoverCategorizedStreamItem) {
                this.streamItemView = (DiscoverCategorizedStreamItem) itemView;
            } else {
                streamItemView = itemView.findViewById(R.id.discover_categorized_stream_item);
            }
            itemView.setOnClickListener(this);
        }

        public void bindData(StreamData itemData) {
            // The cover is set only for a non-null item. The status is always reset, to an empty
            // string when no getter is set, so recycled cells do not keep old text.
            if (itemData != null) {
                streamItemView.setCoverImage(itemData.getAvatar());
            }
            if (statusTextGetter != null) {
                streamItemView.setStatus(statusTextGetter.getStatusText(itemData));
            } else {
                streamItemView.setStatus("");
            }
        }

        @Override
        public void onClick(View v) {
            // The whole list and the current adapter position are passed, not just the tapped
            // item.
            PlayStreamHelper.playFromStreamData(v.getContext(), items, getAdapterPosition());
        }
    }
}
