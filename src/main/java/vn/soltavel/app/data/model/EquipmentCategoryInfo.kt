/*
 * Describes one equipment category: its name, type, order within that type, and selected resource,
 * which is null when none is selected.
 */
package vn.soltavel.app.data.model

import vn.soltavel.app.data.local.PersonalizeResource

data class EquipmentCategoryInfo(val name: String,
                                 val selectedEquipmentItem: PersonalizeResource?,
                                 val type: EquipmentCategoryType,
                                 val orderInType: Int)
