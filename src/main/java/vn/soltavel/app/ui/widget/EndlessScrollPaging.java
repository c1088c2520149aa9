package vn.soltavel.app.ui.widget;

/**
 * State the endless-scroll listeners check before calling their PageLoader.
 */
public interface EndlessScrollPaging {

    /**
     * @return The page size you are using while paging in your data.
     */
    int getPageSize();

    /**
     * @return Whether there is more data to load.
     */
    boolean hasNext();

    boolean isBeforeFirstPage();

    /**
     * @return Whether a data fetch is in progress; no next page is requested while it is.
     */
    boolean isLoading();

    void reset();
}
