/*
 * Contract for an open-loot-box screen: progress, no-network state, the opened reward, lucky
 * points, updated box details and expiry.
 */
package vn.soltavel.app.ui.main.profile.lootbox

import vn.soltavel.app.data.model.lootbox.LootBoxDetail
import vn.soltavel.app.data.model.lootbox.LootBoxRewardDetail

interface OpenLootBoxView {

    public fun showNoNetworkLayout()
    fun showOpenProgress()
    fun hideOpenProgress()
    fun onOpenSuccess(rewardData: LootBoxRewardDetail)
    fun onGetLuckyPointSuccess(luckyPoint: Int)
    fun updateLootBoxDetail(detail: LootBoxDetail)
    fun onLootBoxExpired()
}
