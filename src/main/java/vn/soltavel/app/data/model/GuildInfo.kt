/*
 * Gson-mapped guild summary; every field has a default, so missing JSON keys give zero, empty text
 * or a null owner.
 */
package vn.soltavel.app.data.model

import com.google.gson.annotations.SerializedName
import vn.soltavel.app.data.model.profile2.Profile

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, so
 * GuildInfo() builds an empty placeholder.
 */
data class GuildInfo(
  @SerializedName("id")
  val id: Int = 0,
  @SerializedName("name")
  val name: String = "",
  @SerializedName("avatar")
  val avatar: String = "",
  @SerializedName("description")
  val description: String = "",
  @SerializedName("level")
  val level: Int = 0,
  @SerializedName("member")
  val member: Int = 0,
  @SerializedName("maxMember")
  val maxMember: Int = 0,
  @SerializedName("point")
  val point: Int = 0,
  @SerializedName("nextLevelPointRequired")
  val nextLevelPointRequired: Int = 0,
  @SerializedName("owner")
  val owner: Profile? = null,
  @SerializedName("rank")
  val rank: Int = 0
)
