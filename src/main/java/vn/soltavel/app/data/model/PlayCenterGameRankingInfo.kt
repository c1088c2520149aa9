package vn.soltavel.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * One ranking tab of the play center: the game it ranks and the tab title.
 */
data class PlayCenterGameRankingInfo(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = ""
)
