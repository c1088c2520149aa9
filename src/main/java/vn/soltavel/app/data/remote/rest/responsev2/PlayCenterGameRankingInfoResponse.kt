/*
 * Reads a ResponseV2 body listing PlayCenterGameRankingInfo entries under rankingInfos.
 */
package vn.soltavel.app.data.remote.rest.responsev2

import com.google.gson.annotations.SerializedName
import vn.soltavel.app.data.model.PlayCenterGameRankingInfo

class PlayCenterGameRankingInfoResponse : ResponseV2() {
    @SerializedName("rankingInfos")
    private var rankingInfos: List<PlayCenterGameRankingInfo>? = null
    /**
     * Returns rankingInfos unchanged, and null means the body had no such key.
     */
    val data: List<PlayCenterGameRankingInfo>?
        get() = rankingInfos
}
