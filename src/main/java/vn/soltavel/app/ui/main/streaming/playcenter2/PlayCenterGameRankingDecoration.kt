/*
 * Adds TOP_SPACING above every ranking row except the first, and BOTTOM_SPACING below the last row
 * only.
 */
package vn.soltavel.app.ui.main.streaming.playcenter2

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import vn.soltavel.app.utils.dp

class PlayCenterGameRankingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val topSpacing = context.dp(TOP_SPACING)
    private val bottomSpacing = context.dp(BOTTOM_SPACING)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        if (position != 0) outRect.top = topSpacing

        // A list with no adapter counts as 0 items, so no position equals -1 and no bottom gap is
        // added.
        val itemCount = parent.adapter?.itemCount ?: 0
        // With ten rows, row 0 gets no top gap, rows 1 to 9 get 5 dp above, and row 9 also gets 10
        // dp below.
        if (position == itemCount - 1) outRect.bottom = bottomSpacing
    }
}
