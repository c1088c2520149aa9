/*
 * Shows banner items in a RecyclerView and reports taps through a settable handler. setFeeds
 * replaces the whole list and redraws it. Each holder binds one banner's image, title and
 * description. Its click listener finds the tapped item by its current adapter position in the
 * adapter's own list.
 */
package vn.soltavel.app.ui.main.activityfeeds

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import vn.soltavel.app.GlideApp
import vn.soltavel.app.R
import vn.soltavel.app.data.model.BannerData

class ActivityFeedsAdapter: RecyclerView.Adapter<ActivityFeedsAdapter.VH>() {
    
    var itemHandler: ((BannerData) -> Unit)? = null

    /**
     * One fixed lambda is handed to every holder. It reads itemHandler at click time, so a handler
     * set after the holders exist still takes effect.
     */
    private val itemClickListener: ((BannerData) -> Unit) = { data ->
        itemHandler?.invoke(data)
    }

    private val feeds = ArrayList<BannerData>()

    override fun getItemCount(): Int = feeds.size

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * seen; null just empties the adapter.
     */
    fun setFeeds(list: List<BannerData>?) {
        feeds.clear()
        list?.let {
            feeds.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(hodler: ActivityFeedsAdapter.VH, position: Int) {
        hodler.bind(feeds[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityFeedsAdapter.VH {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_activity_feed, parent, false)

        return VH(view, itemClickListener, this)
    }

    class VH(itemView: View, itemClickListener: ((BannerData) -> Unit)?, adapter: ActivityFeedsAdapter): RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // NO_POSITION means the holder has no current place in the data, so such taps are
                // ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    itemClickListener?.invoke(adapter.feeds[position])
                }
            }
        }

        fun bind(data: BannerData?) {
            data?.let {
                GlideApp.with(itemView.context)
                        .load(data.activityBannerUrl)
                        .into(itemView.findViewById<ImageView>(R.id.iv_activity_banner))

                itemView.findViewById<TextView>(R.id.tv_activity_title)
                        .run {
                            // An empty or null text hides the view, so it takes no space in the
                            // item.
                            visibility = if (TextUtils.isEmpty(data.title)) View.GONE else View.VISIBLE
                            text = data.title
                        }

                itemView.findViewById<TextView>(R.id.tv_activity_description)
                        .run {
                            visibility = if (TextUtils.isEmpty(data.activityDescription)) View.GONE else View.VISIBLE
                            text = data.activityDescription
                        }
            }
        }
    }
}
