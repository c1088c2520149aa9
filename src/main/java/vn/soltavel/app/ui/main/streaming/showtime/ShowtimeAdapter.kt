/*
 * Renders schedule entries in a RecyclerView, each row showing a streamer's name, status, avatar
 * and follow toggle, a divider chosen by position, and a time line that is highlighted once the
 * entry's start time has passed. The adapter owns the item list and three listener slots, and each
 * ItemViewHolder keeps a back reference to it, so clicks go through the adapter's private call
 * methods to whichever listener is set. setData replaces the whole list and redraws every row.
 * notifyFollowStatus updates the model and sends the new flag as a payload, so only the follow
 * icon is rebound. A click on a row whose listener was never set does nothing.
 */
package vn.soltavel.app.ui.main.streaming.showtime

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import vn.soltavel.app.GlideApp
import vn.soltavel.app.LiveApplication
import vn.soltavel.app.R
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.model.showtime.ShowtimeTimeLine
import vn.soltavel.app.ui.widget.CircleImageView
import vn.soltavel.app.ui.widget.CustomFontTextView
import vn.soltavel.app.ui.widget.InterceptedClickListener
import vn.soltavel.app.utils.DateUtil
import vn.soltavel.app.utils.inflate
import vn.soltavel.app.utils.rangeCheck

class ShowtimeAdapter : RecyclerView.Adapter<ShowtimeAdapter.ItemViewHolder>() {


    /**
     * Uses the application context so no Activity is held; colors and avatar size are resolved
     * once here and shared by every holder.
     */
    private val context = LiveApplication.getInstance().applicationContext

    private val selectedColor = ContextCompat.getColor(context, R.color.popup_showtime_timeline_text_selected)

    private val unselectedColor = ContextCompat.getColor(context, R.color.popup_showtime_timeline_text_not_select)

    private val avatarSize = context.resources.getDimensionPixelSize(R.dimen.popup_showtime_avatar_icon_size)

    /**
     * Backing list read by getItem; changing it without a notify call leaves rows out of sync.
     */
    private val items = mutableListOf<ShowtimeTimeLine.ScheduleInfo>()

    private var followListener: OnFollowListener? = null

    private var unFollowListener: OnUnFollowListener? = null

    private var profileClickListener: OnProfileClickListener? = null

    /**
     * Copies the given elements into the adapter's own list, so later structural changes to the
     * caller's list do not show here; an empty input leaves the adapter empty.
     */
    fun setData(itemList: List<ShowtimeTimeLine.ScheduleInfo>) {
        items.clear()
        if (itemList.isNotEmpty()) {
            items += itemList
        }
        // A full refresh is needed because positions, and with them the first and last dividers,
        // may all change.
        notifyDataSetChanged()
    }

    fun setOnFollowListener(onFollowListener: OnFollowListener) {
        this.followListener = onFollowListener
    }


    fun setOnUnFollowListener(onUnFollowListener: OnUnFollowListener) {
        this.unFollowListener = onUnFollowListener
    }

    fun setOnProfileClickListener(onProfileClickListener: OnProfileClickListener) {
        this.profileClickListener = onProfileClickListener
    }

    /**
     * Returns null instead of throwing when rangeCheck rejects the position, which bind tolerates.
     */
    fun getItem(position: Int): ShowtimeTimeLine.ScheduleInfo? {
        return if (rangeCheck(items, position)) {
            items[position]
        } else null
    }


    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = parent.inflate(R.layout.layout_popup_showtime_timeline_item)
        return ItemViewHolder(this, itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * A Boolean first payload, as sent by notifyFollowStatus, only flips the follow icon and skips
     * the text rebinding and avatar reload. A non-Boolean payload is ignored entirely. An empty
     * payload list falls back to the base class, which runs the full two-argument bind.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            val status = payloads[0] as? Boolean
            if (status != null) {
                holder.bindFollowStatus(status)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }


    /**
     * One streamer can fill several schedule slots, so every matching row is updated. For example,
     * if stream 7 sits at indexes 1 and 4, a call with true sets both model flags and issues two
     * notifyItemChanged calls with true as payload.
     */
    fun notifyFollowStatus(streamId: Int, isFollowed: Boolean) {
        items.withIndex().filter {
            it.value.streamer.streamId == streamId
        }.forEach { (index, _) ->
            items[index].streamer.isFollowed = isFollowed
            notifyItemChanged(index, isFollowed)
        }
    }

    /**
     * Is -1 for an empty list, which matches no bound position.
     */
    private val lastIndex: Int
        get() = items.size - 1

    private fun callFollow(streamId: Int) {
        this.followListener?.onFollow(streamId)
    }

    private fun callUnFollow(streamId: Int) {
        this.unFollowListener?.onUnFollow(streamId)
    }

    private fun callProfileClick(streamId: Int, avatar: String) {
        this.profileClickListener?.onProfileClick(streamId, avatar)
    }

    /**
     * Reads the adapter's shared colors, avatar size and item count, and forwards clicks through
     * it.
     */
    class ItemViewHolder(private val adapter: ShowtimeAdapter, itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * Holds the item last bound; onClick ignores clicks while this is null.
         */
        private var scheduleInfo: ShowtimeTimeLine.ScheduleInfo? = null

        init {
            // The follow icon and the whole row both report to onClick, which tells them apart by
            // view id. The row's root view must carry the id mainLayout for the profile branch to
            // fire.
            itemView.findViewById<ImageView>(R.id.followImageView).setOnClickListener(InterceptedClickListener(this))
            itemView.setOnClickListener(this)
        }

        fun bind(position: Int) {
            // Dividers are set before the null check, so a row still gets its divider when getItem
            // returns null.
            showDivider(position)

            val scheduleInfo = adapter.getItem(position)
            this.scheduleInfo = scheduleInfo
            if (scheduleInfo != null) {
                val streamer = scheduleInfo.streamer
                itemView.findViewById<TextView>(R.id.username).text = streamer.displayName
                itemView.findViewById<TextView>(R.id.description).text = streamer.status
                // The icon's selected state doubles as the follow state that onClick reads to
                // choose between follow and unfollow.
                itemView.findViewById<ImageView>(R.id.followImageView).isSelected = streamer.isFollowed
                updateFollowStatus(streamer)

                // Loads the avatar scaled to avatarSize, shows a silver placeholder while loading
                // and a fallback image on failure.
                GlideApp.with(itemView.context)
                        .load(streamer.avatar)
                        .override(adapter.avatarSize)
                        .placeholder(R.color.silver)
                        .error(R.drawable.img_empty_avatar_100)
                        .into(itemView.findViewById<CircleImageView>(R.id.avatarImageView))

                bindTimeInfo(scheduleInfo.startAtTime, scheduleInfo.endAtTime)
            }
        }

        private fun updateFollowStatus(streamer: ShowtimeTimeLine.Streamer) {
            // Hides the follow toggle when the row's stream id equals the signed-in user's id.
            itemView.findViewById<ImageView>(R.id.followImageView).visibility = if (UserManager.getCurrentUser().userId == streamer.streamId) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        /**
         * Only the start time chooses the branch. Once it has passed, the row shows the "now" text
         * with the end time and is highlighted. A later start on the same day gets the "today"
         * text, and any other start gets the "tomorrow" text, both unhighlighted. For example, a
         * 20:00 start checked at 19:00 the same day takes the "today" branch.
         */
        private fun bindTimeInfo(startAtTime: Long, endAtTime: Long) {
            val context = adapter.context

            if (System.currentTimeMillis() > startAtTime) {
                val endTime = DateUtil.getPopupShowtimeTimeMillis(endAtTime)
                itemView.findViewById<TextView>(R.id.infoTimeLine).text = context.getString(R.string.popup_showtime_time_now, endTime)
                updateSelectedState(true)
            } else {
                if (DateUtil.isInSameDay(startAtTime)) {
                    val timeRange = formatTimeRange(context, startAtTime, endAtTime)
                    itemView.findViewById<TextView>(R.id.infoTimeLine).text = context.getString(R.string.popup_showtime_time_today, timeRange)
                    updateSelectedState(false)
                } else {
                    val timeRange = formatTimeRange(context, startAtTime, endAtTime)
                    itemView.findViewById<TextView>(R.id.infoTimeLine).text = context.getString(R.string.popup_showtime_time_tomorrow, timeRange)
                    updateSelectedState(false)
                }
            }
        }

        private fun updateSelectedState(isSelected: Boolean) {
            itemView.findViewById<ImageView>(R.id.iconTimeLine).isSelected = isSelected
            updateTimeTextColor(isSelected)
        }

        /**
         * The adapter's colors are already resolved color ints, so they go straight to
         * setTextColor.
         */
        private fun updateTimeTextColor(isSelected: Boolean) {
            val colorRes = if (isSelected) {
                adapter.selectedColor
            } else {
                adapter.unselectedColor
            }
            itemView.findViewById<CustomFontTextView>(R.id.infoTimeLine).setTextColor(colorRes)
        }

        private fun formatTimeRange(context: Context, startAtTime: Long, endAtTime: Long): String {
            val startTime = DateUtil.getPopupShowtimeTimeMillis(startAtTime)
            val endTime = DateUtil.getPopupShowtimeTimeMillis(endAtTime)
            return context.getString(R.string.popup_showtime_time, startTime, endTime)
        }

        /**
         * Position 0 is tested first. With a single item, position 0 is also lastIndex, so the
         * first-item branch runs and hides its divider because itemCount is 1.
         */
        private fun showDivider(position: Int) {
            when (position) {
                0 -> showFirstItemDivider()
                adapter.lastIndex -> showLastItemDivider()
                else -> showMiddleItemDivider()
            }
        }

        /**
         * Each of these methods sets all three dividers, because a recycled view may still carry
         * visibility from an earlier row.
         */
        private fun showFirstItemDivider() {
            itemView.findViewById<View>(R.id.dividerForFirstItem).visibility = if (adapter.itemCount == 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
            itemView.findViewById<View>(R.id.dividerForMiddle).visibility = View.GONE
            itemView.findViewById<View>(R.id.dividerForLast).visibility = View.GONE
        }

        private fun showLastItemDivider() {
            itemView.findViewById<View>(R.id.dividerForMiddle).visibility = View.GONE
            itemView.findViewById<View>(R.id.dividerForFirstItem).visibility = View.GONE
            itemView.findViewById<View>(R.id.dividerForLast).visibility = View.VISIBLE
        }

        private fun showMiddleItemDivider() {
            itemView.findViewById<View>(R.id.dividerForMiddle).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.dividerForFirstItem).visibility = View.GONE
            itemView.findViewById<View>(R.id.dividerForLast).visibility = View.GONE
        }


        override fun onClick(v: View?) {
            val scheduleInfo = this.scheduleInfo ?: return

            when (v?.id) {
                R.id.followImageView -> {
                    // A selected icon means the streamer is followed, so the click asks to
                    // unfollow. The icon itself is not changed here; it waits for
                    // notifyFollowStatus.
                    if (itemView.findViewById<ImageView>(R.id.followImageView).isSelected) {
                        adapter.callUnFollow(scheduleInfo.streamer.streamId)
                    } else {
                        adapter.callFollow(scheduleInfo.streamer.streamId)
                    }
                }

                R.id.mainLayout -> {
                    adapter.callProfileClick(scheduleInfo.streamer.streamId, scheduleInfo.streamer.avatar)
                }
            }
        }


        /**
         * Touches only the icon; notifyFollowStatus has already updated the model.
         */
        fun bindFollowStatus(isFollowed: Boolean) {
            itemView.findViewById<ImageView>(R.id.followImageView).isSelected = isFollowed
        }

    }

    interface OnFollowListener {

        fun onFollow(streamId: Int)
    }

    interface OnUnFollowListener {

        fun onUnFollow(streamId: Int)
    }

    interface OnProfileClickListener {

        /**
         * The avatar is nullable here, although the adapter always passes a non-null String.
         */
        fun onProfileClick(streamId: Int, avatar: String?)
    }
}
