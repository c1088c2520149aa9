/*
 * Reads HonorIcon entries under honorIcons and offers them two ways: getData gives
 * PersonalizeResource items, and getHonors keeps the HonorIcon type.
 */
package vn.soltavel.app.data.remote.rest.responsev2

import com.google.gson.annotations.SerializedName
import vn.soltavel.app.data.local.PersonalizeResource
import vn.soltavel.app.data.model.HonorIcon

class UserHonorResponse : UserPersonalizedResponse() {
    @SerializedName("honorIcons")
    private val honorIcons: List<HonorIcon> = emptyList()

    override fun getData(): List<PersonalizeResource> = honorIcons
    fun getHonors(): List<HonorIcon> = honorIcons
}
