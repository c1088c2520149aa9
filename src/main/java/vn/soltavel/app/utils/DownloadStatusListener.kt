/*
 * Callback for downloading one item, reporting success, failure and integer progress for that
 * item.
 */
package vn.soltavel.app.utils

import vn.soltavel.app.data.model.DownloadableItem

interface DownloadStatusListener<T : DownloadableItem> {

    fun onSuccess(data: T)

    fun onFailure(data: T)

    fun onProgressUpdate(data: T, progress: Int)

}
