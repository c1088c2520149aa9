/*
 * Keeps a circular cursor over the inherited items list through the shared selectedIndex field.
 * The peek methods read neighbours without moving, the move methods update selectedIndex, and both
 * wrap past either end. Every method first checks the index with CollectionUtils.rangeCheck, so a
 * rejected index makes the item methods return null and the has methods return false.
 */
package vn.soltavel.app.ui.main.streaming;

import vn.soltavel.app.utils.CollectionUtils;

public final class CircularSwipeableStreamData<T> extends AbstractSwipeableData<T>
{
    @Override
    public T getNext()
    {
        T ret = null;

        if (CollectionUtils.rangeCheck(items, selectedIndex))
        {
            // Wraps forward: with 3 items and index 2, (2 + 1) % 3 = 0, so the first item follows
            // the last.
            int nextIdx = (selectedIndex + 1) % items.size();
            ret = items.get(nextIdx);
        }

        return ret;
    }

    @Override
    public T getPrevious()
    {
        T pre = null;

        if (CollectionUtils.rangeCheck(items, selectedIndex))
        {
            int preIdx = selectedIndex;
            // At index 0, preIdx is set to size so that the decrement below lands on the last
            // item: with 4 items, 0 becomes 4 and then 3.
            if (preIdx <= 0)
            {
                preIdx = items.size();
            }
            preIdx--;
            pre = items.get(preIdx);
        }

        return pre;
    }

    @Override
    public T getSelectedItem()
    {
        T ret = null;

        if (CollectionUtils.rangeCheck(items, selectedIndex))
        {
            ret = items.get(selectedIndex);
        }

        return ret;
    }

    @Override
    public boolean hasNext()
    {
        // A single item has no distinct neighbour, so this is false even though getNext would
        // return that same item.
        return items.size() > 1 && CollectionUtils.rangeCheck(items, selectedIndex);
    }

    @Override
    public boolean hasPrevious()
    {
        return items.size() > 1 && CollectionUtils.rangeCheck(items, selectedIndex);
    }

    @Override
    public T next()
    {
        T ret = null;

        if (CollectionUtils.rangeCheck(items, selectedIndex))
        {
            selectedIndex = (selectedIndex + 1) % items.size();
            ret = items.get(selectedIndex);
        }

        return ret;
    }

    @Override
    public T previous()
    {
        T pre = null;

        // Because this goes through hasPrevious, a one-item list returns null and leaves the index
        // unchanged, whereas next() returns the same item.
        if (hasPrevious())
        {
            int preIdx = selectedIndex;
            if (preIdx <= 0)
            {
                preIdx = items.size();
            }
            preIdx--;
            pre = items.get(preIdx);
            selectedIndex = preIdx;
        }

        return pre;
    }

    @Override
    public T removeSelectedItem()
    {
        T ret = null;

        if (CollectionUtils.rangeCheck(items, selectedIndex))
        {
            // Removing the only remaining item leaves size 0, so the index below becomes -1.
            ret = items.remove(selectedIndex);
            // Step back so next() returns the item that moved into the removed slot; removing
            // index 0 wraps to the last item.
            selectedIndex = selectedIndex > 0 ? selectedIndex - 1 : items.size() - 1;
        }

        return ret;
    }

    @Override
    public void setSelectedIndex(int selected)
    {
        // An index that fails rangeCheck is stored as -1, so later calls take their null or false
        // branch.
        selectedIndex = !CollectionUtils.rangeCheck(items, selected) ? -1 : selected;
    }
}
