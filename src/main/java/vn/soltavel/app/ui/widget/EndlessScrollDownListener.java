package vn.soltavel.app.ui.widget;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import vn.soltavel.app.utils.Logger;

/**
 * Triggers a PageLoader from RecyclerView scroll events when the user scrolls down near the end of
 * the list. Each onScrolled goes through maybeLoadNextPage, which needs EndlessScrollPaging to
 * report more data and no load pending. shouldLoadNextPage then compares the items left after the
 * last visible one with a threshold scaled by span count. Linear, grid and staggered grid layout
 * managers are handled; any other throws.
 */
public class EndlessScrollDownListener extends RecyclerView.OnScrollListener {

    static {
        Logger.getLogger(EndlessScrollDownListener.class, false);
    }


    public interface PageLoader {
        void loadNextPage();
    }

    // The minimum amount of items to have below your current scroll position before loading more.
    private int visibleThreshold = 5;

    private final EndlessScrollPaging paging;

    private PageLoader pageLoader;

    public EndlessScrollDownListener(EndlessScrollPaging paging, RecyclerView.LayoutManager layoutManager) {
        this.paging = paging;
        // Multiplying by the span count makes the threshold count rows rather than items: 5 with 3
        // spans becomes 15.
        if (layoutManager instanceof GridLayoutManager) {
            visibleThreshold = visibleThreshold * ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            visibleThreshold = visibleThreshold * ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
    }

    /**
     * Reused across scroll callbacks and allocated on first use with the staggered manager's span
     * count.
     */
    private int[] lastPositions;

    /**
     * Returns Integer.MIN_VALUE for an empty array.
     */
    private int findMax(int[] lastPositions) {
        int max = Integer.MIN_VALUE;
        for (int value : lastPositions) {
            if (value > max)
                max = value;
        }
        return max;
    }

    private boolean shouldLoadNextPage(RecyclerView recyView, int dy) {
        RecyclerView.LayoutManager lm = recyView.getLayoutManager();
        //  check for scroll down
        boolean scrollDown = dy > 0;

        int totalItemCount = lm.getItemCount();
        int lastVisibleItemPosition;
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch too.
        if (lm instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            if (lastPositions == null)
                lastPositions = new int[((StaggeredGridLayoutManager) lm).getSpanCount()];
            ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(lastPositions);
            // Staggered columns end at different positions, so the largest last-visible position
            // across all spans is used.
            lastVisibleItemPosition = findMax(lastPositions);
        } else {
            throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
        }

        // Load next page if remain items count is not greater than @visibleThreshold
        boolean remainValid = totalItemCount - lastVisibleItemPosition > visibleThreshold;
        /**
         * Check possibility cases:
         *  1. Not remain enough items.
         *  2. Scroll down.
         */
        return !remainValid && scrollDown;
    }

    private void maybeLoadNextPage(RecyclerView recyView, int dx, int dy) {
        // The paging state is checked before any layout manager query.
        if (paging != null && paging.hasNext() && !paging.isLoading()) {
            if (shouldLoadNextPage(recyView, dy)) {
                if (pageLoader != null) {
                    pageLoader.loadNextPage();
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        maybeLoadNextPage(recyclerView, dx, dy);
    }

    public void setPageLoader(PageLoader pageLoader) {
        this.pageLoader = pageLoader;
    }

}
