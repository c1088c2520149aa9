/*
 * Reads BoxReward entries under rewards and lets callers classify the status code through
 * ResponseCodes.
 */
package vn.soltavel.app.data.remote.rest.responsev2

import com.google.gson.annotations.SerializedName
import vn.soltavel.app.data.model.BoxReward
import vn.soltavel.app.data.remote.rest.response.ResponseCodes

class ReceivedLootBoxRewardResponse : ResponseV2() {
    @SerializedName("rewards")
    private var rewards: List<BoxReward>? = null
    /**
     * Null when the body has no rewards key.
     */
    val data: List<BoxReward>?
        get() = rewards

    /**
     * Reads the lateinit status, so it throws if the body had no status key.
     */
    fun isInsufficientKey(): Boolean {
        return ResponseCodes.isInsufficientKey(status.code)
    }

    fun isNoSuchBox(): Boolean {
        return ResponseCodes.isNoSuchBox(status.code)
    }
}
