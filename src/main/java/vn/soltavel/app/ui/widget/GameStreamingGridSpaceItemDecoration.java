/*
 * Sets the spacing around each grid item in a RecyclerView from the item's adapter position and
 * column.
 */
package vn.soltavel.app.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import vn.soltavel.app.utils.AndroidUtilities;

public class GameStreamingGridSpaceItemDecoration extends RecyclerView.ItemDecoration {
	private boolean includeEdge;
	private int spacing;
	private int spanCount;
	private int edgeSpacing;

	public GameStreamingGridSpaceItemDecoration(int spanCount, int spacing, boolean includeEdge) {
		edgeSpacing = AndroidUtilities.dp(5f);
		this.spanCount = spanCount;
		this.spacing = spacing;
		this.includeEdge = includeEdge;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view);
		// item position
		int column = position % spanCount;
		// item column

		if (includeEdge) {
			// Edge mode: left grows by a fixed 5dp step per column, so in three columns the items
			// get 0, 5dp and 10dp; the first row also gets top spacing, and every item gets bottom
			// spacing.
			outRect.left = column * edgeSpacing;
			outRect.right = 0;
			if (position < spanCount) {
				// top edge
				outRect.top = spacing;
			}
			outRect.bottom = spacing;
			// item bottom
		} else {
			// Otherwise the spacing is split between neighbours: spacing 30 over 3 columns gives
			// left/right of 0/20, 10/10 and 20/0, so each gap between items totals 30, and only
			// rows after the first get top spacing.
			outRect.left = column * spacing / spanCount;
			outRect.right = spacing - (column + 1) * spacing / spanCount;
			if (position >= spanCount) {
				outRect.top = spacing;
				// item top
			}
		}
	}
}
