/*
 * Reads a ResponseV2 body listing PlayCenterGameInfo entries under gameInfos.
 */
package vn.soltavel.app.data.remote.rest.responsev2

import com.google.gson.annotations.SerializedName
import vn.soltavel.app.data.model.PlayCenterGameInfo

class PlayCenterGameInfoResponse : ResponseV2() {
    @SerializedName("gameInfos")
    private var gameInfos: List<PlayCenterGameInfo>? = null
    /**
     * Read-only access to gameInfos, null when the key is absent.
     */
    val data: List<PlayCenterGameInfo>?
        get() = gameInfos
}
