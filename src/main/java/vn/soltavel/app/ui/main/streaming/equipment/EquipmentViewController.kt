/*
 * Builds the horizontal list of equipment slots on the equipment screen and opens an item picker
 * when a slot is tapped. setData turns a UserEquippingCategoryResponse into one
 * EquipmentCategoryInfo per slot. Each equipped item's resource is looked up in the shared
 * PersonalizeItemsCache, and expired or absent items leave the slot empty. Tapping a slot opens
 * UserEquipmentDialog with the owning fragment as its listener, and the EXP bonus label is filled
 * at construction and on each updateTotalBonus call.
 */
package vn.soltavel.app.ui.main.streaming.equipment

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import vn.soltavel.app.R
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.local.PersonalizeItemsCache
import vn.soltavel.app.data.local.PersonalizeResource
import vn.soltavel.app.data.model.EquipmentCategoryInfo
import vn.soltavel.app.data.model.EquipmentCategoryType
import vn.soltavel.app.data.model.EquippingCategoryItem
import vn.soltavel.app.data.remote.rest.responsev2.UserEquippingCategoryResponse
import vn.soltavel.app.utils.DateUtil
import vn.soltavel.app.utils.DialogUtils
import vn.soltavel.app.utils.rangeCheck

class EquipmentViewController(
    fragment: EquipmentFragment,
    private val rootView: View,
    private val context: Context
) {
    /**
     * Held weakly so the controller does not keep the fragment alive; once it is collected, slot
     * taps do nothing.
     */
    private var fragmentRef: WeakReference<EquipmentFragment>? = null

    /**
     * Cleared and rebuilt on every setData call, and this same list is handed to the adapter.
     */
    private val categories: MutableList<EquipmentCategoryInfo> = mutableListOf()
    private val itemsCache = PersonalizeItemsCache.instance
    private val adapter: EquipmentCategoryAdapter = EquipmentCategoryAdapter().apply {
        // Opens the picker for the tapped slot, passing its name, type, slot order and current
        // item id, or 0 when the slot is empty.
        clickListener = {
            fragmentRef?.get()?.apply fragment@{
                DialogUtils.showDialogFragment(
                        this,
                        UserEquipmentDialog.newInstance(it.name, it.selectedEquipmentItem?.itemId ?: 0, it.type, it.orderInType).apply {
                            // The fragment itself receives onEquippingSuccess when the dialog
                            // equips an item.
                            setListener(this@fragment)
                        },
                        UserEquipmentDialog.TAG
                )
            }
        }
    }

    init {
        fragmentRef = WeakReference(fragment)
        rootView.findViewById<RecyclerView>(R.id.equipmentCategoryList).apply {
            adapter = this@EquipmentViewController.adapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(EquipmentCategoryDecoration(context))
        }
        // Fills the EXP label right away so it is correct before any slot data arrives.
        updateTotalBonus()
    }

    private fun <T : PersonalizeResource> resolveResource(resource: PersonalizeItemsCache.PersonalDataResource<T>, itemId: Int) : PersonalizeResource? {
        return resource.getPersonalizeResourceFrom(itemId)
    }


    /**
     * Adds the slots of one category type. Types with maxSize above one get exactly maxSize slots
     * named with a 1-based number; for example, maxSize 3 and a single item with order 2 gives
     * slot 1 empty, slot 2 resolved and slot 3 empty. Other types get one unnumbered slot, filled
     * only from the first item.
     */
    private fun <T : PersonalizeResource> addCategories(
        rawData: List<EquippingCategoryItem>,
        resource: PersonalizeItemsCache.PersonalDataResource<T>,
        type: EquipmentCategoryType
    ) {
        if (type.maxSize > 1) {
            val sortedItems = rawData.sortedBy { s -> s.order }
            // One entry per slot; slots are numbered from 1 by item order
            for (i in 0 until  type.maxSize) {
                var found = false
                for (index in sortedItems.indices) {
                    if (sortedItems[index].order == i + 1) {
                        // An expired item still claims its slot, but the slot shows as empty.
                        val bFound = if (!isExpired(sortedItems[index])) resolveResource(resource, sortedItems[index].itemId) else null
                        addCategoryInfo("${type.getName(context)} ${i + 1}", bFound, type, i + 1)
                        found = true
                        break
                    }
                }
                if (!found) {
                    addCategoryInfo("${type.getName(context)} ${i + 1}", null, type, i + 1)
                }
            }
        } else {
            var bFound : PersonalizeResource? = null
            // Only the first entry is considered, and only if its order is 1 and it has not
            // expired.
            if (isSlotValid(rawData, 0)) {
                bFound = resolveResource(resource, rawData[0].itemId)
            }
            addCategoryInfo(type.getName(context), bFound, type, 1)
        }
    }

    private fun addCategoryInfo(s: String, selectedItem: PersonalizeResource?, type: EquipmentCategoryType, orderInType: Int) {
        categories.add(
                EquipmentCategoryInfo(
                        s,
                        selectedItem,
                        type,
                        orderInType
                )
        )
    }

    /**
     * An expireAt of zero or less means the item never expires.
     */
    private fun isExpired(item: EquippingCategoryItem): Boolean {
        return item.expireAt > 0 && DateUtil.isExpired(item.expireAt)
    }

    private fun isSlotValid(rawData: List<EquippingCategoryItem>, order: Int): Boolean {
        return rangeCheck(rawData, order) && rawData[order].order == order + 1 && !isExpired(rawData[order])
    }
    /**
     * Slots are added in a fixed order: avatar border, live honors, profile honors, badges,
     * equipment, chat background. A null response only clears the list, and the adapter is given
     * no new data.
     */
    @SuppressLint("SetTextI18n")
    fun setData(response: UserEquippingCategoryResponse?) {
        categories.clear()
        response?.apply {
            avatarBorder.let { pItem ->
                addCategoryInfo(context.getString(R.string.equipment_category_avatar_boder),
                        pItem?.takeUnless { isExpired(it) }?.let { itemsCache.avatarBorderResource.getPersonalizeResourceFrom(it.itemId) },
                        EquipmentCategoryType.AVATAR_BORDER, 1)
            }
           addCategories(liveHonors, itemsCache.honorIconsResource, EquipmentCategoryType.LIVE_HONOR)
           addCategories(profileHonors, itemsCache.honorIconsResource, EquipmentCategoryType.PROFILE_HONOR)
           addCategories(badges, itemsCache.badgesResource, EquipmentCategoryType.BADGE)
           addCategories(equipments, itemsCache.equipmentResource, EquipmentCategoryType.EQUIPMENT)
           addCategoryInfo(context.getString(R.string.equipment_category_chat_background),
                   chatBackground?.takeUnless { isExpired(it) }?.let { itemsCache.chatBackgroundsResource.getPersonalizeResourceFrom(it.itemId) },
                   EquipmentCategoryType.CHAT_BACKGROUND, 1)
            adapter.setData(categories)
        }
    }

    /**
     * Shows the current user's bonus as a label, for example "+15% EXP" for a bonus of 15, and
     * hides the label when the bonus is zero or less.
     */
    fun updateTotalBonus() {
        UserManager.getCurrentUser().profile.totalBonus.apply bonus@{
            if ( this > 0 ) {
                rootView.findViewById<TextView>(R.id.expTv).apply {
                    visibility = View.VISIBLE
                    text = "+${this@bonus}% EXP"
                }
            } else {
                rootView.findViewById<TextView>(R.id.expTv).visibility = View.GONE
            }
        }
    }
}
