/*
 * Holds one loot box entry parsed from JSON, with the box's name, animations and count, the id,
 * name, count and icon of the key paired with it, and the box's reward list.
 */
package vn.soltavel.app.data.model

import com.google.gson.annotations.SerializedName

data class LootBoxInventory(
        @SerializedName("boxId") val id: Int,
        @SerializedName("boxName") val boxName: String,
        @SerializedName("boxWaitingAnimation") val boxWaitingAnimation: String,
        @SerializedName("boxOpeningAnimation") val boxOpeningAnimation: String,
        @SerializedName("boxAmount") val boxAmount: Int,
        @SerializedName("keyId") val keyId: Int,
        @SerializedName("keyName") val keyName: String,
        @SerializedName("keyAmount") val keyAmount: Int,
        @SerializedName("keyIcon") val keyIcon: String,
        @SerializedName("thumbnail") val thumbnail: String,
        @SerializedName("boxRewards") val boxRewards: List<BoxReward>
)
