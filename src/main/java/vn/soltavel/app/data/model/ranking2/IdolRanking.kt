/*
 * Gson model for the ranking response, holding four lists of TopRank entries read from the keys
 * ranking1h, ranking1d, ranking7d and ranking30d.
 */
package vn.soltavel.app.data.model.ranking2

import com.google.gson.annotations.SerializedName

data class IdolRanking(
    @SerializedName("ranking1h")
    val ranking1h: List<TopRank>,
    @SerializedName("ranking7d")
    val ranking7d: List<TopRank>,
    @SerializedName("ranking30d")
    val ranking30d: List<TopRank>,
    @SerializedName("ranking1d")
    val ranking1d: List<TopRank>
)
