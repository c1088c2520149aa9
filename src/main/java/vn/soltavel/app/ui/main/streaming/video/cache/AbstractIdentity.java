package vn.soltavel.app.ui.main.streaming.video.cache;

/**
 * Base of items kept in a FeedCache: an item is known by its id.
 */
public abstract class AbstractIdentity<T> {
    protected T id;

    public T getId() {
        return id;
    }

    public AbstractIdentity<T> setId(T id) {
        this.id = id;
        return this;
    }
}
