/*
 * Screen contract the inventory presenter drives: progress, loaded items, and network or general
 * error layouts.
 */
package vn.soltavel.app.ui.main.streaming.equipment.inventory

import vn.soltavel.app.data.model.InventoryItem

interface InventoryView {

    fun showProgress()

    fun hideProgress()

    fun onSetInventoryData(data: List<InventoryItem>)

    fun showNoNetworkLayout()

    fun showGeneralError()

    fun hideErrorLayout()

}
