/*
 * Reads Equipment entries under equipments and returns them from getData as PersonalizeResource
 * items.
 */
package vn.soltavel.app.data.remote.rest.responsev2

import com.google.gson.annotations.SerializedName
import vn.soltavel.app.data.local.PersonalizeResource
import vn.soltavel.app.data.model.Equipment

class UserEquipmentResponse : UserPersonalizedResponse() {
    /**
     * Empty list when the equipments key is missing.
     */
    @SerializedName("equipments")
    val equipments: List<Equipment> = emptyList()

    override fun getData(): List<PersonalizeResource> = equipments
}
