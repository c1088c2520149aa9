/*
 * Pairs game and user info; the mutable broadcastInfo starts null and can be attached later.
 */
package vn.soltavel.app.data.model

import com.google.gson.annotations.SerializedName

data class GuestWinGameData(
  @SerializedName("gameInfo")
  val gameInfo: WinGameInfo,
  @SerializedName("userInfo")
  val userInfo: BroadcastUserInfo,
  var broadcastInfo: BroadCastInfo? = null
)
