/*
 * Pairs a streamer with a mission package from JSON.
 */
package vn.soltavel.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * broadcastInfo is mutable and defaults to null, so it can be attached after construction.
 */
data class StreamerPackageMissionData(
    @SerializedName("streamer") val streamer: StreamerData,
    @SerializedName("package") val missionPackage: Package,
    var broadcastInfo: BroadCastInfo? = null,
)
