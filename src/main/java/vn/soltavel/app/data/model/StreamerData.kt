/*
 * Holds one streamer's profile as read by Gson, with each field bound to its SerializedName key:
 * identity, level, VIP priority, badge details and the ids of equipped items.
 */
package vn.soltavel.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only badges is nullable and has a default (null); the id lists and numbers must come from the
 * caller or the JSON.
 */
data class StreamerData(
    @SerializedName("avatar") var avatar: String,
    @SerializedName("id") var id: Int,
    @SerializedName("displayName") var displayName: String,
    @SerializedName("badges") var badges: List<BadgeInfo>? = null,
    @SerializedName("level") var level: Int,
    @SerializedName("vipPriority") var vipPriority: Int,
    @SerializedName("badgeIds") val badgeIds: List<Int>,
    @SerializedName("liveHonorIconIds") val liveHonorIconIds: List<Int>,
    @SerializedName("profileHonorIconIds") val profileHonorIconIds: List<Int>,
    @SerializedName("equipmentIds") val equipmentIds: List<Int>,
    @SerializedName("chatBackgroundId") val chatBackgroundId: Int,
    @SerializedName("avatarBorderId") val avatarBorderId: Int,
    @SerializedName("achievement") val achievement: Int
)
