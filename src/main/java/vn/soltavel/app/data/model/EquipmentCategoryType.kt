/*
 * Lists the equipment category kinds, each pairing a display-name string resource with a maxSize
 * count.
 */
package vn.soltavel.app.data.model

import android.content.Context
import vn.soltavel.app.R

enum class EquipmentCategoryType(private val stringId: Int, val maxSize: Int) {
    BADGE(R.string.equipment_category_badges, 3),
    LIVE_HONOR(R.string.equipment_category_live_honor, 1),
    PROFILE_HONOR(R.string.equipment_category_profile_honor, 3),
    EQUIPMENT(R.string.equipment_category_equipment, 1),
    CHAT_BACKGROUND(R.string.equipment_category_chat_background, 1),
    AVATAR_BORDER(R.string.equipment_category_avatar_boder, 1);

    /**
     * Looks up the name through the given Context, so it follows the current locale.
     */
    fun getName(context: Context): String = context.getString(stringId)
}
