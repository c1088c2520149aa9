/*
 * Holds one avatar-border item that Gson fills from JSON keys named like each property. Its item
 * id, bonus experience, expiry and changeable order override members of the shared personalize
 * bonus resource type.
 */
package vn.soltavel.app.data.model

import com.google.gson.annotations.SerializedName
import vn.soltavel.app.data.local.PersonalizeBonusResource

data class AvatarBorder(
    @SerializedName("itemId") override val itemId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("smallAvatarBorder") val smallAvatarBorder: String = "",
    @SerializedName("largeAvatarBorder") val largeAvatarBorder: String,
    @SerializedName("popupAvatarBorder") val popupAvatarBorder: String,
    @SerializedName("popupProfileBackground") val popupProfileBackground: String,
    @SerializedName("bonusExp") override val bonusExp: Int,
    @SerializedName("expireAt") override val expireAt: Int,
    @SerializedName("order") override var order: Int
) : PersonalizeBonusResource() {

    companion object {

        /**
         * Gives a placeholder whose numbers are all zero and whose strings are all empty;
         * JvmStatic lets Java call it as AvatarBorder.empty().
         */
        @JvmStatic
        fun empty() = AvatarBorder(
            itemId = 0,
            name = "",
            smallAvatarBorder = "",
            largeAvatarBorder = "",
            popupProfileBackground = "",
            popupAvatarBorder = "",
            bonusExp = 0,
            expireAt = 0,
            order = 0
        )
    }
}
