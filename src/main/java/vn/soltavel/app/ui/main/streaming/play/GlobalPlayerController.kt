/*
 * Keeps a shared controller that owns two player wrappers, a main one and a partner one, and
 * passes playback, view, channel and listener calls to each. init and initPartnerPlayer must run
 * first: each builds a wrapper around its own PlayerCountdownOps and connects it to the configured
 * streaming server as the current user. Until then, every call on that player does nothing because
 * of the safe calls. Stop, release and channel changes are also reported to the wrapper as signed
 * OpEvents, which the countdown ops add up to decide when the player is ready.
 */
package vn.soltavel.app.ui.main.streaming.play

import android.net.Uri
import android.view.TextureView
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.local.prefs.ApplicationConfigs
import vn.soltavel.app.data.model.StreamData
import vn.soltavel.app.ui.main.streaming.play.PlayerWrapper.OpEvent
import vn.soltavel.app.ui.main.streaming.play.PlayerWrapper.ReadyOps
import vn.soltavel.app.ui.main.streaming.play.PlayerWrapper.ReadyOps.OnReadyListener
import vn.soltavel.core.Player

class GlobalPlayerController {

    /**
     * Counts awaited events down from MAX_EVENTS_AWAIT and calls the ready listener each time the
     * count is zero after an Int event.
     */
    class PlayerCountdownOps internal constructor() : ReadyOps {

        private var readyListener: OnReadyListener? = null
        private var remainingEvents = MAX_EVENTS_AWAIT

        override fun op(event: OpEvent?) {
            if (event != null) {
                instance.logFormatted("opEventName = %s", event.eventName)
                val countDown = event.event
                if (countDown is Int) {
                    // Null events and non-Int payloads are ignored, and the sum is clamped to
                    // 0..2. From 2, two payloads of -1 give 1 and then 0 and fire onReady. Another
                    // -1 stays at 0 and fires again, and a payload of 2 from 0 returns the count
                    // to 2.
                    remainingEvents = (remainingEvents + countDown).coerceIn(0, MAX_EVENTS_AWAIT)

                    // ready once every awaited event has arrived
                    if (remainingEvents == 0) {
                        readyListener?.onReady()
                    }
                }
            }
        }

        override fun setReadyListener(listener: OnReadyListener?) {
            readyListener = listener
        }

        companion object {

            /**
             * Set-channel and view-attached events are built with -1; view-detached, stop and
             * enter-background with 1; and release with 2, the full awaited count.
             */
            const val MAX_EVENTS_AWAIT = 0x00000002

            val opEventSetChannel = OpEvent(-1, "op_event_set_channel")
            val opEventViewAttached = OpEvent(-1, "op_event_view_attached")
            val opEventViewDetached = OpEvent(1, "op_event_view_detached")
            val opEventStop = OpEvent(1, "op_event_stop")
            val opEventRelease = OpEvent(2, "op_event_release")
            val opEventEnterBackground = OpEvent(1, "op_event_enter_background")
        }
    }

    /**
     * This is always true, so the guards in play and setChannel only reject null arguments.
     */
    private val enabled = true

    private var mainPlayer: PlayerWrapper? = null
    private var partnerPlayer: PlayerWrapper? = null

    /**
     * Holds the last URL handed to each player for the no-argument play overloads, and is stored
     * even when that player is null.
     */
    private var streamUrl: String? = null
    private var partnerStreamUrl: String? = null

    private var mainPlayerInitialized = false
    private var partnerPlayerInitialized = false

    var isShowtime = false
    var channelList: List<StreamData>? = null
    var currentChannelIndex = -1

    companion object {
        val instance = GlobalPlayerController()
    }

    val channel get() = mainPlayer?.channel

    val partnerChannel get() = partnerPlayer?.channel

    fun init() {
        if (!mainPlayerInitialized) mainPlayer = PlayerWrapper(PlayerCountdownOps())
            ?.apply {
                configureWrapper(this)
                // Set even when configureWrapper caught an exception, so connecting is not
                // attempted again until release clears the flag.
                mainPlayerInitialized = true
            }
    }

    /**
     * configure [wrapper] with the streaming server and the current user
     */
    private fun configureWrapper(wrapper: PlayerWrapper?) {
        wrapper?.let {

            val user = UserManager.getCurrentUser()
            val config = ApplicationConfigs.getConfigs()
            val host = config.streamingServer

            try {
                val uri = Uri.parse(host)

                val domain = uri.host
                // Uri.getPort returns -1 when the server string has no explicit port, and that
                // value is passed on unchanged.
                val port = uri.port

                // connect to the streaming server as the current user
                it.init(domain, port, user.userId.toString())
            } catch (e: Exception) {
                // Errors from parsing or from the wrapper's init are printed and swallowed, so
                // callers are not told of the failure.
                e.printStackTrace()
            }
        }
    }

    fun initPartnerPlayer() {
        if (!partnerPlayerInitialized) partnerPlayer = PlayerWrapper(PlayerCountdownOps())
            ?.apply {
                configureWrapper(this)
                partnerPlayerInitialized = true
            }
    }

    /**
     * [mainPlayer]
     */
    fun isPlaying(): Boolean {

        return mainPlayer?.isPlaying() ?: false
    }

    /**
     * [partnerPlayer]
     */
    fun isPartnerPlaying(): Boolean {

        return partnerPlayer?.isPlaying() ?: false
    }

    /**
     * [mainPlayer]
     */
    fun play(url: String?) {

        if (enabled && url != null) {

            streamUrl = url
            mainPlayer?.play(url)
        }
    }

    fun playPartnerStream(url: String?) {

        if (enabled && url != null) {

            partnerStreamUrl = url
            partnerPlayer?.play(url)
        }
    }

    fun enterBackground() {

        // Unlike stop and release, this reports no OpEvent from the controller.
        mainPlayer?.enterBackground()
        partnerPlayer?.enterBackground()
    }

    /**
     * [mainPlayer]
     */
    fun attachTextureView(view: TextureView?) {

        if (view != null) {
            mainPlayer?.attachTextureView(view)
        }
    }

    /**
     * Release [mainPlayer]
     *
     * Set [mainPlayer] = null
     */
    fun release() {

        mainPlayer?.let {
            it.release()
            // The release event is reported after the wrapper's own release, and the reference is
            // then dropped so the next init builds a fresh wrapper with a new countdown.
            it.onOpReady(PlayerCountdownOps.opEventRelease)
            mainPlayerInitialized = false
        }

        mainPlayer = null
    }

    fun releasePartnerPlayer() {

        partnerPlayer?.let {
            it.release()
            it.onOpReady(PlayerCountdownOps.opEventRelease)
            partnerPlayerInitialized = false
        }

        partnerPlayer = null
    }

    /**
     * [mainPlayer]
     */
    fun stop() {

        mainPlayer?.let {
            it.stop()
            // The wrapper is kept after stopping, so play() can restart it with the stored URL.
            it.onOpReady(PlayerCountdownOps.opEventStop)
        }
    }

    /**
     * [mainPlayer.rotate]
     * [partnerPlayer.rotate]
     */
    fun rotate(rotate: Boolean) {

        mainPlayer?.rotate(rotate)
        partnerPlayer?.rotate(rotate)
    }

    /**
     * [mainPlayer.setBottomViewPosition]
     * [partnerPlayer.setBottomViewPosition]
     */
    fun setBottomViewPosition(position: Int) {

        mainPlayer?.setBottomViewPosition(position)
        partnerPlayer?.setBottomViewPosition(position)
    }

    /**
     * [mainPlayer]
     */
    fun setChannel(channel: String?) {

        if (enabled && channel != null) {

            // Nothing is stored when no main wrapper exists, so the channel is not remembered for
            // a later init.
            mainPlayer?.channel = channel
            mainPlayer?.onOpReady(PlayerCountdownOps.opEventSetChannel)
        }
    }

    fun setPartnerChannel(channel: String?) {

        if (enabled && channel != null) {

            partnerPlayer?.channel = channel
            partnerPlayer?.onOpReady(PlayerCountdownOps.opEventSetChannel)
        }
    }

    /**
     * [mainPlayer]
     */

    fun setListener(listener: Player.EventListener?) {

        if (listener != null) {
            // A null listener is ignored rather than clearing the current one.
            mainPlayer?.setListener(listener)
        }
    }

    fun setPartnerListener(listener: Player.EventListener?) {

        if (listener != null) {
            partnerPlayer?.setListener(listener)
        }
    }

    /**
     * [mainPlayer]
     */
    fun setStreamType(streamType: Int) {

        mainPlayer?.setStreamType(streamType)
    }

    fun attachPartnerTextureView(view: TextureView?) {

        if (view != null) {
            partnerPlayer?.attachTextureView(view)
        }
    }

    fun stopPartnerStream() {

        partnerPlayer?.let {
            it.stop()
            it.onOpReady(PlayerCountdownOps.opEventStop)
        }
    }

    fun play() {

        // Replays the URL last passed to play(url); if none was ever passed, the stored null makes
        // this do nothing.
        play(streamUrl)
    }

    fun playPartnerStream() {

        playPartnerStream(partnerStreamUrl)
    }

    // logging is disabled
    private fun logFormatted(pattern: String, vararg params: Any?) {
    }
}
