/*
 * Downloads badge images with Coil in the background and caches each as a BadgeEventIconSpan keyed
 * by its GlideHonorDecorInfo, so text code can fetch the span synchronously with getDecorInfo. One
 * registered listener is told on the main thread whether each download worked. The span is stored
 * before onSuccess is posted, so getDecorInfo called from onSuccess finds it. getInstance builds a
 * new manager on every call.
 */
package vn.soltavel.app.utils.image.downloader

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.style.ReplacementSpan
import coil.ImageLoader
import coil.request.ImageRequest
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import vn.soltavel.app.ui.widget.BadgeEventIconSpan
import vn.soltavel.app.utils.image.downloader.model.GlideHonorDecorInfo

class SpannableHonorDownloadManager(val imageLoader: ImageLoader) {
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }
    /**
     * SupervisorJob keeps one failed download from cancelling the others; the handler only prints
     * uncaught errors.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + exceptionHandler)

    /**
     * Lookups depend on GlideHonorDecorInfo equality; entries are only ever added, so spans live
     * as long as the manager.
     */
    private val decorSpans = ConcurrentHashMap<GlideHonorDecorInfo, ReplacementSpan>()

    private var downloadStatusListener: DownloadStatusListener? = null

    fun addDownloadItem(context: Context, item: GlideHonorDecorInfo) {
        scope.launch(Dispatchers.IO) {
            val width = item.imageWidth
            val height = item.imageHeight

            // allowHardware(false) makes Coil return a software bitmap.
            val request = ImageRequest.Builder(context)
                .data(item.imageUrl)
                .size(width, height)
                .allowHardware(false)
                .build()

            val result = (imageLoader.execute(request))
            // A missing drawable, or one that is not a BitmapDrawable, leads to onFailure.
            val bitmap = (result.drawable as? BitmapDrawable)?.bitmap
            if (bitmap == null) {
                launch(Dispatchers.Main) {
                    downloadStatusListener?.onFailure(item)
                }
                return@launch
            }
            // An existing span for an equal item is kept, so a repeated download reports success
            // without replacing it.
            if (decorSpans[item] == null) {
                decorSpans[item] = BadgeEventIconSpan(context, bitmap)
            }
            launch(Dispatchers.Main) {
                downloadStatusListener?.onSuccess(item)
            }
        }
    }

    fun getDecorInfo(profileDecorInfo: GlideHonorDecorInfo): ReplacementSpan? {
        return decorSpans[profileDecorInfo]
    }

    fun registerDownloadStatusListener(downloadStatusListener: DownloadStatusListener) {
        this.downloadStatusListener = downloadStatusListener
    }

    fun unregisterDownloadStatusListener() {
        downloadStatusListener = null
    }

    interface DownloadStatusListener {
        fun onSuccess(item: GlideHonorDecorInfo)
        fun onFailure(item: GlideHonorDecorInfo)
    }

    companion object {
        @JvmStatic
        fun getInstance(imageLoader: ImageLoader): SpannableHonorDownloadManager {
            return SpannableHonorDownloadManager(imageLoader)
        }
    }
}
