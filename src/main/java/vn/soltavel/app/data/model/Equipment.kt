/*
 * Describes an equipment item read by Gson from JSON, with name, description, icon and animation
 * URLs, price and group, and overrides itemId, bonusExp, expireAt and order from
 * PersonalizeBonusResource.
 */
package vn.soltavel.app.data.model

import com.google.gson.annotations.SerializedName
import vn.soltavel.app.data.local.PersonalizeBonusResource

data class Equipment(
    @SerializedName("itemId")
    override  val itemId: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("iconUrl")
    val iconUrl: String,

    @SerializedName("animationUrl")
    val animationUrl: String,

    @SerializedName("price")
    val price: Int,

    @SerializedName("group")
    val group: Int,

    @SerializedName("bonusExp")
    override val bonusExp: Int,

    @SerializedName("expireAt")
    override val expireAt: Int,

    @SerializedName("order")
    override var order: Int
) : PersonalizeBonusResource() {
    /**
     * empty() builds a placeholder with every string empty and every number zero.
     */
    companion object {
        @JvmStatic
        fun empty() = Equipment(0, "", "", "", "", 0, 0, 0, 0, 0)
    }
}
