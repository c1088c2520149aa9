package vn.soltavel.app.ui.main.streaming.video.cache;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * In-memory list of the feed items loaded so far, shared between a feed screen and the player
 * opened from it (the player reads the same list and index).
 */
public final class FeedCache<T extends AbstractIdentity<?>> {
    private final List<T> items = new ArrayList<>();

    public synchronized List<T> getItems() {
        return new ArrayList<>(items);
    }

    public synchronized void setItems(List<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
    }

    public synchronized void append(List<T> moreItems) {
        if (moreItems != null) {
            items.addAll(moreItems);
        }
    }

    /**
     * Null for an index outside the list.
     */
    public synchronized T get(int index) {
        if (index < 0 || index >= items.size()) {
            return null;
        }
        return items.get(index);
    }

    public synchronized void applyAll(Consumer<T> action) {
        for (T item : items) {
            action.accept(item);
        }
    }
}
