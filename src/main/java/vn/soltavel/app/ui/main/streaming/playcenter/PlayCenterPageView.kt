/*
 * One pager page: a full-size grid, backed by its own item adapter, that shows a slice of items in
 * the column count from resources.
 */
package vn.soltavel.app.ui.main.streaming.playcenter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vn.soltavel.app.R
import vn.soltavel.app.data.model.PlayCenterItemData

class PlayCenterPageView(context: Context) : RecyclerView(context) {

    private val itemAdapter: PlayCenterItemAdapter = PlayCenterItemAdapter()

    init {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutManager = GridLayoutManager(context, resources.getInteger(R.integer.live_play_center_num_column))
        adapter = itemAdapter
    }

    /**
     * Forwards to the adapter, which copies the slice into its own list.
     */
    fun setListItem(data: List<PlayCenterItemData>) = itemAdapter.setData(data)

    fun setOnItemClickListener(clickListener: PlayCenterItemAdapter.OnItemClickListener?) = itemAdapter.setOnItemClickListener(clickListener)

}
