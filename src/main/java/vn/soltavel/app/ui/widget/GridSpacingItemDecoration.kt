/*
 * Gives grid items offsets by column so that every column gets the same total spacing, optionally
 * with an outer border. A fixed count of leading adapter positions, treated as headers, get zero
 * offsets. When includeEdge is false, only the gaps between items are filled.
 */
package vn.soltavel.app.ui.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean, private val headerCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) - headerCount // item position
        if (position >= 0) {
            val column = position % spanCount // item column
            if (includeEdge) {
                // Each item's left plus right always totals spacing. With spanCount 3 and spacing
                // 30, column 0 gets 30/10, column 1 gets 20/20 and column 2 gets 10/30, so each
                // inner gap is 10 + 20 = 30.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
                if (position < spanCount) { // top edge
                    outRect.top = spacing
                }
                outRect.bottom = spacing // item bottom
            } else {
                // Each item's sides total spacing minus spacing / spanCount. With spanCount 3 and
                // spacing 30, columns get 0/20, 10/10 and 20/0, so the outer sides are 0 and each
                // inner gap is 20 + 10 = 30.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (position >= spanCount) {
                    outRect.top = spacing // item top
                }
            }
        } else {
            // Header rows, and views whose adapter position is unknown (NO_POSITION minus
            // headerCount is negative), get no spacing at all.
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
        }
    }

}
