/*
 * Receives lifecycle events from an AnimatedGiftPreparationJob (start, progress, completion and
 * error), and each event passes along the job itself.
 */
package vn.soltavel.app.utils

/**
 * Listener of the job status
 *
 */
interface JobStatusListener {

    fun onError(job: AnimatedGiftPreparationJob)

    fun onComplete(job: AnimatedGiftPreparationJob)

    fun onStart(job: AnimatedGiftPreparationJob)

    fun onProgressUpdate(job: AnimatedGiftPreparationJob, progress: Int)
}
