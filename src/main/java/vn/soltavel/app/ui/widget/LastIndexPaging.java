package vn.soltavel.app.ui.widget;

public final class LastIndexPaging<T> extends AbstractPaging {
    /**
     * The id which used as reference for loading the next page after the initial one. <br/>
     * It is usually the last item id of the previous page.
     */
    private final T initialItemId;
    /**
     * The id at the last item loaded from the remote. It may be used to load the next page.
     */
    private T lastItemId;

    public LastIndexPaging(int pageSize) {
        this(pageSize, null);
    }

    public LastIndexPaging(int pageSize, T initialItemId) {
        super(pageSize);
        this.initialItemId = initialItemId;
        this.lastItemId = initialItemId;
    }

    public T getLastItemId() {
        return lastItemId;
    }

    @Override
    public boolean isBeforeFirstPage() {
        // Still before the first page while no newer id has been stored. With a null initial id,
        // that means lastItemId is also null.
        return (initialItemId == null && lastItemId == null) || (initialItemId != null && lastItemId.equals(initialItemId));
    }

    @Override
    public void reset() {
        super.reset();
        lastItemId = initialItemId;
    }

    public void setLastItemId(T lastItemId) {
        this.lastItemId = lastItemId;
    }
}
