/*
 * Pairs a reward with its rate in a loot box's random table.
 */
package vn.soltavel.app.data.model.lootbox

import com.google.gson.annotations.SerializedName

class LootBoxRewardItemData(
    @SerializedName("rate")
    var rate: Int = 0,
    @SerializedName("reward")
    var reward: LootBoxRewardDetail? = null
)
