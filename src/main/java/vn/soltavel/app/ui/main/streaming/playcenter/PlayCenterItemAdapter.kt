/*
 * Binds play-center items to grid cells, each showing a title and an icon loaded with Glide, and
 * reports taps to one listener. Data arrives through setData, which replaces the whole list. Each
 * holder remembers the item it last bound, so its single click handler, set once when the holder
 * is created, reports whichever item the cell currently shows.
 */
package vn.soltavel.app.ui.main.streaming.playcenter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.android.synthetic.main.live_play_center_page_item.view.*
import vn.soltavel.app.GlideApp
import vn.soltavel.app.R
import vn.soltavel.app.data.model.PlayCenterItemData
import vn.soltavel.app.utils.appResources
import vn.soltavel.app.utils.inflate

class PlayCenterItemAdapter : RecyclerView.Adapter<PlayCenterItemAdapter.PlayCenterItemHolder>() {

    interface OnItemClickListener {
        fun onItemClickListener(itemData: PlayCenterItemData)
    }

    private val items = ArrayList<PlayCenterItemData>()
    /**
     * Read once when the adapter is built; every icon is requested at this pixel size.
     */
    private val imageSize = appResources().getDimensionPixelSize(R.dimen.live_play_center_item_image_size)
    private var clickListener: OnItemClickListener? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PlayCenterItemHolder, position: Int) = holder.bindView(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayCenterItemHolder =
        PlayCenterItemHolder(parent.inflate(R.layout.live_play_center_page_item))

    /**
     * Null or empty input leaves the adapter empty, and the full refresh redraws all cells either
     * way.
     */
    fun setData(list: List<PlayCenterItemData>?) {
        items.clear()
        if (!list.isNullOrEmpty()) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        clickListener = listener
    }

    inner class PlayCenterItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var item: PlayCenterItemData? = null

        init {
            // Registered once per holder. The item is read when the tap happens, so rebinding to
            // another position needs no new listener, and taps before any bind are ignored.
            itemView.setOnClickListener {
                if (item != null) {
                    clickListener?.onItemClickListener(item!!)
                }
            }
        }

        fun bindView(itemData: PlayCenterItemData?) {
            item = itemData
            if (itemData != null) {
                itemView.itemTitle.text = itemData.title
                // RESOURCE caches the decoded, resized image on disk. The silver placeholder shows
                // while loading, and the empty-avatar drawable shows on failure.
                GlideApp.with(itemView.context)
                    .load(itemData.icon)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.color.silver)
                    .error(R.drawable.img_empty_avatar_200)
                    .override(imageSize)
                    .into(itemView.itemIcon)
            }
        }
    }
}
