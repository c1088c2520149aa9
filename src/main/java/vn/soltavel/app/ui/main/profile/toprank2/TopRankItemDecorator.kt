/*
 * Adds 20dp vertical gaps to a list: above every item except the first, and below the last item
 * only.
 */
package vn.soltavel.app.ui.main.profile.toprank2

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import vn.soltavel.app.utils.dp

class TopRankItemDecorator(context: Context) : RecyclerView.ItemDecoration() {

  private val spacing = context.dp(20f)

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {

    super.getItemOffsets(outRect, view, parent, state)

    val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition

    if (position != 0) {
      outRect.top = spacing
    }

    // With five items, positions 1 to 4 get top space and position 4 also gets bottom space. With
    // no adapter, bottomIndex is -1 and no position matches.
    val bottomIndex = (parent.adapter?.itemCount ?: 0) - 1

    if (position == bottomIndex) {
      outRect.bottom = spacing
    }
  }
}
