/*
 * Keeps one process-wide floating mini player that is added into the content view of whatever
 * activity the caller passes in, and plays the current channel through the shared
 * GlobalPlayerController onto the container's texture view. Typical order is prepare with a
 * channel list and index, then showMiniPlayer, then resume to attach the player; showMiniPlayer
 * calls init first when needed, and prepare does nothing until init has run. The channel list,
 * index and the initialized, requestedShow and showing flags are shared by every path. Closing the
 * view, the player's end-of-stream event or a matching close-stream websocket message all end in
 * release, which also clears initialized so a later show rebuilds everything.
 */
package vn.soltavel.app.ui.main.streaming.play.minimize

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import com.google.common.base.Optional
import java.lang.ref.WeakReference
import rx.Subscription
import rx.functions.Func1
import vn.soltavel.app.LiveApplication
import vn.soltavel.app.data.model.StreamData
import vn.soltavel.app.data.remote.MessageHelper
import vn.soltavel.app.data.remote.rest.SchedulerProvider
import vn.soltavel.app.data.remote.websocket.WebSocketManager
import vn.soltavel.app.socket.connction.protobuf.ZLive
import vn.soltavel.app.ui.main.streaming.play.GlobalPlayerController
import vn.soltavel.app.ui.main.streaming.play.PlayStreamActivity
import vn.soltavel.app.ui.main.streaming.play.SimplePlayerEventListener
import vn.soltavel.app.ui.widget.MiniPlayerContainerView
import vn.soltavel.app.utils.PlayStreamHelper
import vn.soltavel.app.utils.getStreamOrientation
import vn.soltavel.app.utils.isCloseStreamMsg
import vn.soltavel.app.utils.rangeCheck
import vn.soltavel.app.utils.setOnCloseClickListener
import vn.soltavel.app.utils.setResumePlayActivityListener

/**
 * The constructor is private; the single instance comes from getInstance.
 */
class MiniPlayerController private constructor() {

    /**
     * Built once per controller and handed to the player on every attach.
     */
    private val playerListener = PlayerEventForwarder(this)

    private var containerView: MiniPlayerContainerView? = null
    private var playerController: GlobalPlayerController? = null
    private var messageSubscription: Subscription? = null

    private var channelList: List<StreamData>? = null
    /**
     * Set only by prepare; -1 means no channel is selected, which makes the close-message filter
     * drop every message.
     */
    private var currentChannelIndex = -1

    /**
     * Cleared by releasePlayerController, so after release the next showMiniPlayer runs init
     * again.
     */
    private var initialized = false
    private var requestedShow = false
    private var showing = false

    /**
     * Calls after the first do nothing until a release; the container is recreated only if
     * disposeContainerView has nulled it.
     */
    fun init() {
        if (initialized) return

        containerView = containerView ?: createContainerView(LiveApplication.getInstance().applicationContext)
        ensurePlayerController()
        subscribeStreamMessages()
        initialized = true
    }

    fun setRequestedShow(value: Boolean) {
        requestedShow = value
    }

    fun isRequestedShow(): Boolean = requestedShow

    fun isShowing(): Boolean = showing

    private fun ensurePlayerController() {
        // Locks on the class object so that concurrent callers fetch and init the global player
        // only once.
        synchronized(MiniPlayerController::class.java) {
            if (playerController == null) {
                playerController = GlobalPlayerController.instance.apply { init() }
            }
        }
    }

    // Releases the mini player when the server reports that the current stream was closed.
    private fun subscribeStreamMessages() {
        // Cancels any earlier subscription so re-running init after a release never stacks two
        // listeners.
        messageSubscription?.unsubscribe()
        messageSubscription = WebSocketManager.getInstance().messagesStream
            .share()
            .map(ToOptionalMessageMapper)
            .filter(PresentMessageFilter)
            .map(MessageOptionalUnwrapper)
            .filter(CloseStreamMessageFilter)
            .map(StreamStatsMessageMapper)
            .filter(PresentStreamStatsFilter)
            .map(StreamStatsOptionalUnwrapper)
            .filter { stats ->
                val list = channelList ?: return@filter false
                // A missing list or an out-of-range index, such as -1 before prepare, drops the
                // message.
                if (!rangeCheck(list, currentChannelIndex)) return@filter false
                val data = list[currentChannelIndex]
                stats.streamId == data.streamId
            }
            .observeOn(SchedulerProvider.ui())
            .doOnNext { onStreamEnded() }
            .subscribe()
    }

    /**
     * The websocket close path and PlayerEventForwarder's end-of-stream callback both arrive here.
     */
    private fun onStreamEnded() {
        release()
    }

    private fun onFirstFrameRendered() {
        containerView?.apply {
            hideLoadingView()
            hideBlurBackground()
        }
    }

    fun showMiniPlayer(activity: Activity?) {
        if (!initialized) {
            init()
        }

        // Skips the call when already attached, when no show was requested, or when the
        // full-screen player activity is the target.
        if (showing || !requestedShow || activity is PlayStreamActivity) {
            return
        }

        val rootLayout = activity?.findViewById<ViewGroup>(android.R.id.content) ?: return
        val container = containerView ?: return

        // The offset is applied only when the activity's first content child fits system windows;
        // otherwise the margin is 0.
        val topMargin = if (rootLayout.childCount > 0 && rootLayout.getChildAt(0).fitsSystemWindows) {
            MiniPlayerContainerView.STATUS_BAR_MARGIN
        } else {
            0
        }

        container.additionalMarginTop = topMargin
        container.showBlurBackground()
        container.showLoading()

        // The showing flag above keeps this from adding the same container twice, since a view
        // with a parent cannot be added again.
        rootLayout.addView(container)
        showing = true
    }

    fun removePlayerView() {
        val container = containerView ?: return
        val parentView = container.parent

        // showing stays unchanged if the container was never attached to a ViewGroup.
        if (parentView is ViewGroup) {
            parentView.removeView(container)
            showing = false
        }
    }

    private fun releasePlayerController() {
        // Any exception from the player's release is swallowed; finally always drops the reference
        // and clears initialized so init fetches the instance again.
        try {
            playerController?.release()
        } catch (ignored: Exception) {
        } finally {
            playerController = null
            initialized = false
        }
    }

    fun stopPlayer() {
        playerController?.stop()
    }

    fun pause() {
        playerController?.enterBackground()
    }

    /**
     * The channel is read from the global player, not from this controller's own list. If the
     * player has no valid channel, it is released instead of attached.
     */
    fun resume() {
        val player = playerController ?: return
        val list = player.channelList
        val index = player.currentChannelIndex

        if (list == null || !rangeCheck(list, index)) {
            releasePlayerController()
            return
        }

        attachPlayer()
    }

    private fun attachPlayer() {
        playerController?.let { player ->
            Log.d("MiniPlayer", "call attachTextureView")
            player.attachTextureView(containerView?.getTextureView())
            player.setListener(playerListener)
            // Passes the selected stream id as a string, or an empty string when the player's
            // index is out of range.
            player.setChannel(player.channelList?.let { list ->
                if (rangeCheck(list, player.currentChannelIndex)) {
                    list[player.currentChannelIndex].streamId.toString()
                } else {
                    null
                }
            }.orEmpty())
        }
    }

    /**
     * A null list keeps the previous list and index and also ignores currentIndex. For example,
     * prepare(null, 3) only reapplies the orientation and blur of the stored channel.
     */
    fun prepare(list: List<StreamData>?, currentIndex: Int) {
        if (!initialized) return

        if (list != null) {
            channelList = list
            currentChannelIndex = currentIndex
        }

        val currentList = channelList
        if (currentList == null || !rangeCheck(currentList, currentChannelIndex)) return
        val data = currentList[currentChannelIndex]
        containerView?.apply {
            setOrientation(getStreamOrientation(data))
            setBlurBackground(data.avatar)
        }
    }

    /**
     * Unsubscribing first stops further close messages from reaching this method. The view is
     * detached before cleanUp, and requestedShow is cleared so showMiniPlayer returns early until
     * it is set again.
     */
    fun release() {
        messageSubscription?.unsubscribe()
        stopPlayer()
        releasePlayerController()
        removePlayerView()
        disposeContainerView()
        requestedShow = false
    }

    private fun createContainerView(context: Context): MiniPlayerContainerView {
        return MiniPlayerContainerView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // The close button runs a full release, then drops the keep-screen-on flag on the
            // current activity.
            setOnCloseClickListener {
                release()
                val activity = LiveApplication.getInstance().getCurrentActivity()
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                setRequestedShow(false)
            }

            // Reopens the full player with this controller's list and index, not the player's.
            setResumePlayActivityListener {
                val activity = LiveApplication.getInstance().getCurrentActivity()
                if (activity != null) {
                    PlayStreamHelper.playFromStreamData(activity, channelList, currentChannelIndex)
                }
            }
        }
    }

    private fun disposeContainerView() {
        containerView?.cleanUp()
        containerView = null
    }

    private class PlayerEventForwarder(controller: MiniPlayerController) : SimplePlayerEventListener() {

        /**
         * Only a weak reference is held, so the listener set on the player does not keep the
         * controller reachable.
         */
        private val controllerRef = WeakReference(controller)

        override fun onEndOfStream() {
            controllerRef.get()?.onStreamEnded()
        }

        override fun onRenderedFirstFrame() {
            controllerRef.get()?.onFirstFrameRendered()
        }
    }

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so getInstance creates only one controller across
         * threads.
         */
        private val instanceHolder = lazy { MiniPlayerController() }

        fun getInstance(): MiniPlayerController = instanceHolder.value
    }

    /**
     * These stateless Func1 objects form the close-message pipeline in order: wrap the message,
     * keep present ones, unwrap, keep close-stream messages, then extract stream stats and keep
     * present stats.
     */
    private object ToOptionalMessageMapper : Func1<ZLive.ZAPIMessage, Optional<ZLive.ZAPIMessage>> {
        override fun call(message: ZLive.ZAPIMessage): Optional<ZLive.ZAPIMessage> {
            return MessageHelper.toOptional(message)
        }
    }

    private object PresentMessageFilter : Func1<Optional<ZLive.ZAPIMessage>, Boolean> {
        override fun call(optional: Optional<ZLive.ZAPIMessage>): Boolean = optional.isPresent
    }

    private object MessageOptionalUnwrapper : Func1<Optional<ZLive.ZAPIMessage>, ZLive.ZAPIMessage> {
        /**
         * get() is only reached for values that PresentMessageFilter has already found present.
         */
        override fun call(optional: Optional<ZLive.ZAPIMessage>): ZLive.ZAPIMessage = optional.get()
    }

    private object CloseStreamMessageFilter : Func1<ZLive.ZAPIMessage, Boolean> {
        override fun call(message: ZLive.ZAPIMessage): Boolean = message.isCloseStreamMsg
    }

    private object StreamStatsMessageMapper : Func1<ZLive.ZAPIMessage, Optional<ZLive.ZAPIStreamStats>> {
        override fun call(message: ZLive.ZAPIMessage): Optional<ZLive.ZAPIStreamStats> {
            return MessageHelper.transformToStreamStats(message)
        }
    }

    private object PresentStreamStatsFilter : Func1<Optional<ZLive.ZAPIStreamStats>, Boolean> {
        override fun call(optional: Optional<ZLive.ZAPIStreamStats>): Boolean = optional.isPresent
    }

    private object StreamStatsOptionalUnwrapper : Func1<Optional<ZLive.ZAPIStreamStats>, ZLive.ZAPIStreamStats> {
        /**
         * get() is only reached for values that PresentStreamStatsFilter has already found
         * present.
         */
        override fun call(optional: Optional<ZLive.ZAPIStreamStats>): ZLive.ZAPIStreamStats = optional.get()
    }
}
