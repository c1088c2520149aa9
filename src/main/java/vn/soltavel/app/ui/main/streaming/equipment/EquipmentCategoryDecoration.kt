/*
 * Adds horizontal gaps around the items of an equipment category strip, computed per item from its
 * layout position and the adapter's count.
 */
package vn.soltavel.app.ui.main.streaming.equipment

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import vn.soltavel.app.utils.dp

class EquipmentCategoryDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val spacing = context.dp(8f)
    private val edgeSpacing = context.dp(12f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        // The strip starts and ends with the edge gap; neighbouring slots are apart by spacing.
        outRect.left = if (position != 0) spacing else edgeSpacing
        // Without an adapter the count is 0, so no item gets the right edge gap; with 5 items,
        // position 4 gets 8dp on the left and 12dp on the right.
        val itemCount = parent.adapter?.itemCount ?: 0
        if (position == itemCount - 1) outRect.right = edgeSpacing
    }
}
