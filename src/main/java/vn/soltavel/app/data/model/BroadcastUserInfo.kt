/*
 * Carries one user's profile as Gson reads it from JSON, each property bound to the key in its
 * SerializedName annotation. Badges arrive twice, as full BadgeInfo objects in badges and as bare
 * integer ids in badgeIds, beside id lists for live honor icons, profile honor icons and
 * equipment.
 */
package vn.soltavel.app.data.model

import com.google.gson.annotations.SerializedName

data class BroadcastUserInfo(
    @SerializedName("id")
    val id: Int,

    @SerializedName("displayName")
    val displayName: String,

    @SerializedName("avatar")
    val avatar: String,

    @SerializedName("badges")
    val badges: List<BadgeInfo>,

    @SerializedName("level")
    val level: Int,

    @SerializedName("vipPriority")
    val vipPriority: Int,

    @SerializedName("badgeIds")
    val badgeIds: List<Int>,

    @SerializedName("liveHonorIconIds")
    val liveHonorIconIds: List<Int>,

    @SerializedName("profileHonorIconIds")
    val profileHonorIconIds: List<Int>,

    @SerializedName("equipmentIds")
    val equipmentIds: List<Int>,

    @SerializedName("chatBackgroundId")
    val chatBackgroundId: Int,

    @SerializedName("avatarBorderId")
    val avatarBorderId: Int,

    @SerializedName("achievement")
    val achievement: Int
)
