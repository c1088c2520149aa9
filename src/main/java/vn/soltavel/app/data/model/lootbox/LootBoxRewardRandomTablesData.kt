package vn.soltavel.app.data.model.lootbox

import j8.c_2

/**
 * rewardRandomTables may be null as well as empty; callers should handle both.
 */
data class LootBoxRewardRandomTablesData(
    @c_2("description")
    var description: String? = null,
    @c_2("id")
    var id: Int = 0,
    @c_2("name")
    var name: String? = null,
    @c_2("rewardRandomTables")
    var rewardRandomTables: List<LootBoxRewardItemData>? = null
)
