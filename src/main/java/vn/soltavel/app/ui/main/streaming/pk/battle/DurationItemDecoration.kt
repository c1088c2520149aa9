/*
 * Item decoration that gives each duration item equal left and right offsets of
 * AndroidUtilities.dp(3f), so neighbouring items sit two spacings apart. The top and bottom
 * offsets are left untouched.
 */
package vn.soltavel.app.ui.main.streaming.pk.battle

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import vn.soltavel.app.utils.AndroidUtilities

class DurationItemDecoration : RecyclerView.ItemDecoration() {

    private val spacing = AndroidUtilities.dp(3f)
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = spacing
        outRect.right = spacing
    }
}
