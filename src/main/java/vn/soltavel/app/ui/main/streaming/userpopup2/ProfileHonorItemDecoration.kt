/*
 * Spaces honor icons: every item gets a small top offset, and each item after the first gets a
 * right offset.
 */
package vn.soltavel.app.ui.main.streaming.userpopup2

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import vn.soltavel.app.utils.dp

class ProfileHonorItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val horizontalSpacing = context.dp(10f)
    private val topSpacing = context.dp(3f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val params = view.layoutParams as RecyclerView.LayoutParams
        // Layout position 0 keeps a zero right offset, so the first icon sits flush.
        if (params.viewLayoutPosition != 0) {
            outRect.right = horizontalSpacing
        }
        outRect.top = topSpacing
    }
}
