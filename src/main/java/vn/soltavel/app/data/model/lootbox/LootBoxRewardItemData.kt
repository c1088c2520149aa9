package vn.soltavel.app.data.model.lootbox

import j8.c_2

/**
 * Not a data class, so equality compares identity, not field values.
 */
class LootBoxRewardItemData(
    @c_2("rate")
    var rate: Int = 0,
    @c_2("reward")
    var reward: LootBoxRewardDetail? = null
)
