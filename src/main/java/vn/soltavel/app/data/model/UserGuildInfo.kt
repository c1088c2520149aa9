/*
 * Links a user to a guild and their role in it.
 */
package vn.soltavel.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Defaults mean no guild and the MEMBER role.
 */
data class UserGuildInfo(
    @SerializedName("guildInfo") val guildInfo: GuildInfo? = null,
    @SerializedName("role") val role: GuildRole = GuildRole.MEMBER,
)
