/*
 * Scrolls a RecyclerView back to its first item only when that item is not already fully visible,
 * deferring the smooth scroll to the view's message queue.
 */
package vn.soltavel.app.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewUtils {

    private RecyclerViewUtils() {
    }

    private static void smoothScrollToTop(RecyclerView recyclerView) {
        recyclerView.smoothScrollToPosition(0);
    }

    public static void scrollToTop(RecyclerView recyclerView) {
        if (recyclerView == null) return;

        // Requires a LinearLayoutManager or a subclass; any other manager makes this cast throw.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Returns RecyclerView.NO_POSITION (-1) when no item is fully visible, which also counts
        // as "not at top" and triggers the scroll.
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();

        if (position != 0) {
            // Posting runs the scroll after pending layout work, so it still works when called
            // right after an adapter update.
            recyclerView.post(() -> smoothScrollToTop(recyclerView));
        }
    }

}
