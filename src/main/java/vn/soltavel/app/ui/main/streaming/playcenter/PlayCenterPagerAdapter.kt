/*
 * Splits the play-center list into fixed-size chunks and serves each chunk as a prebuilt grid page
 * to a view pager. setData rebuilds every page view up front. The pager then only adds and removes
 * these same views when it asks for a position.
 */
package vn.soltavel.app.ui.main.streaming.playcenter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import vn.soltavel.app.data.model.PlayCenterItemData

class PlayCenterPagerAdapter(private val context: Context, columns: Int, rows: Int) : PagerAdapter() {

    private val items = ArrayList<PlayCenterItemData>()
    /**
     * Columns and rows must be positive, because splitIntoPages divides by this size.
     */
    private val pageSize: Int = columns * rows
    private val pages = ArrayList<PlayCenterPageView>()
    private var itemClickListener: PlayCenterItemAdapter.OnItemClickListener? = null

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as PlayCenterPageView)
    }

    override fun getCount(): Int = pages.size

    /**
     * Reporting every page as gone makes the pager drop its old pages on notifyDataSetChanged and
     * show the freshly built ones.
     */
    override fun getItemPosition(o: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = pages[position]
        // Set on each instantiation, so a listener registered after the pages were built still
        // reaches them.
        view.setOnItemClickListener(itemClickListener)
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, o: Any): Boolean = view === o

    fun setData(list: List<PlayCenterItemData>?) {
        items.clear()
        pages.clear()
        if (!list.isNullOrEmpty()) {
            items.addAll(list)
            splitIntoPages()
        }
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: PlayCenterItemAdapter.OnItemClickListener) {
        itemClickListener = listener
    }

    /**
     * Example with 8 items per page and 19 items: two full pages cover 0 to 8 and 8 to 16, then
     * the remainder page holds 16 to 19. With 16 items, the loop ends with both indices clamped to
     * 16 and no remainder page is added.
     */
    private fun splitIntoPages() {
        val size = items.size
        val pageCount = size / pageSize
        val hasRemainder = (size % pageSize) != 0

        var fromIndex = 0
        var toIndex = pageSize
        var i = 0
        while (i < pageCount) {
            val sublist = items.subList(fromIndex, toIndex)
            with(PlayCenterPageView(context)) {
                setListItem(sublist)
                pages.add(this)
            }
            fromIndex = toIndex
            toIndex += pageSize
            if (fromIndex > size) {
                fromIndex = size - 1
            }
            if (toIndex > size) {
                toIndex = size
            }
            ++i
        }

        // Fewer items than one page size gives zero full pages, so this branch alone builds the
        // single page.
        if (hasRemainder) {
            val sublist = items.subList(fromIndex, items.size)
            with(PlayCenterPageView(context)) {
                setListItem(sublist)
                pages.add(this)
            }
        }
    }
}
