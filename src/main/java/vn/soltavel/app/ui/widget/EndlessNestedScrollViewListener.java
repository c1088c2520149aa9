package vn.soltavel.app.ui.widget;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Calls a PageLoader when a NestedScrollView, scrolled downward, comes within offsetFromBottom
 * pixels of its content's end. It does so only while paging reports more data and no load in
 * progress.
 */
public class EndlessNestedScrollViewListener implements NestedScrollView.OnScrollChangeListener {

    /**
     * In pixels. It defaults to 0, so a load starts only once the very bottom is reached.
     */
    private int offsetFromBottom;
    private final EndlessScrollPaging paging;

    private PageLoader pageLoader;

    public interface PageLoader {
        void loadNextPage();
    }

    public EndlessNestedScrollViewListener(EndlessScrollPaging paging) {
        this.paging = paging;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (!isScrollingDown(scrollY, oldScrollY)) {
            return;
        }

        if (paging != null && paging.hasNext() && !paging.isLoading()) {
            if (pageLoader != null) {
                // The last child is taken as the content whose bottom marks the end. Example:
                // content bottom 2000, height 800 and scrollY 1150 give a diff of 50, which
                // triggers a load when the offset is 100.
                View contentView = v.getChildAt(v.getChildCount() - 1);
                int diff = (contentView.getBottom() - (v.getHeight() + scrollY));
                // if diff is zero, then the bottom has been reached
                if (diff <= offsetFromBottom) {
                    pageLoader.loadNextPage();
                }
            }
        }
    }

    private boolean isScrollingDown(int scrollY, int oldScrollY) {
        return scrollY - oldScrollY > 0;
    }

    public void setOffsetFromBottom(int offsetFromBottom) {
        this.offsetFromBottom = offsetFromBottom;
    }

    public void setPageLoader(PageLoader pageLoader) {
        this.pageLoader = pageLoader;
    }

}
