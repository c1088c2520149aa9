/*
 * Callback for asking a screen to reload its inventory.
 */
package vn.soltavel.app.ui.main.streaming.equipment.inventory

interface UserInventoryAction {
    fun onInventoryRefresh()
}
