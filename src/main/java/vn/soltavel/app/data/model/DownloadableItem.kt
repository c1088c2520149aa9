/*
 * Tracks one item's download progress by swapping between the DownloadState singletons, with every
 * state read and write synchronized on the item itself.
 */
package vn.soltavel.app.data.model

abstract class DownloadableItem {
    private var retryCount: Int = 0
    private var downloadState: DownloadState = Created

    /**
     * Count starts at 0 and passes while at most 3, so after four retry() calls canRetry turns
     * false.
     */
    fun canRetry() = retryCount <= MAX_RETRY_COUNT

    /**
     * Postfix increment returns the count before it rises.
     */
    fun retry() = retryCount++

    @Synchronized
    fun isCreated() = downloadState == Created

    @Synchronized
    fun isDownloadError() = downloadState == DownloadError

    @Synchronized
    fun isDownloaded() = downloadState == Downloaded

    @Synchronized
    fun isDownloading() = downloadState == Downloading

    @Synchronized
    fun markDownloadError(){
        downloadState = DownloadError
    }

    @Synchronized
    fun markDownloaded(){
        downloadState = Downloaded
    }

    @Synchronized
    fun markDownloading(){
        downloadState = Downloading
    }

    companion object {
        const val MAX_RETRY_COUNT = 3
    }
}
