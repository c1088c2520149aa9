/*
 * Pairs parsed user and ranking info; broadcastInfo has no JSON key and starts null.
 */
package vn.soltavel.app.data.model

import com.google.gson.annotations.SerializedName

data class IdolOnAppRankingData(
        @SerializedName("userInfo") val userInfo: BroadcastUserInfo,
        @SerializedName("rankingInfo") val appRanking: RankingInfo,
        var broadcastInfo: BroadCastInfo? = null
)
