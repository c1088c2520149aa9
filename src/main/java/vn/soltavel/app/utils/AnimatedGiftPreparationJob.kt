package vn.soltavel.app.utils

import java.lang.ref.WeakReference
import java.util.Objects

import rx.Scheduler
import rx.Subscription

import rx.subjects.PublishSubject

import vn.soltavel.app.SimpleSubscriber
import vn.soltavel.app.data.model.AnimatedGiftInfo

/**
 * Tracks the preparation progress of an animated gift and notifies
 * our job client
 */
abstract class AnimatedGiftPreparationJob(
        internal val gift: AnimatedGiftInfo,
        private val worker: Scheduler,
        listener: JobStatusListener?,
        downloadListener: DownloadStatusListener<in AnimatedGiftInfo>? = null) : PriorityQueueItem<PreparationJobPriority>
{
    companion object
    {
        const val TAG = "AnimatedGiftJob"

        /**
         * Debug log hook; does nothing
         */
        fun log(message: String) {
        }
    }

    /**
     * The job notification listener
     */
    private val statusListenerRef = WeakReference(listener)

    /**
     * The download status listener
     */
    private val downloadListenerRef = WeakReference(downloadListener)

    /**
     * Helps thread locking
     */
    private val lock = Any()

    /**
     * Maps a progress key to its progress value
     */
    private val progressMap = HashMap<Int, Int>()

    /**
     * Allows this job to subscribe to prepare progress information from multiple sources
     */
    private val progressSubject = PublishSubject.create<Pair<Int, Int>>()

    /**
     * Holds the subscription that watches for progress updates from [progressSubject]
     */
    private val subscription = progressSubject
            .subscribeOn(worker)
            .onBackpressureBuffer()
            .subscribe(object: SimpleSubscriber<Pair<Int, Int>>() {
                override fun onNext(pair: Pair<Int, Int>?) {
                    if (pair != null) synchronized(lock) {
                        progressMap[pair.first] = pair.second
                        var progress = 0
                        for (value in progressMap.values) {
                            // Integer division rounds each share down, e.g. total 2 with values 50
                            // and 51 gives 25 + 25 = 50. A total of zero throws.
                            progress += value / getTotalCount()
                        }
                        log("download progress update, gift=" + gift.giftId + ", progress = " + progress)
                        notifyProgress(progress)
                    }
                }
            })

    /**
     * completeUnit reads this right after setPendingCount, so it must return the value just
     * stored.
     */
    protected abstract fun getPendingCount(): Int

    protected abstract fun getTotalCount(): Int

    protected fun getWorker(): Scheduler {
        return worker
    }

    protected abstract fun setPendingCount(value: Int)

    /**
     * Notify our job client that an error has occurred
     */
    protected fun notifyFailure() {
        // Listeners are held weakly; once collected, their notifications are skipped without
        // error.
        statusListenerRef.get()?.onError(this)
        downloadListenerRef.get()?.onFailure(gift)
    }

    /**
     * Notify our job client that this job has started
     */
    protected fun notifyStart() {
        statusListenerRef.get()?.onStart(this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AnimatedGiftPreparationJob
        return gift.webpInfo.webpUrl == other.gift.webpInfo.webpUrl
                && gift.audioInfo.audioUrl == other.gift.audioInfo.audioUrl
    }

    /**
     * Use this job to prepare the given gift information
     */
    abstract fun prepare()

    /**
     * Notify our job client that this job has completed successfully
     */
    protected fun notifySuccess() {
        statusListenerRef.get()?.onComplete(this)
        downloadListenerRef.get()?.onSuccess(gift)
    }

    /**
     * Notify our job client of job progress
     *
     * @param progress The progress value
     */
    protected fun notifyProgress(progress: Int) {
        statusListenerRef.get()?.onProgressUpdate(this, progress)
        downloadListenerRef.get()?.onProgressUpdate(gift, progress)
    }

    /**
     * Marks one preparation unit as complete; the job succeeds when none are pending
     */
    protected fun completeUnit() {
        // The lock serialises decrements so concurrent completions cannot lose a count; success is
        // reported only when the count lands exactly on zero.
        synchronized(lock) {
            setPendingCount(getPendingCount() - 1)

            if (getPendingCount() == 0) {
                notifySuccess()
                // No further progress is reported through this subscription after success.
                subscription.unsubscribe()
            }
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(gift.webpInfo.webpUrl, gift.audioInfo.audioUrl)
    }

    /**
     * Publish prepare job progress
     *
     * @param progressPair The job key and progress value
     */
    protected fun publishProgress(progressPair: Pair<Int, Int>) {
        val key = progressPair.first
        val value = progressPair.second
        val current = synchronized(lock) { progressMap[key] }
        // A report equal to the value already stored for this key is not forwarded.
        if (current == null || current != value) {
            progressSubject.onNext(progressPair)
        }
    }
}
