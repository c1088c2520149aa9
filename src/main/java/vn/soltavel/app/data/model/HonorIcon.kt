/*
 * Holds one honor icon that Gson fills from the same-named JSON keys, and supplies the itemId,
 * bonusExp, expireAt and order members that PersonalizeBonusResource requires.
 */
package vn.soltavel.app.data.model

import com.google.gson.annotations.SerializedName
import vn.soltavel.app.data.local.PersonalizeBonusResource

data class HonorIcon(
    @SerializedName("itemId") override val itemId: Int = 0,
    @SerializedName("name") var name: String,
    @SerializedName("description") var description: String,
    @SerializedName("iconUrl") val iconUrl: String,
    @SerializedName("fullHonorUrl") var fullHonorUrl: String,
    @SerializedName("bonusExp") override val bonusExp: Int,
    @SerializedName("expireAt") override var expireAt: Int,
    @SerializedName("order") override var order: Int
) : PersonalizeBonusResource() {
    companion object {
        /**
         * Builds an instance with id 0, empty strings and zero bonus, expiry and order.
         */
        @JvmStatic
        fun empty(): HonorIcon = HonorIcon(0, "", "", "", "", 0, 0, 0)
    }
}
