/*
 * Keeps a process-wide queue of animated gift downloads and starts them one at a time from a
 * single-thread scheduler. Callers add jobs through the prepare methods, and each of those calls
 * prepareNextGift. When the network is up and state is Idle, prepareNextGift polls the
 * high-priority deque before the normal one and starts that job. Job callbacks move state between
 * Idle, Executing and Paused, notify weakly held status listeners, and chain the next job. An
 * event listener registered at construction calls resumeIfConnected, so a Paused queue restarts
 * once the network is back.
 */
package vn.soltavel.app.utils

import android.util.Log
import androidx.collection.SparseArrayCompat
import java.lang.ref.WeakReference
import java.util.concurrent.BlockingDeque
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import rx.schedulers.Schedulers
import vn.soltavel.app.UnsubscribeOnComplete
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.model.AnimatedGiftInfo
import vn.soltavel.app.data.remote.rest.api.StreamService
import vn.soltavel.app.data.remote.rest.response.GiftItemListResponse
import vn.soltavel.app.event.EventDispatcher
import vn.soltavel.app.event.EventListener
import vn.soltavel.app.utils.image.downloader.AnimatedWebpGifts

class AnimatedGiftRepository private constructor() {

    init {
        // The listener holds the repository only weakly, so the dispatcher does not keep it alive;
        // any event it receives leads to resumeIfConnected.
        EventDispatcher.getInstance()
                .addListener(4, RepositoryEventListener(this))
    }

    /**
     * Gift info keyed by giftId and guarded by synchronizing on the cache itself; the first entry
     * stored for an id is kept.
     */
    private val giftInfoCache = SparseArrayCompat<AnimatedGiftInfo>()
    private val normalPriorityQueue: BlockingDeque<AnimatedGiftPreparationJob> = LinkedBlockingDeque<AnimatedGiftPreparationJob>()
    private val highPriorityQueue: BlockingDeque<AnimatedGiftPreparationJob> = LinkedBlockingDeque<AnimatedGiftPreparationJob>()

    /**
     * The poll scheduled by prepareNextGift and the gift-list subscription both run on this one
     * thread.
     */
    private val scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
    private val scheduleWorker = scheduler.createWorker()
    /**
     * Weak references, so a collected listener stops getting calls; its cleared entry stays in the
     * set until removeStatusListener(null) runs.
     */
    private val statusListeners = mutableSetOf<WeakReference<DownloadStatusListener<in AnimatedGiftInfo>>>()

    private val jobCallback = object : JobStatusListener {
        override fun onStart(job: AnimatedGiftPreparationJob) {
            state = Executing
            job.gift.markDownloading()
        }

        override fun onError(job: AnimatedGiftPreparationJob) {
            job?.let {
                // A retry goes to the head of its priority deque, so the same gift is tried again
                // before other queued work.
                if (it.gift.canRetry()) {
                    it.gift.retry()
                    enqueueJob(it, true)
                } else {
                    it.gift.markDownloadError()
                    statusListeners.forEach { it.get()?.onFailure(job.gift) }
                }
            }

            // Chains when coming from Executing or Paused. Without network, prepareNextGift
            // leaves the queue Paused until resumeIfConnected.
            if (state == Executing || state == Paused) {
                // Paused is reachable during a run because a prepare call while Executing makes
                // prepareNextGift set Paused, so both states are reset here before chaining.
                state = Idle
                prepareNextGift()
            }
        }

        override fun onProgressUpdate(job: AnimatedGiftPreparationJob, progress: Int) {
            job?.let {
                statusListeners.forEach {
                    it.get()?.onProgressUpdate(job.gift, progress)
                }
            }
        }

        override fun onComplete(job: AnimatedGiftPreparationJob) {
            job.gift.markDownloaded()
            state = Idle
            statusListeners.forEach { it.get()?.onSuccess(job.gift) }
            prepareNextGift()
        }
    }

    private var state: DownloadModuleState = Idle

    /**
     * True only when the gift has a webp that is in the disk cache and, if it has audio, that
     * audio passes AudioGiftManager's check; for example, a cached webp with hasAudio false gives
     * true, and hasWebp false always gives false.
     */
    fun isAvailable(giftInfo: AnimatedGiftInfo): Boolean {
        var isAvailable = false
        if (giftInfo.webpInfo.hasWebp) {
            isAvailable = AnimatedWebpGifts.isInDiskCacheSync(giftInfo.webpInfo.webpUrl)
        }
        val isAudioAvailable = AudioGiftManager.isAudioAvailable(giftInfo.audioInfo)

        if (giftInfo.audioInfo.hasAudio) {
            isAvailable = isAvailable && isAudioAvailable
        }

        return isAvailable
    }

    fun addStatusListener(listener: DownloadStatusListener<in AnimatedGiftInfo>?) = listener?.run {
        statusListeners.add(WeakReference(this))
    }

    fun removeStatusListener(listener: DownloadStatusListener<in AnimatedGiftInfo>?) {
        val iterator = statusListeners.iterator()
        while (iterator.hasNext()) {
            // A null listener matches every entry whose referent has been cleared, so passing null
            // purges those entries.
            if (iterator.next().get() == listener) {
                iterator.remove()
            }
        }
    }

    fun addStatusListener(list: List<DownloadStatusListener<in AnimatedGiftInfo>>?) = list?.run {
        forEach { statusListeners.add(WeakReference(it)) }
    }

    fun removeStatusListener(list: List<DownloadStatusListener<in AnimatedGiftInfo>>?) {
        list?.forEach {
            removeStatusListener(it)
        }
    }

    fun getAnimatedGiftInfo(giftId: Int): AnimatedGiftInfo? {
        synchronized(giftInfoCache) {
            return giftInfoCache.get(giftId)
        }
    }

    private fun cacheGiftInfo(gift: AnimatedGiftInfo) {
        synchronized(giftInfoCache) {
            if (giftInfoCache.get(gift.giftId) == null) {
                giftInfoCache.put(gift.giftId, gift)
            }
        }
    }

    /**
     * Caches the info, drops an equal job from the normal deque (equality as the job type defines
     * it), then appends the job to the high-priority deque.
     */
    fun prepareGift(gift: AnimatedGiftInfo, listener: DownloadStatusListener<in AnimatedGiftInfo>? = null) {
        cacheGiftInfo(gift)
        val job = AudioWebpGiftPreparationJob(gift, scheduler, jobCallback, listener)
        job.priority = High
        normalPriorityQueue.remove(job)
        enqueueJob(job, false)
        prepareNextGift()
    }

    /**
     * first=true puts the job at the head and is used for retries; otherwise jobs keep arrival
     * order at the tail.
     */
    private fun enqueueJob(job: AnimatedGiftPreparationJob, first: Boolean) {
        val queue: BlockingDeque<AnimatedGiftPreparationJob> =
                when (job.priority) {
                    Normal -> normalPriorityQueue
                    High -> highPriorityQueue
                }
        if (first) {
            queue.offerFirst(job)
        } else {
            queue.offerLast(job)
        }

    }

    private fun resumeIfConnected() {
        if (NetworkUtils.isNetworkConnected()) {
            if (state == Paused) {
                state = Idle
                prepareNextGift()
            }
        } else {
            state = Paused
        }
    }

    /**
     * High-priority jobs always drain before any normal one; returns null when both deques are
     * empty.
     */
    private fun pollNextJob(): AnimatedGiftPreparationJob? {
        var nextGiftJob: AnimatedGiftPreparationJob? = null

        if (highPriorityQueue.isNotEmpty()) {
            log("remaining priority gift = ${highPriorityQueue.size}")
            nextGiftJob = highPriorityQueue.poll()
        } else if (normalPriorityQueue.isNotEmpty()) {
            log("remaining normal gift = ${normalPriorityQueue.size}")
            nextGiftJob = normalPriorityQueue.poll()
        }

        return nextGiftJob
    }

    /**
     * Schedules one poll per call; when offline, or while a job is Executing, it sets Paused
     * instead, and the queue waits for a job callback or resumeIfConnected.
     */
    private fun prepareNextGift() {
        log("prepareNextGift()")
        if (NetworkUtils.isNetworkConnected() && state == Idle) {
            scheduleWorker.schedule {
                pollNextJob()?.prepare()
            }
        } else {
            state = Paused
        }
    }

    /**
     * Adds each gift as a normal-priority job at the tail, then starts the queue once for the
     * whole batch.
     */
    fun prepare(gifts: List<AnimatedGiftInfo>) {
        gifts.forEach { gift ->
            cacheGiftInfo(gift)
            val job = AudioWebpGiftPreparationJob(gift, scheduler, jobCallback)
            job.priority = Normal
            normalPriorityQueue.add(job)
        }
        prepareNextGift()
    }

    /**
     * A one-argument call resolves here rather than to the overload with a default listener, so it
     * queues at normal priority and does not cache the gift info.
     */
    fun prepareGift(gift: AnimatedGiftInfo) {
        val job = AudioWebpGiftPreparationJob(gift, scheduler, jobCallback)
        job.priority = Normal
        enqueueJob(job, false)
        prepareNextGift()
    }

    /**
     * Only items carrying webp info become AnimatedGiftInfo; a null response or null data gives an
     * empty batch.
     */
    private inner class GiftItemListSubscriber : UnsubscribeOnComplete<GiftItemListResponse>() {
        override fun onNext(response: GiftItemListResponse?) {
            val gifts = mutableListOf<AnimatedGiftInfo>()
            response?.data?.forEach {
                if (it.webpInfo != null) {
                    gifts.add(AnimatedGiftInfo.from(it))
                }
            }
            prepare(gifts)
        }
    }

    private class RepositoryEventListener(module: AnimatedGiftRepository) : EventListener {
        private val moduleRef = WeakReference(module)

        override fun onEvent(eventId: Int, vararg args: Any?) {
            moduleRef.get()?.resumeIfConnected()
        }
    }

    /**
     * Does nothing when the current user has no access token; otherwise it fetches gift items on
     * the repository's scheduler and hands them to prepare(gifts).
     */
    fun prepare(streamService: StreamService) {
        val currentUser = UserManager.getCurrentUser()
        if (!currentUser.accessToken.isNullOrEmpty()) {
            streamService
                    .getGiftItems(currentUser.accessToken!!)
                    .subscribeOn(scheduler)
                    .subscribe(GiftItemListSubscriber())
        }
    }

    companion object {

        val instance: AnimatedGiftRepository by lazy { AnimatedGiftRepository() }

        fun log(msg: String?) = Log.d("AnimatedPreparation", msg ?: "")
    }
}
