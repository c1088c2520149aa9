/*
 * Callback the equipment dialog fires after an item is equipped.
 */
package vn.soltavel.app.ui.main.streaming.equipment

interface EquippingPersonalizedAction {
    fun onEquippingSuccess()
}
