/*
 * Moves through a list linearly by selected index, with no wraparound at either end, using the
 * items list and selectedIndex from AbstractSwipeableData. hasNext and hasPrevious both need at
 * least two items.
 */
package vn.soltavel.app.ui.main.streaming;

import vn.soltavel.app.utils.CollectionUtils;

public final class StraightForwardSwipeableStreamData<T> extends AbstractSwipeableData<T> {
    @Override
    public T getNext() {
        return hasNext() ? this.items.get(this.selectedIndex + 1) : null;
    }

    @Override
    public T getPrevious() {
        return hasPrevious() ? this.items.get(this.selectedIndex - 1) : null;
    }

    @Override
    public T getSelectedItem() {
        return CollectionUtils.rangeCheck(this.items, this.selectedIndex) ? this.items.get(this.selectedIndex) : null;
    }

    @Override
    public boolean hasNext() {
        return this.items.size() > 1 && CollectionUtils.rangeCheck(this.items, this.selectedIndex + 1);
    }

    @Override
    public boolean hasPrevious() {
        return this.items.size() > 1 && CollectionUtils.rangeCheck(this.items, this.selectedIndex - 1);
    }

    @Override
    public T next() {
        return hasNext() ? this.items.get(++this.selectedIndex) : null;
    }

    @Override
    public T previous() {
        return hasPrevious() ? this.items.get(--this.selectedIndex) : null;
    }

    /**
     * Example: items A, B, C with index 1; removing B leaves A, C with index 0, so next returns C.
     * Removing at index 0 leaves -1, where getSelectedItem returns null.
     */
    @Override
    public T removeSelectedItem() {
        if (CollectionUtils.rangeCheck(this.items, this.selectedIndex)) {
            T removedItem = this.items.get(this.selectedIndex);
            this.items.remove(this.selectedIndex);
            this.selectedIndex--;
            return removedItem;
        }
        else
            return null;
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        // An index that rangeCheck rejects is stored as -1, meaning nothing is selected.
        this.selectedIndex = CollectionUtils.rangeCheck(this.items, selectedIndex) ? selectedIndex : -1;
    }
}
