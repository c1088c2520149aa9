/*
 * Callback pair for reloading the inventory and showing the item count again.
 */
package vn.soltavel.app.ui.main.streaming.equipment.inventory

interface InventoryInfoAction {
    fun onInventoryRefresh()
    fun onShowCount()
}
