package vn.soltavel.app.ui.main.streaming.userpopup2

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import vn.soltavel.app.utils.dp

class ProfileBadgesItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val spacing = context.dp(4f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val params = view.layoutParams as RecyclerView.LayoutParams
        // The badge row is laid out in reverse, so every badge after the first keeps a gap on the
        // side facing the one before it.
        if (params.viewLayoutPosition != 0) {
            outRect.right = spacing
        }
    }
}
