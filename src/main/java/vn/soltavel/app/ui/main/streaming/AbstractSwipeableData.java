package vn.soltavel.app.ui.main.streaming;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.utils.CollectionUtils;

/**
 * Abstract implementation of data holder, which is responsible for caching list of items, which may or may not be
 * displayed by a specified view.
 */

public abstract class AbstractSwipeableData<T> implements SwipeableData<T> {

    /**
     * -1 means no item is selected; reset restores it.
     */
    protected int selectedIndex = -1;
    protected final List<T> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public List<T> getItems() {
        // Returns a copy so callers cannot change the cached items.
        return new ArrayList<>(items);
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void reset() {
        this.selectedIndex = -1;
        items.clear();
    }

    @Override
    public void set(List<T> data) {
        // Replaces the cache. Null or empty data leaves it empty, with no selection.
        reset();
        if (!CollectionUtils.isEmpty(data)) {
            items.addAll(data);
        }
    }
}
