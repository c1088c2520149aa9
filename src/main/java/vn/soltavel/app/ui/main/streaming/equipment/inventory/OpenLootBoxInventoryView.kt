/*
 * Callbacks through which the presenter drives the loot box dialog: box details, open results, and
 * error states.
 */
package vn.soltavel.app.ui.main.streaming.equipment.inventory

import vn.soltavel.app.data.model.BoxReward
import vn.soltavel.app.data.model.LootBoxInventory

interface OpenLootBoxInventoryView {
    fun hideErrorLayout()
    fun onShowLootBoxInfo(boxInventory: LootBoxInventory)
    fun onOpenSuccess(list: List<BoxReward>)
    fun onShowingInsufficientKeyError()
    fun onShowingNoSuchBoxError()
    fun showNoNetworkLayout()
    fun showGeneralError()
}
