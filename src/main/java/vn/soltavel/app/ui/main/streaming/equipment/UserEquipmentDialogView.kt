/*
 * Callbacks the equipment presenter uses to report success, toasts, loaded items and loading
 * state.
 */
package vn.soltavel.app.ui.main.streaming.equipment

import vn.soltavel.app.data.local.PersonalizeResource

interface UserEquipmentDialogView {
    fun onEquippingItemSuccess()
    fun toastText(text: String)
    fun updateData(data: List<PersonalizeResource>?)
    fun updateProgress(shouldShow: Boolean)
}
