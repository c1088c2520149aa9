/*
 * Adds vertical spacing to the gift grid: the first row gets a top inset, every row a bottom gap,
 * and the last row a larger bottom inset to keep it clear of the bottom edge.
 */
package vn.soltavel.app.ui.main.streaming.giftstore2

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import vn.soltavel.app.utils.dp

class GiftItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val lastRowBottomOffset = context.dp(52f)
    private val topOffset = context.dp(13f)
    private val spacing = context.dp(10f)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val postion = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        // Layout managers other than a grid treat all items as one row.
        val spanCount = if (parent.layoutManager is GridLayoutManager)
            (parent.layoutManager as GridLayoutManager).spanCount else itemCount
        // Row count is itemCount divided by spanCount, rounded up: 10 items over 4 spans gives
        // 2.5, so 3 rows.
        val linesCount = Math.ceil((itemCount * 1f / spanCount).toDouble()).toFloat().roundToInt()

        // With 4 spans, positions 0–3 are row 0 and get a 13dp top. Positions 8 and 9 are row 2,
        // the last row, so they get 52dp at the bottom. Left and right insets are never changed.
        val row = postion / spanCount

        if (row == 0) {
            outRect.top = topOffset
        }
        // The last row gets a larger bottom offset than the others
        outRect.bottom = if (row == linesCount - 1) lastRowBottomOffset else spacing
    }
}
