/*
 * Reads a ResponseV2 body listing PlayCenterGameRanking entries under ranks.
 */
package vn.soltavel.app.data.remote.rest.responsev2

import com.google.gson.annotations.SerializedName
import vn.soltavel.app.data.model.PlayCenterGameRanking

class PlayCenterGameRankingResponse : ResponseV2() {
    @SerializedName("ranks")
    private var ranks: List<PlayCenterGameRanking>? = null
    /**
     * Read-only view of ranks, left null if the key is missing.
     */
    val data: List<PlayCenterGameRanking>?
        get() = ranks
}
