package vn.soltavel.app.data.model

import j8.c_2

/**
 * Key rankingInfo fills appRanking. broadcastInfo has no key and starts null.
 */
data class IdolOnAppRankingData(
        @c_2("userInfo") val userInfo: BroadcastUserInfo,
        @c_2("rankingInfo") val appRanking: RankingInfo,
        var broadcastInfo: BroadCastInfo? = null
)
