/*
 * Gson models for a schedule response grouped under one object. Info wraps a list of ScheduleInfo
 * entries, and each entry pairs Long start and end values with a Streamer. Streamer.isFollowed is
 * a var read from the "followed" key, so it can be changed after parsing.
 */
package vn.soltavel.app.data.model.showtime

import com.google.gson.annotations.SerializedName

object ShowtimeTimeLine {

    class Info(
            @SerializedName("schedules")
            val schedules: List<ScheduleInfo>
    )

    /**
     * The property names endAtTime and startAtTime differ from the JSON keys, so only the
     * annotations link them.
     */
    class ScheduleInfo(
            @SerializedName("endAt")
            val endAtTime: Long,
            @SerializedName("startAt")
            val startAtTime: Long,
            @SerializedName("streamer")
            val streamer: Streamer
    )

    class Streamer(
            @SerializedName("displayName")
            val displayName: String,
            @SerializedName("followed")
            var isFollowed: Boolean,
            @SerializedName("status")
            val status: String,
            @SerializedName("streamId")
            val streamId: Int,
            @SerializedName("avatar")
            val avatar: String
    )
}
