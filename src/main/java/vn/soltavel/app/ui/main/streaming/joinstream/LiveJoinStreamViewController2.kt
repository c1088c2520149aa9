/*
 * Queues join-stream entrance effects, checks whether their small and big animations are already
 * in the Fresco disk cache, and either shows them at once or downloads the missing files first.
 * Received effects are emitted into a shared flow; a mapping stage on Dispatchers.Default sets
 * availability flags, then two main-thread collectors send available data to showJoinEffect and
 * unavailable data to prefetchEffectData. Prefetch success callbacks count down the pending
 * downloads of a cached entry and show the effect once none are left. attachView must run before
 * anything can show, since it builds the three pooled views; detachView, reset and onDestroy tear
 * the state down.
 */
package vn.soltavel.app.ui.main.streaming.joinstream

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import java.lang.ref.WeakReference
import vn.soltavel.app.SimpleAnimationListener2
import vn.soltavel.app.data.model.LiveJoinStreamEffectData2
import vn.soltavel.app.utils.AndroidUtilities
import vn.soltavel.app.utils.Injector
import vn.soltavel.app.utils.Logger
import vn.soltavel.app.utils.fresco.FrescoUtils
import vn.soltavel.app.utils.image.downloader.AnimatedWebpGifts
import vn.soltavel.app.utils.image.downloader.ImageDownloadManagerInf
import vn.soltavel.app.utils.image.downloader.WebpImageJoinStreamDownloadManager
import vn.soltavel.app.utils.image.downloader.model.WebpJoinStreamItemInfo
import com.facebook.fresco.animation.drawable.AnimatedDrawable2

/**
 * Extends AnimatorListenerAdapter so it can be set as every pooled view's finish listener, which
 * is how onAnimationEnd frees a slot.
 */
class LiveJoinStreamViewController2(val context: Context) : AnimatorListenerAdapter() {

    private var layout: LiveJoinStreamLayout? = null
    private var mBigJoinStreamAnimatedView: SimpleDraweeView? = null

    /**
     * Raised inside showJoinEffect's coroutine, lowered in onAnimationEnd and zeroed by reset;
     * hasCapacity compares it with 3.
     */
    private var activeAnimationCount = 0
    /**
     * While true, show coroutines that run return without showing anything; detachView sets and
     * clears it within the same call.
     */
    private var reset = false

    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
    }

    /**
     * SupervisorJob keeps one failed child, such as a collector, from cancelling the others;
     * failures are only printed.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob()
            + Dispatchers.Main
            + exceptionHandler)

    private val views = ArrayList<LiveJoinStreamView>()

    /**
     * Has no replay or buffer, so an emission with no subscriber is dropped.
     */
    private val effectFlow = MutableSharedFlow<LiveJoinStreamEffectData2>()

    /**
     * Each collect starts its own upstream subscription, so updateAvailability runs once per
     * collector on the same data object.
     */
    private val effectDataFlow = effectFlow
            .asSharedFlow()
            .map { effectData -> updateAvailability(effectData) }
            .flowOn(Dispatchers.Default)
            .buffer()

    private val bigEntranceController = ShowBigEntranceEffectController()

    /**
     * Holds the controller weakly so the download managers from Injector do not keep it alive;
     * callbacks that arrive after it is collected do nothing.
     */
    private class WeakPrefetchListener(controller: LiveJoinStreamViewController2) :
        ImageDownloadManagerInf.PrefetchStatusListener<WebpJoinStreamItemInfo> {
        private val controllerRef = WeakReference(controller)

        override fun onFailure(itemInfo: WebpJoinStreamItemInfo) {
            val controller = controllerRef
            controller.get()?.removePrefetchData(itemInfo)
        }

        override fun onSuccess(itemInfo: WebpJoinStreamItemInfo) {
            val controller = controllerRef
            controller.get()?.onPrefetchSuccess(itemInfo)
        }

        override fun onProgressUpdate(itemInfo: WebpJoinStreamItemInfo, progress: Int) {}

    }

    /**
     * Separate instances per manager so each can be removed from its own manager.
     */
    private val smallPrefetchListener = WeakPrefetchListener(this)
    private val bigPrefetchListener = WeakPrefetchListener(this)
    private var bigAnimationPlaying = false

    /**
     * Small icons and big animations use two separate manager instances; both listeners are
     * registered here and registered again in attachView.
     */
    private val smallDownloadManager: WebpImageJoinStreamDownloadManager =
            Injector.provideWebpImageJoinStreamDownloadManager()
                    .also { it.addPrefetchStatusListener(smallPrefetchListener) }

    private val bigDownloadManager: WebpImageJoinStreamDownloadManager =
            Injector.provideWebpImageJoinStreamDownloadManager()
                    .also { it.addPrefetchStatusListener(bigPrefetchListener) }

    private val prefetchCache = Injector.provideJoinStreamPrefetchCache()

    init {
        // The outer coroutine only launches the two main-thread collectors.
        coroutineScope.launch(Dispatchers.Default) {
            launch(Dispatchers.Main) {
                // Skips a user already shown by a pooled view or data with an empty icon URL.
                effectDataFlow
                        .filter { it.isAvailable }
                        .filter { !isUserShowing(it.userId) &&
                                !TextUtils.isEmpty(it.equipment.iconUrl) }
                        .collect { effectData ->
                            showJoinEffect(effectData)
                        }
            }

            launch(Dispatchers.Main) {
                // Collected only for its side effect of starting downloads.
                effectDataFlow
                        .filter { it.isUnavailable }
                        .onEach { effectData -> prefetchEffectData(effectData) }
                        .collect()
            }
        }
    }

    /**
     * Queues at the front only the parts marked unavailable, so numPrefetch is 0, 1 or 2, and
     * stores the data by itemId for onPrefetchSuccess. Example: both missing gives 2; the first
     * success counts down to 1, the second to 0 and shows the effect.
     */
    private fun prefetchEffectData(effectData: LiveJoinStreamEffectData2) {
        val equipment = effectData.equipment
        val itemId = equipment.itemId
        var numPrefetch = 0

        if (effectData.getIsAvailableSmallAnimation() == false) {
            val iconUrl = equipment.iconUrl
            val smallItemInfo = WebpJoinStreamItemInfo(iconUrl, itemId, false)

            smallDownloadManager.addPrefetchItemToFirst(smallItemInfo)
            numPrefetch++
        }

        if (effectData.getIsAvailableBigAnimation() == false) {
            val animationUrl = equipment.animationUrl
            val bigItemInfo = WebpJoinStreamItemInfo(animationUrl, itemId, true)

            bigDownloadManager.addPrefetchItemToFirst(bigItemInfo)
            numPrefetch++
        }

        effectData.setNumPrefetch(numPrefetch)
        prefetchCache.addJoinStreamPrefetchData(itemId, effectData)
    }

    /**
     * The limit matches the three views createViews builds per call.
     */
    private fun hasCapacity(): Boolean {
        return activeAnimationCount < 3
    }

    /**
     * Drops each view's controller and listener references and empties the list, so the next
     * attachView creates three new views.
     */
    private fun releaseViews() {
        for (view in views) {
            view.cancelJoinEffectAnimator()
            view.setAnimationController(null)
            view.setFinishAnimatorListener(null)
        }

        views.clear()
    }

    /**
     * A failed download removes the cached entry, so that effect is never shown.
     */
    private fun removePrefetchData(webpImageInfo: WebpJoinStreamItemInfo) {
        if (prefetchCache.hasJoinStreamPrefetchData(webpImageInfo.itemId)) {
            prefetchCache.removeJoinStreamPrefetchData(webpImageInfo.itemId)
        }
    }

    /**
     * Marks the finished part available, then counts down the pending downloads on the cached
     * entry.
     */
    private fun onPrefetchSuccess(info: WebpJoinStreamItemInfo) {
        val effectData = prefetchCache.getJoinStreamPrefetchData(info.itemId)

        if (effectData != null) {
            // Update availability
            if (info.isJoinStreamBigAnimation) {
                effectData.setIsAvailableBigAnimation(true)
            } else {
                effectData.setIsAvailableSmallAnimation(true)
            }

            effectData.countDown()

            // Success callbacks beyond the recorded count are ignored.
            if (effectData.isNegativeCountDown) {
                return
            }

            if (effectData.getIsZeroCountDown()) {
                effectData.setAvailability(true)

                // Remove from prefetch cache
                prefetchCache.removeJoinStreamPrefetchData(info.itemId)

                // All downloads finished, show the effect
                showJoinEffect(effectData)
            } else {
                prefetchCache.updateJoinStreamPrefetchData(info.itemId, effectData)
            }
        }
    }

    /**
     * Returns null when any view already shows this user; otherwise the last idle view in list
     * order. Example: A showing, B and C idle returns C.
     */
    private fun findIdleView(userId: Int): LiveJoinStreamView? {
        var view: LiveJoinStreamView? = null

        for (v in views) {
            if (v.isShowing(userId)) {
                return null
            }

            if (!v.isShowing) {
                view = v
            }
        }

        return view
    }

    fun isUserShowing(userId: Int): Boolean {
        for (v in views) {
            if (v.isShowing(userId)) return true
        }
        return false
    }

    /**
     * Each view gets its own animation controller; it is added to the layout only when one is set.
     */
    private fun createViews() {
        for (i in 0 until 3) {
            val view = LiveJoinStreamView(context)
            view.setAnimationController(LiveJoinStreamAnimationViewController())
            view.setFinishAnimatorListener(this)

            layout?.addView(view)
            views.add(view)
        }
    }

    /**
     * Runs on Dispatchers.Default with synchronous disk-cache lookups. The big flag is set only
     * when a big URL exists; a small icon that is not webp counts as cached. Example: big URL
     * cached but small webp missing gives availability false, so only the small file is
     * prefetched.
     */
    fun updateAvailability(effectData: LiveJoinStreamEffectData2): LiveJoinStreamEffectData2 {
        val equipment = effectData.equipment
        val smallAnimationUrl = equipment.iconUrl
        val bigAnimationUrl = equipment.animationUrl

        val hasBigAnimation = bigAnimationUrl.isNotEmpty()
        val bigAnimationCached = if (hasBigAnimation) {
            FrescoUtils.isInDiskCacheSync(bigAnimationUrl)
                    .also { effectData.setIsAvailableBigAnimation(it) }
        } else false

        val smallAnimationCached = if (effectData.getIsSmallWebp()) {
            FrescoUtils.isInDiskCacheSync(smallAnimationUrl)
        } else true

        effectData.setIsAvailableSmallAnimation(smallAnimationCached)

        if (hasBigAnimation) {
            if (bigAnimationCached && smallAnimationCached) {
                effectData.setAvailability(true)
            } else {
                effectData.setAvailability(false)
            }
        } else {
            effectData.setAvailability(smallAnimationCached)
        }

        return effectData
    }

    /**
     * Capacity is checked now, but the count rises later inside the launched main-thread
     * coroutine.
     */
    private fun showJoinEffect(effectData: LiveJoinStreamEffectData2) {
        if (!hasCapacity()) {
            return
        }

        coroutineScope.launch {
            if (reset) {
                return@launch
            }

            val view = findIdleView(effectData.userId)

            // With no idle view the effect is dropped, not queued.
            if (view != null) {
                view.setData(effectData)
                view.animateJoinEffect()

                // Counted only when a view took the effect; the big animation starts only if none
                // is playing, otherwise just the small one shows.
                activeAnimationCount++

                if (effectData.hasBigAnimation() && !bigEntranceController.isPlaying) {
                    bigEntranceController.playBigAnimation(effectData.equipment.animationUrl)
                }
            }
        }
    }

    /**
     * Listeners are removed before being added so a controller attached again, or registered at
     * construction, is not registered twice with a manager.
     */
    fun attachView(
        layout: LiveJoinStreamLayout,
        bigJoinStreamAnimatedView: SimpleDraweeView
    ) {
        this.layout = layout
        mBigJoinStreamAnimatedView = bigJoinStreamAnimatedView
        smallDownloadManager.removePrefetchStatusListener(smallPrefetchListener)
        bigDownloadManager.removePrefetchStatusListener(bigPrefetchListener)
        smallDownloadManager.addPrefetchStatusListener(smallPrefetchListener)
        bigDownloadManager.addPrefetchStatusListener(bigPrefetchListener)
        createViews()
    }

    /**
     * Clearing the prefetch cache means downloads still running later find no entry and show
     * nothing.
     */
    fun detachView() {
        layout = null
        reset = true
        releaseViews()
        // Prefetch listeners are removed here and added again in attachView, so prefetch callbacks
        // stop until the view is attached again.
        prefetchCache.clearJoinStreamPrefetch()
        smallDownloadManager.removePrefetchStatusListener(smallPrefetchListener)
        bigDownloadManager.removePrefetchStatusListener(bigPrefetchListener)
        reset = false
    }

    /**
     * One call per finished view animation, matching the increment in showJoinEffect.
     */
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        activeAnimationCount--
    }

    /**
     * After cancelling, the collectors stop and coroutines launched later by this class do not
     * run.
     */
    fun onDestroy() {
        coroutineScope.cancel()
    }

    /**
     * Launching lets callers hand off data without suspending.
     */
    fun onJoinStreamEffectReceive(effectData: LiveJoinStreamEffectData2) {
        coroutineScope.launch {
            effectFlow.emit(effectData)
        }
    }

    /**
     * Views are moved past their right edge by 8dp so their content is off screen.
     */
    fun reset() {
        reset = true
        prefetchCache.clearJoinStreamPrefetch()

        for (view in views) {
            view.cancelJoinEffectAnimator()
            view.viewContent.x = (view.right + AndroidUtilities.dp(8f)).toFloat()
        }

        bigEntranceController.stopBigAnimation()

        // Main dispatching is ordered, so show coroutines already queued run while reset is still
        // true and return.
        coroutineScope.launch {
            reset = false
        }
        // Zeroed after the cancels so that any onAnimationEnd calls they trigger leave no count
        // behind.
        activeAnimationCount = 0
    }

    /**
     * Inner class so it reads and sets the outer bigAnimationPlaying flag and big view.
     */
    private inner class ShowBigEntranceEffectController {

        val isPlaying: Boolean
            get() = bigAnimationPlaying

        /**
         * Does nothing when no big view is attached; the flag is set before playback and cleared,
         * with the view hidden and its controller dropped, in the stop callback.
         */
        fun playBigAnimation(animationUrl: String) {
            mBigJoinStreamAnimatedView?.let {
                it.visibility = View.VISIBLE
                bigAnimationPlaying = true
                AnimatedWebpGifts.play(it, animationUrl, object : SimpleAnimationListener2() {
                    override fun onAnimationStop(animation: AnimatedDrawable2) {
                        it.visibility = View.GONE
                        it.controller = null
                        bigAnimationPlaying = false
                    }
                })
            }
        }

        /**
         * Does not touch bigAnimationPlaying itself; that flag is cleared only in the stop
         * callback from playBigAnimation.
         */
        fun stopBigAnimation() {
            mBigJoinStreamAnimatedView?.let {
                FrescoUtils.stopAnimation(it)
            }
        }

    }

    companion object {
        /**
         * Runs once, when the class is first initialized.
         */
        init {
            Logger.getLogger(LiveJoinStreamViewController2::class.java, false)
        }
    }

}
