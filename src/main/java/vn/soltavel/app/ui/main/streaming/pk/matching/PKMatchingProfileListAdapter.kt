/*
 * Shows PK matching candidates in a RecyclerView and lets the user invite one who is live. The
 * adapter owns the candidate list, filled by setData or appendData, and a separate set of invited
 * user ids. Clicking invite records the id and switches the row to the sent state. Binding reads
 * that set, so recycled rows stay correct, and notifyPKDecline removes an id and rebinds its row.
 * Avatars load through Glide at a fixed pixel size.
 */
package vn.soltavel.app.ui.main.streaming.pk.matching

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy

import vn.soltavel.app.GlideApp
import vn.soltavel.app.R
import vn.soltavel.app.data.model.DisplayUserIDFormatter
import vn.soltavel.app.data.model.PKSearchProfileInfo
import vn.soltavel.app.ui.widget.CircleImageView
import vn.soltavel.app.ui.widget.CustomFontTextView
import vn.soltavel.app.utils.appResources
import vn.soltavel.app.utils.inflate
import vn.soltavel.app.utils.rangeCheck
import vn.soltavel.app.utils.removeDuplicate
import vn.soltavel.app.utils.ResourceUtils

class PKMatchingProfileListAdapter(private val mListener: OnInvitePKClickListener) :
    RecyclerView.Adapter<PKMatchingProfileListAdapter.PKMatchingItemViewHolder>() {

    /**
     * Pixel size Glide resizes each avatar to.
     */
    private val avatarSize = appResources()
        .getDimensionPixelSize(R.dimen.pk_matching_profile_avatar_size)

    private val idFormatter = DisplayUserIDFormatter.create()

    private val items = ArrayList<PKSearchProfileInfo>()
    /**
     * Ids invited during this adapter's lifetime, kept apart from items so the mark survives
     * setData and view recycling until clearInvited or a decline removes it.
     */
    private val invitedUserIds = HashSet<Int>()

    override fun getItemCount() = items.size

    fun appendData(data: List<PKSearchProfileInfo>?) {
        if (data.isNullOrEmpty()) {
            return
        }

        // The inserted count is taken after removeDuplicate runs, e.g. 20 existing items plus 5
        // new gives notifyItemRangeInserted(20, 5).
        val start = itemCount
        items.addAll(data)
        removeDuplicate(items)
        notifyItemRangeInserted(start, itemCount - start)
    }

    fun clearInvited() = invitedUserIds.clear()

    /**
     * Linear scan that returns the first matching index, or -1 when no item has that id; callers
     * screen the result with rangeCheck.
     */
    private fun findPositionByUserId(userId: Int): Int {
        for ((index, profile) in items.withIndex()) {
            if (profile.userId == userId) {
                return index
            }
        }
        return -1
    }

    /**
     * Drops the invited mark, so the rebound row shows the invite button again if that user is
     * still live.
     */
    fun notifyPKDecline(userId: Int) {
        invitedUserIds.remove(userId)

        val position = findPositionByUserId(userId)
        if (rangeCheck(items, position)) {
            notifyItemChanged(position)
        }
    }

    override fun onBindViewHolder(holder: PKMatchingItemViewHolder, position: Int) {
        if (rangeCheck(items, position)) {
            holder.bindView(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PKMatchingItemViewHolder {
        val view = parent.inflate(R.layout.pk_search_profile_item)
        return PKMatchingItemViewHolder(view)
    }

    /**
     * Replaces the list wholesale; a null or empty argument leaves it empty and still refreshes
     * the whole view.
     */
    fun setData(data: List<PKSearchProfileInfo>?) {
        items.clear()

        if (!data.isNullOrEmpty()) {
            items.addAll(data)
            removeDuplicate(items)
        }

        notifyDataSetChanged()
    }

    inner class PKMatchingItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * Last bound profile; it stays null until bindView runs, so a click before binding does
         * nothing.
         */
        private var profile: PKSearchProfileInfo? = null

        init {
            itemView
                .findViewById<CustomFontTextView>(R.id.tvInvitePk)
                .setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            profile?.let {
                // The row switches to sent and the id is recorded before the listener runs, so a
                // rebind triggered from the listener keeps the sent state.
                showInviteSent()
                invitedUserIds.add(it.userId)
                mListener.onInvitePKClick(it)
            }
        }

        fun bindView(profile: PKSearchProfileInfo?) {
            this.profile = profile

            profile?.let {
                loadAvatar(it.avatar)
                itemView.findViewById<TextView>(R.id.tvProfileName).text = it.displayName
                itemView.findViewById<TextView>(R.id.tvUserId).text = it.getDisplayId(idFormatter)

                bindLevel(it.level)
                bindVerified(it.isVerified)

                updateInviteState(it.isLive, invitedUserIds.contains(it.userId))
            }
        }

        private fun bindLevel(level: Int) {
            itemView.findViewById<TextView>(R.id.tvProfileLevel).text = level.toString()
            itemView
                .findViewById<CustomFontTextView>(R.id.tvProfileLevel)
                .setBackgroundResource(ResourceUtils.getChatGroupLevel(level))
        }

        private fun bindVerified(verified: Boolean) {
            itemView.findViewById<ImageView>(R.id.icProfileVerified).visibility =
                if (verified) View.VISIBLE else View.GONE
        }

        private fun loadAvatar(url: String?) {
            // Clears any earlier Glide request on this recycled view first, so a slower load for a
            // previous profile cannot overwrite the default avatar.
            if (url.isNullOrEmpty()) {
                val avatarView = itemView.findViewById<CircleImageView>(R.id.imgProfileAvatar)
                GlideApp.with(itemView.context).clear(avatarView)
                avatarView.setImageResource(R.drawable.img_empty_avatar_100)
                return
            }

            // The placeholder colour shows while loading and the default avatar on failure;
            // RESOURCE caches the resized image on disk.
            GlideApp.with(itemView.context)
                .load(url)
                .override(avatarSize)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.color.silver)
                .error(R.drawable.img_empty_avatar_100)
                .into(itemView.findViewById<CircleImageView>(R.id.imgProfileAvatar))
        }

        private fun resetInviteState() {
            itemView.findViewById<TextView>(R.id.tvInvitePk).visibility = View.INVISIBLE
            itemView.findViewById<LinearLayout>(R.id.pkInviteSent).visibility = View.INVISIBLE
        }

        private fun showInviteButton() {
            itemView.findViewById<LinearLayout>(R.id.pkInviteSent).visibility = View.INVISIBLE
            itemView.findViewById<TextView>(R.id.tvInvitePk).visibility = View.VISIBLE
        }

        private fun showInviteSent() {
            itemView.findViewById<TextView>(R.id.tvInvitePk).visibility = View.INVISIBLE
            itemView.findViewById<LinearLayout>(R.id.pkInviteSent).visibility = View.VISIBLE
        }

        /**
         * Live profiles show either the invite button or the sent marker. Other profiles hide both
         * with INVISIBLE, which keeps the row's layout space.
         */
        private fun updateInviteState(isLive: Boolean, isInvited: Boolean) {
            if (isLive) {
                if (isInvited) {
                    showInviteSent()
                } else {
                    showInviteButton()
                }
            } else {
                resetInviteState()
            }
        }

    }

    /**
     * Receives the profile whose invite button was tapped.
     */
    interface OnInvitePKClickListener {
        fun onInvitePKClick(profile: PKSearchProfileInfo)
    }

}
