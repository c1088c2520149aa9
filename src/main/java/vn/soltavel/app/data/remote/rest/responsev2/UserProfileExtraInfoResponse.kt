/*
 * Reads extra profile figures: diamonds sent, live, follow and friend flags, friend and follow
 * totals, guild info and bonus experience. It does not extend ResponseV2, so it carries no status.
 */
package vn.soltavel.app.data.remote.rest.responsev2

import com.google.gson.annotations.SerializedName
import vn.soltavel.app.data.model.UserGuildInfo

data class UserProfileExtraInfoResponse(
    @SerializedName("diamondSent")
    val diamondSent: Int = 0,
    @SerializedName("isLive")
    val isLive: Boolean = false,
    @SerializedName("isFollow")
    var isFollow: Boolean = false,
    @SerializedName("isFriend")
    val isFriend: Boolean = false,
    @SerializedName("totalFriend")
    val totalFriend: Int = 0,
    @SerializedName("totalFollow")
    val totalFollow: Int = 0,
    @SerializedName("guildInfo")
    val guildInfo: UserGuildInfo = UserGuildInfo(),
    @SerializedName("bonusExp")
    val bonusExp: Int = 0
)
