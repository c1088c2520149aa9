/*
 * Keeps a list of items with one selected index and steps through it circularly, wrapping from
 * last to first and from first to last; an index of -1 means nothing is selected. set replaces the
 * whole list and clears the selection, so setSelectedIndex must follow before navigation returns
 * items.
 */
package vn.soltavel.app.ui.main.streaming;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.utils.CollectionUtils;

@Deprecated
public class SwitchStreamData<T> {
    private final List<T> items = new ArrayList<T>();
    private int selectedIndex = -1;
    
    public int getItemCount() {
        return items.size();
    }
    
    public List<T> getItems() {
        // Returns a copy, so callers can't modify the internal list.
        return new ArrayList<T>(items);
    }
    
    public T getNext() {
        if (CollectionUtils.rangeCheck(items, selectedIndex)) {
            // Wraps around: with 3 items and index 2, the next index is (2+1)%3 = 0.
            final int nextIndex = (selectedIndex + 1) % items.size();
            return items.get(nextIndex);
        } else {
            return null;
        }
    }
    
    public T getPrevious() {
        if (CollectionUtils.rangeCheck(items, selectedIndex)) {
            // Index 0 maps to size, so item size-1 is returned. With 3 items, index 0 gives item 2
            // and index 2 gives item 1.
            final int prevIndex = selectedIndex <= 0 ? items.size() : selectedIndex;
            return items.get(prevIndex - 1);
        } else {
            return null;
        }
    }
    
    public int getSelectedIndex() {
        return selectedIndex;
    }
    
    public T getSelectedItem() {
        return CollectionUtils.rangeCheck(items, selectedIndex) ? items
                .get(selectedIndex) : null;
    }
    
    public T next() {
        if (CollectionUtils.rangeCheck(items, selectedIndex)) {
            selectedIndex = (selectedIndex + 1) % items.size();
            return items.get(selectedIndex);
        } else {
            return null;
        }
    }
    
    public T removeSelectedItem() {
        if (CollectionUtils.rangeCheck(items, selectedIndex)) {
            // The post-decrement leaves the selection on the item before the removed one: removing
            // index 2 leaves 1, and removing index 0 leaves -1.
            final T item = items.remove(selectedIndex--);
            return item;
        } else {
            return null;
        }
    }
    
    public void reset() {
        selectedIndex = -1;
        items.clear();
    }
    
    public void set(List<T> items) {
        reset();
        if (!CollectionUtils.isEmpty(items)) {
            this.items.addAll(items);
        }
    }
    
    public void setSelectedIndex(int selectedIndex) {
        // Out-of-range values become -1 rather than being clamped.
        this.selectedIndex = CollectionUtils.rangeCheck(items, selectedIndex) ? selectedIndex : -1;
    }
}
