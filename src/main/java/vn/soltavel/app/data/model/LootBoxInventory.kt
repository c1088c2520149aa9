package vn.soltavel.app.data.model

import j8.c_2

/**
 * Key boxId is read into id. The other properties use keys matching their names.
 */
data class LootBoxInventory(
        @c_2("boxId") val id: Int,
        @c_2("boxName") val boxName: String,
        @c_2("boxWaitingAnimation") val boxWaitingAnimation: String,
        @c_2("boxOpeningAnimation") val boxOpeningAnimation: String,
        @c_2("boxAmount") val boxAmount: Int,
        @c_2("keyId") val keyId: Int,
        @c_2("keyName") val keyName: String,
        @c_2("keyAmount") val keyAmount: Int,
        @c_2("keyIcon") val keyIcon: String,
        @c_2("thumbnail") val thumbnail: String,
        @c_2("boxRewards") val boxRewards: List<BoxReward>
)
