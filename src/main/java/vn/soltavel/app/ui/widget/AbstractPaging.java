package vn.soltavel.app.ui.widget;

/**
 * A base class for paging control, which loads data to make sure we load using after scrolling down in list.
 */
public abstract class AbstractPaging implements EndlessScrollPaging {
    /**
     * Starts true so the first page is always requested; reset() restores this value.
     */
    protected boolean moreAvailable = true;
    /**
     * Volatile so a write from one thread is visible to reads on another.
     */
    protected volatile boolean loading = false;
    protected final int pageSize;

    /**
     * Create new instance
     */
    public AbstractPaging() {
        // Default page size is 30 items.
        this(30);
    }

    /**
     * Create new instance
     * @param pageSize page size
     */
    public AbstractPaging(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    /**
     * Checks to see if more data is available.
     * @return {@code true} to load more data, {@code false} otherwise
     */
    @Override
    public boolean hasNext() {
        return moreAvailable;
    }

    /**
     * Check current loading is running.
     * @return {@code true} if that, {@code false} otherwise
     */
    @Override
    public boolean isLoading() {
        return loading;
    }

    /**
     * Reset state.
     */
    @Override
    public void reset() {
        // Only moreAvailable is restored; the loading flag keeps its current value.
        this.moreAvailable = true;
    }

    /**
     * Specify new state of moreAvailable variable.
     * @param moreAvailable {@code true} if there is more data to load, {@code false} otherwise
     */
    public void setHasNext(boolean moreAvailable) {
        this.moreAvailable = moreAvailable;
    }

    /**
     * Setting current loading state.
     * @param loading {@code true} if starting loading, {@code false} if loading finished.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
