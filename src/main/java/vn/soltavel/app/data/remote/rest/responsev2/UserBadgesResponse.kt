/*
 * Reads UserBadge entries under badges, and getData returns them as PersonalizeResource items.
 */
package vn.soltavel.app.data.remote.rest.responsev2

import com.google.gson.annotations.SerializedName
import vn.soltavel.app.data.local.PersonalizeResource
import vn.soltavel.app.data.model.UserBadge

class UserBadgesResponse : UserPersonalizedResponse() {
    /**
     * Empty list unless the badges key is present.
     */
    @SerializedName("badges")
    val badges: List<UserBadge> = emptyList()

    override fun getData(): List<PersonalizeResource> = badges
}
