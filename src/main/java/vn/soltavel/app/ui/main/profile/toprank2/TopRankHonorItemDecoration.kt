package vn.soltavel.app.ui.main.profile.toprank2

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import vn.soltavel.app.utils.dp

/**
 * Spaces the honor icons of a ranked user in their horizontal row: every icon after the first
 * gets a gap on its left.
 */
class TopRankHonorItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

  private val spacing = context.dp(4f)

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    super.getItemOffsets(outRect, view, parent, state)
    if ((view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition != 0) {
      outRect.left = spacing
    }
  }
}
