/*
 * Shows a vertical list of streams, one row each, from a list the adapter owns. setData replaces
 * the list and refreshes everything. appendData adds a page at the end with a range insert, so
 * earlier rows keep their views. The inner ViewHolder fills each row and reads the adapter's list,
 * so a row click can start playback with the whole list and that row's position.
 */
package vn.soltavel.app.ui.main.home.following

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vn.soltavel.app.R
import vn.soltavel.app.data.model.StreamData
import vn.soltavel.app.ui.widget.CustomFontTextView
import vn.soltavel.app.ui.widget.ReminderImageItem
import vn.soltavel.app.utils.BitmapUtils
import vn.soltavel.app.utils.DateUtil
import vn.soltavel.app.utils.PlayStreamHelper
import vn.soltavel.app.utils.ResourceUtils
import vn.soltavel.app.utils.appContext
import vn.soltavel.app.utils.appResources
import vn.soltavel.app.utils.dp
import vn.soltavel.app.utils.inflate

/**
 * The adapter for the UI that only shows feed from subscribed channels.
 */
class FollowingFeedsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val streams = ArrayList<StreamData>()
    /**
     * Decoded once per adapter as a 12dp square and shared by every row that shows a verified
     * name.
     */
    private val verifiedIcon = BitmapUtils.decodeBitmapWithSize(appResources(), R.drawable.ic_verified_profile, appContext().dp(12f), appContext().dp(12f))

    /**
     * Null or empty input leaves the list empty but still triggers a full refresh.
     */
    fun setData(data: List<StreamData>?) {
        streams.clear()
        if (data != null && data.isNotEmpty()) {
            streams.addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * Null or empty input sends no notification. Example: 20 existing rows plus 10 new ones notify
     * an insert of 10 rows at position 20.
     */
    fun appendData(data: List<StreamData>?) {
        if (data != null && data.isNotEmpty()) {
            val size = streams.size
            streams.addAll(data)
            notifyItemRangeInserted(size, data.size)
        }
    }

    override fun getItemCount(): Int = streams.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.following_list_item_layout))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindView(streams[position], verifiedIcon)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Resolved once per holder and reused on each bind when a stream has no location.
         */
        private val locationPlaceholder = itemView.context.getString(R.string.location_in_space)

        fun bindView(data: StreamData, verifiedIcon: Bitmap) {
            if (data.isVerified) {
                (itemView.findViewById(R.id.tvDisplayName) as CustomFontTextView).text = ResourceUtils.getVerifiedName(itemView.context, data.displayName, verifiedIcon)
            } else {
                (itemView.findViewById(R.id.tvDisplayName) as CustomFontTextView).text = data.displayName
            }
            (itemView.findViewById(R.id.tvLiveTime) as CustomFontTextView).text = DateUtil.getTimeAgo(data.startTime, itemView.context)
            (itemView.findViewById(R.id.tvLiveTitle) as CustomFontTextView).text = data.title

            (itemView.findViewById(R.id.tvLocation) as CustomFontTextView).text = if (data.location.isNullOrEmpty()) locationPlaceholder else data.location

            (itemView.findViewById(R.id.imgAvatar) as ReminderImageItem).setCoverImage(data.avatar)
            // adapterPosition is read when the row is clicked rather than when it is bound, so it
            // follows later changes to the list.
            itemView.setOnClickListener { PlayStreamHelper.playFromStreamData(it.context, streams, adapterPosition) }
        }
    }
}
