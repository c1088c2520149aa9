/*
 * Describes a chat background item as a PersonalizeResource read by Gson from JSON, adding four
 * nullable color strings to the inherited itemId, expireAt and order.
 */
package vn.soltavel.app.data.model

import com.google.gson.annotations.SerializedName
import vn.soltavel.app.data.local.PersonalizeResource

data class ChatBackground(
    @SerializedName("itemId")
    override val itemId: Int,

    @SerializedName("chatColor")
    val chatColor: String?,

    @SerializedName("giftMessageColor")
    val giftMessageColor: String?,

    @SerializedName("giftDisplayBackgroundColor")
    val giftDisplayBackgroundColor: String?,

    @SerializedName("chatBorderColor")
    val chatBorderColor: String?,

    @SerializedName("expireAt")
    override  val expireAt: Int,

    @SerializedName("order")
    override var order: Int,

) : PersonalizeResource() {
    /**
     * empty() builds a placeholder with every number zero and every color an empty string instead
     * of null.
     */
    companion object {
        @JvmStatic
        fun empty() = ChatBackground(0, "", "", "", "", 0, 0)
    }
}
