/*
 * Base for a gift player that finishes only after all its parts finish, plus a factory that picks
 * the audio-plus-WebP player when the gift has audio and the plain WebP player otherwise.
 */
package vn.soltavel.app.ui.main.streaming

import vn.soltavel.app.data.model.AnimatedGiftInfo

abstract class AnimatedGiftPlayer(protected val gift: AnimatedGiftInfo, private val completionListener: OnAnimationCompletedListener?) {
    abstract fun play()
    abstract fun stop()
    abstract fun onAnimationComplete()
    abstract fun reset()
    open abstract var pendingAnimationCount: Int

    /**
     * Each finished part lowers the count; with 2, the first call leaves 1 and the second reaches
     * 0, which runs onAnimationComplete and then the completion listener.
     */
    fun onPartialAnimationComplete(){
        pendingAnimationCount--
        if (pendingAnimationCount == 0) {
            onAnimationComplete()
            completionListener?.onAnimationCompleted()
        }
    }

    abstract fun pause()
    abstract fun resume()

    companion object {
        fun create(controller: AnimatedGiftController, gift: AnimatedGiftInfo, listener: OnAnimationCompletedListener? = null): AnimatedGiftPlayer =
                    if (gift.audioInfo.hasAudio) AudioWebpGiftPlayer(controller, gift, listener)
                    else WebpGiftPlayer(controller, gift, listener)
    }
}
