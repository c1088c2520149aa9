/*
 * Describes a badge item a user holds, parsed from JSON, and supplies itemId, bonusExp, expireAt
 * and order to PersonalizeBonusResource by overriding them; order is the only mutable one.
 */
package vn.soltavel.app.data.model

import com.google.gson.annotations.SerializedName
import vn.soltavel.app.data.local.PersonalizeBonusResource

data class UserBadge(
    @SerializedName("itemId") override val itemId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("iconUrl") val iconUrl: String,
    @SerializedName("animationUrl") val animationUrl: String,
    @SerializedName("achievement") val achievement: Int,
    @SerializedName("bonusExp") override val bonusExp: Int,
    @SerializedName("expireAt") override val expireAt: Int,
    @SerializedName("order") override var order: Int
) : PersonalizeBonusResource() {
    companion object {
        /**
         * JvmStatic lets Java callers use UserBadge.empty() directly, without going through
         * Companion.
         */
        @JvmStatic
        fun empty(): UserBadge {
            // Builds a badge with every number zero and every string empty, for places that need a
            // non-null UserBadge.
            return UserBadge(
                itemId = 0,
                name = "",
                description = "",
                iconUrl = "",
                animationUrl = "",
                achievement = 0,
                bonusExp = 0,
                expireAt = 0,
                order = 0,
            )
        }
    }
}
