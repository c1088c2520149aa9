/*
 * Builds CustomEvents for stream and player actions and sends each through trackCustomEvent. That
 * method writes debug lines to a logger. Whether it passes the event name and attribute bundle to
 * Firebase Analytics depends on whether the name is in blacklistedEvents. The Firebase instance is
 * taken from the application context when the object is first used, so appContext must be ready
 * before any call. The constants are the event names and parameter keys shared with callers.
 */
package vn.soltavel.app.utils.tracking

import com.google.firebase.analytics.FirebaseAnalytics
import vn.soltavel.app.utils.Logger
import vn.soltavel.app.utils.appContext

object EventTracker {

    private val analytics = FirebaseAnalytics.getInstance(appContext())
    /**
     * lazy builds the set on the first tracked event; it holds all five player events and both
     * stream-view events.
     */
    private val blacklistedEvents by lazy { setOf<String>(
        EVENT_PLAYER_OPEN,
        EVENT_PLAYER_CLOSE,
        EVENT_PLAYER_PREVIOUS,
        EVENT_PLAYER_NEXT,
        EVENT_PLAYER_END,

        EVENT_VIEW_STREAM_LIST,
        EVENT_VIEW_STREAM,
    ) }
    private val logger = Logger.getLogger(EventTracker::class.java.simpleName, false)

    fun trackCloseStream(
        streamId: Int,
    ) {
        val event = CustomEvent(EVENT_PLAYER_CLOSE).putCustomAttribute(
            PARAM_STREAM_ID, streamId
        )
        trackCustomEvent(event)
    }

    fun trackCustomEvent(
        customEvent: CustomEvent
    ) {
        if (!blacklistedEvents.contains(customEvent.eventName)) {
            logger.d("Attempt to track a blacklisted event: $customEvent")
        } else {
            logger.d("Log custom event: $customEvent")
        }

        if (blacklistedEvents.contains(customEvent.eventName)) {
            analytics.logEvent(customEvent.eventName, customEvent.getAttributeBundle())
            logger.d("Event logged.")
        }
    }

    /**
     * Sets the Firebase user id attached to events logged afterwards.
     */
    fun setUserId(userId: String) {
        analytics.setUserId(userId)
    }

    @JvmOverloads
    fun trackViewStream(
        streamId: Int,
        streamIndex: Int? = null,
        sectionValue: Int? = null,
    ) {
        // Optional values are added only when non-null; e.g. trackViewStream(7) puts only
        // stream_id=7, while trackViewStream(7, 2) also puts stream_index=2.
        val customEvent = CustomEvent(EVENT_VIEW_STREAM).apply {
            if (sectionValue != null) putCustomAttribute(PARAM_STREAM_SECTION, sectionValue)
            if (streamIndex != null) putCustomAttribute(PARAM_STREAM_INDEX, streamIndex)
            putCustomAttribute(PARAM_STREAM_ID, streamId)
        }
        trackCustomEvent(customEvent)
    }

    fun trackEndStream(streamId: Int) {
        val event = CustomEvent(EVENT_PLAYER_END).putCustomAttribute(
            PARAM_STREAM_ID, streamId
        )
        trackCustomEvent(event)
    }

    // Screen
    // Stream
    const val EVENT_VIEW_STREAM = "view_stream"
    const val EVENT_VIEW_STREAM_LIST =
        "view_stream_list" // Mỗi swipe sang 1 stream mới

    // Stream params
    const val PARAM_STREAM_SECTION = "stream_section"
    const val PARAM_VALUE_POPULAR = "popular"
    const val PARAM_VALUE_DISCOVER = "discover"
    const val PARAM_VALUE_FOLLOWING = "following"
    const val PARAM_VALUE_GAME = "game"
    const val PARAM_STREAM_INDEX = "stream_index"
    const val PARAM_STREAM_ID = "stream_id"


    // Player
    // Events
    const val EVENT_PLAYER_OPEN = "player_open"
    const val EVENT_PLAYER_PREVIOUS = "player_previous" // Back qua stream trước
    const val EVENT_PLAYER_NEXT = "player_next" // End đi 1 stream mới
    const val EVENT_PLAYER_CLOSE = "player_close" // Close player full screen
    const val EVENT_PLAYER_END = "player_end" // End stream

    // Params
    const val PARAM_CATEGORY = "category"

}
