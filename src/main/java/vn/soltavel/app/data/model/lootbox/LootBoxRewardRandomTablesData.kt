/*
 * Names a reward random table and holds its entries. rewardRandomTables is null, not empty, when
 * the JSON omits it.
 */
package vn.soltavel.app.data.model.lootbox

import com.google.gson.annotations.SerializedName

data class LootBoxRewardRandomTablesData(
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("rewardRandomTables")
    var rewardRandomTables: List<LootBoxRewardItemData>? = null
)
