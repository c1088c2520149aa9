/*
 * Receives integer progress updates, such as those from the audio write and copy in
 * AudioWebpGiftPreparationJob.
 */
package vn.soltavel.app.utils

interface ProgressUpdateListener {

    fun onProgressUpdate(progress: Int)

}
