/*
 * Reads AvatarBorder entries under avatarBorders and hands them out as PersonalizeResource items
 * through getData.
 */
package vn.soltavel.app.data.remote.rest.responsev2

import com.google.gson.annotations.SerializedName
import vn.soltavel.app.data.local.PersonalizeResource
import vn.soltavel.app.data.model.AvatarBorder

class UserAvatarBorderResponse : UserPersonalizedResponse() {
    @SerializedName("avatarBorders")
    val avatarBorders: List<AvatarBorder> = emptyList()

    /**
     * Compiles because AvatarBorder is a PersonalizeResource and List is covariant.
     */
    override fun getData(): List<PersonalizeResource> = avatarBorders
}
