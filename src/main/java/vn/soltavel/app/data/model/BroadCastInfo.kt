/*
 * Describes a broadcast's background image, duration and color, with JSON keys mapped by Gson.
 */
package vn.soltavel.app.data.model

import com.google.gson.annotations.SerializedName

data class BroadCastInfo(
    @SerializedName("backgroundUrl") val backgroundUrl: String = "",
    @SerializedName("duration") val duration: Int,
    @SerializedName("color") var color: String
)
