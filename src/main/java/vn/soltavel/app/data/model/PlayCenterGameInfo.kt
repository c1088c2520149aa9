package vn.soltavel.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * A game of the play center, shown by its icon and played in a web page at url.
 */
data class PlayCenterGameInfo(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("url")
    val url: String = ""
)
