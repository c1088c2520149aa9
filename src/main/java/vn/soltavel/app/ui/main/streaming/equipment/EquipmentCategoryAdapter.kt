/*
 * Lists equipment categories, one row each, showing the category name and the item selected in it.
 * setData replaces the rows and redraws them all. Binding picks a form per item type: avatar
 * borders, honor icons, badges and plain equipment share one icon, name and EXP form, while a chat
 * background is drawn as a rounded colored shape. Tapping a row passes its category to
 * clickListener.
 */
package vn.soltavel.app.ui.main.streaming.equipment

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import vn.soltavel.app.R
import vn.soltavel.app.data.local.ChatUIBackground
import vn.soltavel.app.data.model.AvatarBorder
import vn.soltavel.app.data.model.ChatBackground
import vn.soltavel.app.data.model.Equipment
import vn.soltavel.app.data.model.EquipmentCategoryInfo
import vn.soltavel.app.data.model.HonorIcon
import vn.soltavel.app.data.model.UserBadge
import vn.soltavel.app.ui.widget.WrapContentDraweeView
import vn.soltavel.app.utils.AndroidUtilities
import vn.soltavel.app.utils.JsonUtils
import vn.soltavel.app.utils.ResourceUtils
import vn.soltavel.app.utils.fresco.FrescoUtils
import vn.soltavel.app.utils.inflate

class EquipmentCategoryAdapter : RecyclerView.Adapter<EquipmentCategoryAdapter.GameInfoViewHolder>() {
    /**
     * Owned by the adapter. setData clears it and copies the new items in, so later changes to the
     * caller's list do not alter the rows.
     */
    private val categories = ArrayList<EquipmentCategoryInfo>()
    /**
     * When null, row taps do nothing.
     */
    var clickListener: ((EquipmentCategoryInfo) -> Unit)? = null

    override fun getItemCount(): Int = categories.size

    fun setData(list: List<EquipmentCategoryInfo>?) {
        categories.clear()
        // A null or empty list leaves zero rows.
        if (!list.isNullOrEmpty()) {
            categories.addAll(list)
        }

        // The whole list may differ, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: GameInfoViewHolder, position: Int) {
        holder.bindView(categories[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameInfoViewHolder {
        val inflater = parent.inflate(R.layout.item_equipment_category, false)
        return GameInfoViewHolder(inflater)
    }

    inner class GameInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                // The position is read at tap time rather than at bind time. NO_POSITION, seen
                // while an update is pending, is ignored, so the lookup never goes out of range.
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    clickListener?.invoke(categories[position])
                }
            }
        }

        private fun bindChatBackground(
            background: ChatBackground
        ) {
            val drawable = GradientDrawable()
            // A background equal to ChatBackground.empty() keeps a bare drawable with no fill,
            // corners or stroke.
            val isEmpty = ChatBackground.empty() == background
            if (!isEmpty) {
                // Only a Solid result sets the fill. Other ChatUIBackground kinds leave the shape
                // unfilled but still rounded.
                val background1 = JsonUtils.asChatUIBackground(background.chatColor)
                if (background1 is ChatUIBackground.Solid) {
                    drawable.setColor(background1.color)
                }
                // Corners are 14 dp, converted to pixels for this screen.
                drawable.cornerRadius = AndroidUtilities.dp(14f).toFloat()
                // A stroke is drawn only when the border color is non-null and non-empty.
                // parseColor is also given a default color resource.
                background.chatBorderColor?.apply {
                    if (isNotEmpty()) {
                        drawable.setStroke(
                            AndroidUtilities.dp(.7f),
                            ResourceUtils.parseColor(this, R.color.gift_message_color_default)
                        )
                    }
                }
            }

            // Background rows show only this shape. The info group that showEquipmentInfo just
            // made visible is hidden again below, along with the EXP label.
            itemView.findViewById<View>(R.id.typeBackgroundView).apply {
                isVisible = true
                this.background = drawable
            }
            itemView.findViewById<Group>(R.id.equipmentInfo).isGone = true
            itemView.findViewById<TextView>(R.id.expTv).isGone = true
        }

        private fun bindEquipment(
            name: String,
            iconUrl: String,
            bonusExp: Int
        ) {
            itemView.findViewById<TextView>(R.id.equipmentNameTxt).text = name

            itemView.findViewById<WrapContentDraweeView>(R.id.equipmentIcon).apply {
                isVisible = true
                FrescoUtils.playAnimationAuto(this, iconUrl)
            }

            itemView.findViewById<View>(R.id.typeBackgroundView).isGone = true
            // Zero hides the label. Any other value shows it, so a bonus of 15 reads "+15% EXP".
            if (bonusExp != 0) {
                itemView.findViewById<TextView>(R.id.expTv).apply {
                    isVisible = true
                    text = "+$bonusExp% EXP"
                }
            } else {
                itemView.findViewById<TextView>(R.id.expTv).isGone = true
            }

        }

        /**
         * Rows are recycled, so each state sets visibility explicitly on the views another state
         * may have shown.
         */
        private fun showEmpty() {
            itemView.findViewById<Group>(R.id.equipmentInfo).isGone = true
            itemView.findViewById<Group>(R.id.equipmentEmpty).isVisible = true
            itemView.findViewById<TextView>(R.id.expTv).isGone = true
            itemView.findViewById<View>(R.id.typeBackgroundView).isGone = true
        }

        private fun showEquipmentInfo() {
            itemView.findViewById<Group>(R.id.equipmentInfo).isVisible = true
            itemView.findViewById<Group>(R.id.equipmentEmpty).isGone = true
        }

        /**
         * Order matters: showEquipmentInfo runs first, and then a type binder may hide parts
         * again, as the chat background binder does.
         */
        fun bindView(category: EquipmentCategoryInfo) {
            itemView.findViewById<TextView>(R.id.equipmentCategoryTv).text = category.name

            if (category.selectedEquipmentItem == null) {
                showEmpty()
            } else {
                showEquipmentInfo()

                // The four icon types differ only in which URL feeds the icon: largeAvatarBorder,
                // fullHonorUrl, animationUrl or iconUrl.
                when (val equipmentItem = category.selectedEquipmentItem) {
                    is AvatarBorder -> {
                        bindEquipment(
                            name = equipmentItem.name,
                            iconUrl = equipmentItem.largeAvatarBorder,
                            bonusExp = equipmentItem.bonusExp
                        )
                    }

                    is HonorIcon -> {
                        bindEquipment(
                            name = equipmentItem.name,
                            iconUrl = equipmentItem.fullHonorUrl,
                            bonusExp = equipmentItem.bonusExp
                        )
                    }

                    is UserBadge -> {
                        bindEquipment(
                            name = equipmentItem.name,
                            iconUrl = equipmentItem.animationUrl,
                            bonusExp = equipmentItem.bonusExp
                        )
                    }

                    is Equipment -> {
                        bindEquipment(
                            name = equipmentItem.name,
                            iconUrl = equipmentItem.iconUrl,
                            bonusExp = equipmentItem.bonusExp
                        )
                    }

                    is ChatBackground -> {
                        bindChatBackground(
                            background = equipmentItem
                        )
                    }
                }
            }
        }
    }
}
