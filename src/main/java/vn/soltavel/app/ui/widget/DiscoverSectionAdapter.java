/*
 * Base RecyclerView adapter for discover sections. It holds an ordered item list plus the section
 * item and handler that subclasses read, and it leaves view holder creation and binding to those
 * subclasses. setData replaces the list, addAll and appendData add at the end with a range-insert
 * notification, and getList hands out a copy.
 */
package vn.soltavel.app.ui.widget;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.data.model.DiscoverItemData;
import vn.soltavel.app.ui.main.discover.DiscoverAdapter;
import vn.soltavel.app.ui.main.discover.game.Discover;
import vn.soltavel.app.utils.CollectionUtils;

public abstract class DiscoverSectionAdapter<D extends DiscoverItemData, T extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<T> {

    protected final List<D> items = new ArrayList<>();
    protected Discover.Item sectionItem;
    protected DiscoverAdapter.StreamItemHandler<D> streamItemHandler;

    public void setStreamItemHandler(DiscoverAdapter.StreamItemHandler streamItemHandler) {
        this.streamItemHandler = streamItemHandler;
    }

    public void setSectionItem(Discover.Item sectionItem) {
        this.sectionItem = sectionItem;
    }

    /**
     * A null argument empties the list; the full refresh is used because every position may have
     * changed.
     */
    public void setData(List<D> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addAll(List<D> data) {
        if (data == null) {
            return;
        }

        // The start index is read before adding: with 3 items and 2 new, this reports 2 items
        // inserted at position 3. An empty list passes through and reports a zero-length range.
        int startIndex = getItemCount();
        items.addAll(data);
        notifyItemRangeInserted(startIndex, data.size());
    }

    public void appendData(List<D> data) {
        // Unlike addAll, this also skips empty lists, so no zero-length notification is sent.
        if (CollectionUtils.isEmpty(data)) {
            return;
        }

        int startIndex = getItemCount();
        synchronized (items) {
            items.addAll(data);
        }
        notifyItemRangeInserted(startIndex, data.size());
    }

    public List<D> getList() {
        // Returns a copy, so callers can change the result without putting the list out of step
        // with the notifications already sent.
        return new ArrayList<>(items);
    }

    public D getItem(int position) {
        // Throws IndexOutOfBoundsException for positions outside 0 to size minus 1.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
