/*
 * Pairs a user's broadcast profile with their top-fan ranking, read from the JSON key rankingInfo.
 */
package vn.soltavel.app.data.model

import com.google.gson.annotations.SerializedName

data class TopFanRankingData(
    @SerializedName("userInfo") val userInfo: BroadcastUserInfo,
    @SerializedName("rankingInfo") val topfanRanking: RankingInfo,
    var broadcastInfo: BroadCastInfo? = null,
)
