/*
 * Adds grid spacing around RecyclerView items. First-column items get left space, last-column
 * items get right space and middle columns get both. Every item gets top space, and items in the
 * last row also get bottom space.
 */
package vn.soltavel.app.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An decorator to draw spacing of a list.
 */
public class AppListDecorator extends RecyclerView.ItemDecoration {
    private int spanCount;
	private int spacing;
	private int rowCount;

	public AppListDecorator(int spanCount, int spacing, boolean includeEdge) {
		this.spanCount = spanCount;
		this.spacing = spacing;
		rowCount = 0;
	}

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
		// Row count is the ceiling of item count over spanCount and is recomputed on every call: 7
		// items with spanCount 3 give 2 plus 1 = 3 rows, so position 6 (column 0, row 2) gets
		// left, top and bottom spacing.
		rowCount = parent.getAdapter().getItemCount() / spanCount;
		if (parent.getAdapter().getItemCount() % spanCount != 0) {
			++rowCount;
		}
        int column = position % spanCount; // item column
		int row = position / spanCount;
		if (column == 0) {
			outRect.left = spacing;
		} else if (column == spanCount - 1) {
			outRect.right = spacing;
		} else {
			outRect.left = outRect.right = spacing;
		}
		outRect.top = spacing;
		if (row == rowCount - 1) {
			outRect.bottom  = spacing;
		}
    }
}
