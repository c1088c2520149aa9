/*
 * Page counter for paged loading: page 0 means nothing has been loaded yet, page 1 is the first
 * loaded page, and next() moves forward one page at a time. The default page size is 30.
 */
package vn.soltavel.app.ui.widget;

public final class Paging extends AbstractPaging {
    private int currentPage;

    public Paging() {
        this(30);
    }

    public Paging(int pageSize) {
        this(0, pageSize);
    }

    public Paging(int currentPage, int pageSize) {
        super(pageSize);

        this.currentPage = currentPage;
    }

    @Override
    public void reset() {
        // The base class resets its own state first, then the counter goes back to before the
        // first page.
        super.reset();

        currentPage = 0;
    }

    public int getCurrent() {
        return currentPage;
    }

    public int getNext() {
        // Gives the page to request next without changing the counter; next() must be called to
        // commit it.
        return currentPage + 1;
    }

    @Override
    public boolean isBeforeFirstPage() {
        return currentPage == 0;
    }

    public boolean isFirstPage() {
        return currentPage == 1;
    }

    public void next() {
        ++currentPage;
    }
}
