package vn.soltavel.app.data.model

import com.google.gson.annotations.SerializedName
import vn.soltavel.app.data.model.profile2.Profile

/**
 * A player's place in a game ranking.
 */
data class PlayCenterGameRanking(
    @SerializedName("profile")
    val profile: Profile = Profile(),
    @SerializedName("rank")
    val rank: Int = 0,
    @SerializedName("score")
    val score: Int = 0
)
