/*
 * Reads two IdolRanking blocks, idolStarRanking and userDiamondRanking, under the names
 * starRanking and diamondRanking; either stays null if its key is absent.
 */
package vn.soltavel.app.data.remote.rest.responsev2

import com.google.gson.annotations.SerializedName
import vn.soltavel.app.data.model.ranking2.IdolRanking

class TopRankingResponse : ResponseV2() {
    @SerializedName("idolStarRanking")
    var starRanking: IdolRanking? = null
        private set

    @SerializedName("userDiamondRanking")
    var diamondRanking: IdolRanking? = null
        private set
}
