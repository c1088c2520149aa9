/*
 * Makes an animated gift ready to play by putting its WebP animation in Fresco's disk cache and,
 * when the gift has audio, by storing its audio file under the app's files directory. prepare()
 * checks the network, signals start, then starts up to two independent units. The WebP unit either
 * completes at once because the file is cached or prefetches through Fresco. The audio unit either
 * reuses an existing file or downloads into the cache directory, checks the MD5, copies the file
 * into the files directory and deletes the cache copy. Progress is published as pairs whose first
 * value 0 means the WebP step and 1 means the audio step.
 */
package vn.soltavel.app.utils

import android.net.Uri
import java.io.File
import okhttp3.ResponseBody
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.listener.BaseRequestListener
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import rx.Scheduler
import vn.soltavel.app.LiveApplication
import vn.soltavel.app.UnsubscribeOnComplete
import vn.soltavel.app.data.model.AnimatedGiftInfo
import vn.soltavel.app.data.remote.rest.ServiceProvider
import vn.soltavel.app.utils.image.downloader.AnimatedWebpGifts

class AudioWebpGiftPreparationJob(
    gift: AnimatedGiftInfo,
    worker: Scheduler,
    listener: JobStatusListener?,
    downloadListener: DownloadStatusListener<in AnimatedGiftInfo>? = null
) : AnimatedGiftPreparationJob(gift, worker, listener, downloadListener) {

    override var priority: PreparationJobPriority = Normal

    override fun getTotalCount(): Int = totalSteps

    override fun getPendingCount(): Int = currentStep

    override fun setPendingCount(count: Int) {
        currentStep = count
    }

    /**
     * There are two steps when the gift has audio (WebP plus audio) and one otherwise.
     */
    private var totalSteps = if (gift.audioInfo.hasAudio) 2 else 1

    /**
     * This relies on totalSteps being declared above, because initializers run in declaration
     * order; if the order were swapped, getTotalCount() would read 0 here.
     */
    private var currentStep = getTotalCount()

    private val audioDir = File(LiveApplication.getInstance().filesDir, "audio")

    private val cacheAudioDir = File(LiveApplication.getInstance().cacheDir, "audio")

    /**
     * It has two slots, slot 0 for the download write and slot 1 for the cache-to-files copy, so
     * the published audio progress is their average.
     */
    private val progressTracker = ProgressTracker(2)

    // region Download audio
    private fun downloadAudio(info: AnimatedGiftInfo) {
        // A missing file name or URL fails the job before any network request is made.
        val fileName = getFileNameFromUrl(info.audioInfo.audioUrl)

        if (fileName.isNullOrEmpty()) {
            notifyFailure()
            return
        }

        val audioUrl = info.audioInfo.audioUrl

        if (audioUrl.isNullOrEmpty()) {
            notifyFailure()
            return
        }

        val service = ServiceProvider.getDownloadService()

        // Both subscription and observation run on the job's worker scheduler, so the disk writes
        // in onNext happen there.
        service.downloadAudioFile(audioUrl)
            .subscribeOn(getWorker())
            .observeOn(getWorker())
            .subscribe(AudioDownloadSubscriber(fileName))
    }

    private inner class AudioDownloadSubscriber(private val fileName: String) :
        UnsubscribeOnComplete<ResponseBody>() {

        override fun onNext(data: ResponseBody?) {
            if (data == null) {
                return
            }

            // The body is first written under the cache directory and is copied into audioDir only
            // after its MD5 matches.
            val cacheOutputFile = File(cacheAudioDir, fileName)

            val outputFile = File(audioDir, fileName)

            if (!writeResponseBodyToDisk(cacheOutputFile, data, progressTracker)) {
                log("download audio failed, gift = ${gift.giftId}")
                notifyFailure()
                return
            }

            if (!isMd5Match(cacheOutputFile, gift.audioInfo.md5)) {
                log("downloaded audio does not match md5, gift = ${gift.giftId}")
                notifyFailure()
                return
            }

            log("download audio success, gift = ${gift.giftId}")

            // The returned value is discarded; the call only moves the tracker to slot 1 so that
            // the copy's progress fills the second half.
            progressTracker.nextIndex

            if (!copyFile(cacheOutputFile, outputFile, progressTracker)) {
                log("copy audio failed, gift = ${gift.giftId}")
                notifyFailure()
                return
            }

            log ("copy audio success, gift=${gift.giftId}")

            // The cache copy is removed only after the copy into audioDir succeeded.
            safelyDelete(cacheOutputFile)

            // The final location is stored on the gift so later users of the gift find the audio.
            gift.audioInfo.audioFile = outputFile

            completeUnit()
        }

        /**
         * A stream error fails the job and ends the subscription.
         */
        override fun onError(e: Throwable?) {
            log("download audio error, gift=${gift.giftId}")
            notifyFailure()
            unsubscribe()
        }
    }

    // Collects the per-slot progress and publishes their average as the audio step progress
    private inner class ProgressTracker(size: Int) : ProgressUpdateListener {

        /**
         * This is the slot that incoming progress is written to; nextIndex may advance it at most
         * size-1 times before the array index would overflow.
         */
        private var index = 0

        private val progresses = IntArray(size) { 0 }

        val nextIndex: Int
            get() = ++index

        override fun onProgressUpdate(progress: Int) {
            progresses[index] = progress

            // Integer division floors the average, e.g. download 100 and copy 45 give (100+45)/2 =
            // 72 for step 1.
            publishProgress(1 to progresses.sum() / progresses.size)
        }
    }
    // endregion

    // region Prefetch WebP
    private inner class WebpGiftRequestListener : BaseRequestListener() {

        /**
         * Fresco calls this listener, which is attached to the prefetch request, so the WebP
         * unit's failure and completion are decided here.
         */
        override fun onRequestFailure(
            request: ImageRequest,
            requestId: String,
            throwable: Throwable,
            isPrefetch: Boolean
        ) {
            log("prefetch webp failure, gift=${gift.giftId}")
            notifyFailure()
        }

        override fun onRequestSuccess(
            request: ImageRequest,
            requestId: String,
            isPrefetch: Boolean
        ) {
            log("prefetch webp success, gift=${gift.giftId}")
            completeUnit()
        }
    }

    private inner class WebpProgressSubscriber<T>: BaseDataSubscriber<T>() {
        override fun onProgressUpdate(dataSource: DataSource<T>) {
            // Fresco's 0 to 1 fraction becomes a percentage, e.g. 0.456 → 45, published for step
            // 0.
            val progress = (dataSource.progress * 100).toInt()

            publishProgress(0 to progress)
        }

        /**
         * This is left empty because success and failure are reported by WebpGiftRequestListener.
         */
        override fun onNewResultImpl(dataSource: DataSource<T>) {
        }

        override fun onFailureImpl(dataSource: DataSource<T>) {
        }
    }

    private fun prefetchWebp(info: AnimatedGiftInfo) {
        // When there is no WebP URL, the WebP unit counts as done without any prefetch.
        val webpUri = info.webpInfo.webpUrl?.let { Uri.parse(it) } ?: run {
            completeUnit()
            return
        }

        // With CallerThreadExecutor, the progress callbacks run on whichever thread Fresco
        // delivers them.
        Fresco.getImagePipeline().prefetchToDiskCache(
            ImageRequestBuilder.newBuilderWithSource(webpUri).setRequestListener(WebpGiftRequestListener()).build(), null
        )
            .subscribe(WebpProgressSubscriber(), CallerThreadExecutor.getInstance())
    }
    // endregion

    override fun prepare() {
        log("preparing ${gift.giftId}")

        // When there is no network, the job fails before notifyStart, so listeners never get a
        // start event.
        if (!NetworkUtils.isNetworkConnected()) {
            notifyFailure()
            return
        }

        notifyStart()

        // determine whether we need to download webp gift

        val isWebPAvailable = when (gift.webpInfo.hasWebp) {
            // This checks Fresco's disk cache synchronously on the calling thread; when hasWebp is
            // false, the WebP goes to prefetchWebp.
            true -> {
                AnimatedWebpGifts.isInDiskCacheSync(gift.webpInfo.webpUrl)
            }

            false -> false
        }

        // The value is computed for every gift but used only when hasAudio is true.
        val isAudioAvailable = AudioGiftManager.isAudioAvailable(gift.audioInfo)

        if (isWebPAvailable) {
            log("webp gift ${gift.giftId} is already available")

            publishProgress(0 to 100)

            completeUnit()
        } else {
            prefetchWebp(gift)
        }

        // A gift without audio starts no audio unit, which matches totalSteps being 1.
        if (gift.audioInfo.hasAudio) {
            if (isAudioAvailable) {
                log("audio gift ${gift.giftId} is already available")

                publishProgress(1 to 100)

                // This rebuilds the same path under audioDir that a download would have written
                // to.
                gift.audioInfo.audioFile = File(audioDir, getFileNameFromUrl(gift.audioInfo.audioUrl))

                completeUnit()
            } else {
                downloadAudio(gift)
            }
        }
    }

}
