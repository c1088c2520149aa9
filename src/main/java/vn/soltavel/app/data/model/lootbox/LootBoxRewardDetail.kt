/*
 * Holds one reward a loot box can grant, filled by Gson from the annotated JSON keys. Every
 * parameter has a default, so Kotlin gives a no-arg constructor and missing keys keep those
 * defaults.
 */
package vn.soltavel.app.data.model.lootbox

import com.google.gson.annotations.SerializedName

data class LootBoxRewardDetail(
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("iconUrl")
    var iconUrl: String? = null,
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("itemId")
    var itemId: Int = 0,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("quantity")
    var quantity: Long = 0,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("consumable")
    var consumable: Boolean = false
)
