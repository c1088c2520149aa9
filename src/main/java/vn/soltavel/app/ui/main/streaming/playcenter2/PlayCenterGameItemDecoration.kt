/*
 * Spaces game items along a row. The first item gets EDGE_SPACE on its left and every other item
 * gets MIDDLE_SPACE. Only the last item gets EDGE_SPACE on its right.
 */
package vn.soltavel.app.ui.main.streaming.playcenter2

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import vn.soltavel.app.utils.dp

class PlayCenterGameItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val spacing = context.dp(MIDDLE_SPACE)
    private val edgeSpacing = context.dp(EDGE_SPACE)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        outRect.left = if (position != 0) spacing else edgeSpacing

        val itemCount = parent.adapter?.itemCount ?: 0
        // With three items, positions 0, 1 and 2 get left offsets of 15, 25 and 25 dp, and only
        // position 2 gets 15 dp on the right; a single item gets both edges.
        if (position == itemCount - 1) outRect.right = edgeSpacing
    }
}
