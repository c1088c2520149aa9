/*
 * Shows a user's personalized items in a RecyclerView list and tracks one selected row. setData
 * replaces the list and preselects the row whose itemId matches. Clicks go through
 * internalSelected, which redraws the old and new rows and reports the chosen itemId to
 * itemClickListener. Each ViewHolder binds by the item's concrete type: chat backgrounds draw a
 * GradientDrawable swatch, and the other types show a name, animated icon and bonus EXP label.
 * Both paths share the expiry label.
 */
package vn.soltavel.app.ui.main.streaming.equipment

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import vn.soltavel.app.R
import vn.soltavel.app.data.local.ChatUIBackground
import vn.soltavel.app.data.local.PersonalizeResource
import vn.soltavel.app.data.model.AvatarBorder
import vn.soltavel.app.data.model.ChatBackground
import vn.soltavel.app.data.model.Equipment
import vn.soltavel.app.data.model.HonorIcon
import vn.soltavel.app.data.model.UserBadge
import vn.soltavel.app.ui.widget.WrapContentDraweeView
import vn.soltavel.app.utils.AndroidUtilities
import vn.soltavel.app.utils.DateUtil
import vn.soltavel.app.utils.JsonUtils
import vn.soltavel.app.utils.ResourceUtils
import vn.soltavel.app.utils.fresco.FrescoUtils
import vn.soltavel.app.utils.inflate
import vn.soltavel.app.utils.rangeCheck

class UserEquipmentItemAdapter : RecyclerView.Adapter<UserEquipmentItemAdapter.ViewHolder>() {

    /**
     * The adapter's own copy of the data. setData clears and refills it, so later changes to the
     * caller's list are not seen.
     */
    private val items = ArrayList<PersonalizeResource>()
    /**
     * Index into items of the selected row, or -1 for none.
     */
    private var selectedPosition = -1

    /**
     * Example: with row 2 selected, a click on row 5 stores 5, rebinds rows 2 and 5 so both
     * refresh their selected state, then calls the listener with items[5].itemId. The new position
     * is stored even when rangeCheck rejects it; then only the old row is redrawn and no listener
     * is called. Clicking the selected row again rebinds it and fires the listener again.
     */
    private val internalSelected = { position: Int ->
        val oldPosition = selectedPosition
        selectedPosition = position
        if (rangeCheck(items, oldPosition)) notifyItemChanged(oldPosition)
        if (rangeCheck(items, selectedPosition)) {
            notifyItemChanged(selectedPosition)
            itemClickListener?.invoke(items[selectedPosition].itemId)
        }
    }

    /**
     * Receives the itemId of a row the user taps; setData does not call it.
     */
    var itemClickListener: ((itemId: Int) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bindData(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent.inflate(R.layout.item_user_equipment))

    /**
     * A null list leaves the adapter empty, and if no item has the given itemId, nothing is
     * selected.
     */
    fun setData(list: List<PersonalizeResource>?, itemId: Int) {
        items.clear()
        selectedPosition = -1
        if (list != null) {
            items.addAll(list)
        }

        //find selected item
        for ((index, item) in items.withIndex()) {
            // The loop does not stop at a match, so with duplicate ids the last one is selected.
            if (item.itemId == itemId) {
                selectedPosition = index
            }
        }
        // Full refresh, because both the contents and the selection may have changed.
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            itemView.setOnClickListener {
                // The position is read at click time rather than captured at bind, so it reflects
                // where this holder currently sits.
                internalSelected(absoluteAdapterPosition)
            }
        }

        // for chat background
        private fun bindChatBackground(background: ChatBackground) {

            // Starts blank. For the empty ChatBackground it is installed as-is, with no fill,
            // corners or stroke.
            val drawable = GradientDrawable()
            if (ChatBackground.empty() != background) {
                val asChatUIBackground = JsonUtils.asChatUIBackground(background.chatColor)
                // Only a Solid value sets a fill color; other ChatUIBackground kinds leave the
                // swatch unfilled.
                if (asChatUIBackground is ChatUIBackground.Solid) {
                    drawable.setColor(asChatUIBackground.color)
                }

                drawable.cornerRadius = AndroidUtilities.dp(14f).toFloat()

                val borderColor = background.chatBorderColor
                if (!borderColor.isNullOrEmpty()) {
                    // A 0.7dp stroke is added only when a border color string is present, and
                    // R.color.gift_message_color_default is passed to parseColor along with it.
                    drawable.setStroke(AndroidUtilities.dp(0.7f), ResourceUtils.parseColor(borderColor, R.color.gift_message_color_default))
                }
            }

            itemView.findViewById<View>(R.id.typeBackgroundView).apply {
                this.visibility = View.VISIBLE
                this.background = drawable
            }

            // Hides or clears the views that bindItem fills, so a recycled holder shows no
            // leftover icon, name or EXP label.
            itemView.findViewById<WrapContentDraweeView>(R.id.equipmentIcon).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.equipmentNameTv).text = null
            itemView.findViewById<TextView>(R.id.expTv).visibility = View.GONE
            bindExpireTime(background.expireAt)
        }

        /**
         * Mirror of bindChatBackground: shows the icon and hides the background swatch, so each
         * bind path sets every view it shares with the other.
         */
        private fun bindItem(name: String?, url: String?, bonusExp: Int, expireAt: Int) {
            itemView.findViewById<TextView>(R.id.equipmentNameTv).text = name

            itemView.findViewById<WrapContentDraweeView>(R.id.equipmentIcon).apply {
                this.visibility = View.VISIBLE
                FrescoUtils.playAnimationAuto(this, url)
            }

            itemView.findViewById<View>(R.id.typeBackgroundView).visibility = View.GONE
            // Example: a bonusExp of 15 shows "+15% EXP", and 0 hides the label.
            if (bonusExp != 0) {
                itemView.findViewById<TextView>(R.id.expTv).apply {
                    this.visibility = View.VISIBLE
                    text = "+$bonusExp% EXP"
                }
            } else {
                itemView.findViewById<TextView>(R.id.expTv).visibility = View.GONE
            }

            bindExpireTime(expireAt)
        }

        /**
         * expireAt is in seconds; zero or negative means no expiry label is shown.
         */
        private fun bindExpireTime(expireAt: Int) {
            if (expireAt > 0) {
                itemView.findViewById<TextView>(R.id.equipmentExpiredTxt).apply {
                    this.visibility = View.VISIBLE
                    // Multiplying by a Long keeps the milliseconds from overflowing Int, which
                    // would happen for any expireAt above 2,147,483.
                    text = DateUtil.getEquipmentItemDuration(context, expireAt * 1000L)
                }
            } else {
                itemView.findViewById<TextView>(R.id.equipmentExpiredTxt).visibility = View.GONE
            }
        }

        private fun updateSelectedState() {
            // Selection is derived by comparing this holder's position with selectedPosition, so
            // it is only current when this runs on each bind, as bindData does.
            itemView.findViewById<View>(R.id.placeHolder).isSelected = absoluteAdapterPosition == selectedPosition
            if (absoluteAdapterPosition == selectedPosition) {
                // Selecting the name is posted to the view's queue, so it takes effect after the
                // current binding pass, while deselecting is immediate.
                itemView.findViewById<TextView>(R.id.equipmentNameTv).post { itemView.findViewById<TextView>(R.id.equipmentNameTv).isSelected = true }
            } else {
                itemView.findViewById<TextView>(R.id.equipmentNameTv).isSelected = false
            }
        }

        fun bindData(equippablePersonalizeResource: PersonalizeResource) {
            // PersonalizeResource subtypes not listed below match no branch, so for them only the
            // selection state is refreshed.
            updateSelectedState()

            when (equippablePersonalizeResource) {
                is AvatarBorder -> {
                    // Each non-chat type passes its own image field as the url: largeAvatarBorder,
                    // fullHonorUrl, animationUrl or iconUrl.
                    bindItem(equippablePersonalizeResource.name,
                            equippablePersonalizeResource.largeAvatarBorder,
                            equippablePersonalizeResource.bonusExp,
                            equippablePersonalizeResource.expireAt)
                }
                is HonorIcon -> {
                    bindItem(equippablePersonalizeResource.name,
                            equippablePersonalizeResource.fullHonorUrl,
                            equippablePersonalizeResource.bonusExp,
                            equippablePersonalizeResource.expireAt)
                }
                is UserBadge -> {
                    bindItem(equippablePersonalizeResource.name,
                            equippablePersonalizeResource.animationUrl,
                            equippablePersonalizeResource.bonusExp,
                            equippablePersonalizeResource.expireAt)
                }
                is Equipment -> {
                    bindItem(equippablePersonalizeResource.name,
                            equippablePersonalizeResource.iconUrl,
                            equippablePersonalizeResource.bonusExp,
                            equippablePersonalizeResource.expireAt)
                }
                is ChatBackground -> {
                    bindChatBackground(equippablePersonalizeResource)
                }
            }

        }
    }


}
