/*
 * Callbacks through which the presenter hands the screen a loaded category and a bonus refresh.
 */
package vn.soltavel.app.ui.main.streaming.equipment

import vn.soltavel.app.data.remote.rest.responsev2.UserEquippingCategoryResponse

interface EquipmentFragmentView {
    fun onUpdateEquippingCategory(response: UserEquippingCategoryResponse)
    fun onUpdateTotalBonus()
}
