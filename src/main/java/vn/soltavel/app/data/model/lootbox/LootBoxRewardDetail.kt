package vn.soltavel.app.data.model.lootbox

import j8.c_2

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
data class LootBoxRewardDetail(
    @c_2("description")
    var description: String? = null,
    @c_2("iconUrl")
    var iconUrl: String? = null,
    @c_2("id")
    var id: Int = 0,
    @c_2("itemId")
    var itemId: Int = 0,
    @c_2("name")
    var name: String? = null,
    @c_2("quantity")
    var quantity: Long = 0,
    @c_2("type")
    var type: String? = null,
    @c_2("consumable")
    var consumable: Boolean = false
)
