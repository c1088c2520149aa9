/*
 * Reads a ResponseV2 body with five personalization lists: badges, honor icons, avatar borders,
 * equipments and chat backgrounds, each nullable and independent of the others. Gson writes every
 * field by reflection, so the private setters only stop other code from replacing the lists. A key
 * missing from the body leaves its list null rather than empty.
 */
package vn.soltavel.app.data.remote.rest.responsev2

import com.google.gson.annotations.SerializedName
import vn.soltavel.app.data.model.AvatarBorder
import vn.soltavel.app.data.model.ChatBackground
import vn.soltavel.app.data.model.Equipment
import vn.soltavel.app.data.model.HonorIcon
import vn.soltavel.app.data.model.UserBadge

class PersonalizeItemsResponse : ResponseV2() {
    /**
     * Kept private and published as userBadges, so callers read it under that name.
     */
    @SerializedName("badges")
    private var badges: List<UserBadge>? = null

    @SerializedName("honorIcons")
    var honorIcons: List<HonorIcon>? = null
        private set

    @SerializedName("avatarBorders")
    var avatarBorders: List<AvatarBorder>? = null
        private set

    @SerializedName("equipments")
    var equipments: List<Equipment>? = null
        private set

    @SerializedName("chatBackgrounds")
    var chatBackgrounds: List<ChatBackground>? = null
        private set

    val userBadges: List<UserBadge>?
        get() = badges
}
