/*
 * Plays a WebP gift together with its sound through the shared AudioGiftPlayer. The gift counts as
 * finished only after two parts, and audio completion is one of them. When there is no audio file,
 * that part is counted at once. Otherwise the sender animation starts once the audio is prepared.
 */
package vn.soltavel.app.ui.main.streaming

import android.media.MediaPlayer.OnCompletionListener
import android.media.MediaPlayer.OnPreparedListener

import vn.soltavel.app.data.model.AnimatedGiftInfo

class AudioWebpGiftPlayer(controller: AnimatedGiftController, gift: AnimatedGiftInfo, listener: OnAnimationCompletedListener? = null)
    : WebpGiftPlayer(controller, gift, listener) {
    private val audioPlayer = AudioGiftPlayer.instance
    /**
     * Two parts: the audio completion and one more onPartialAnimationComplete call.
     */
    override var pendingAnimationCount: Int = 2

    private val preparedListener = OnPreparedListener { playGiftSender() }
    private val completionListener = OnCompletionListener { onPartialAnimationComplete() }

    override fun onReadyPlayAnimation() {
        super.onReadyPlayAnimation()
        // Audio starts only if preparation has already finished.
        audioPlayer.startPlayer()
    }

    override fun play() {
        // Without an audio file, count the audio part as done (2 becomes 1) and show the sender
        // animation without waiting for preparation.
        val audioFile = gift.audioInfo.audioFile ?: run {
            onPartialAnimationComplete()
            playGiftSender()
            return
        }

        audioPlayer.prepare(audioFile.absolutePath, preparedListener, completionListener)
    }

    override fun pause() {
        audioPlayer.pausePlayer()
    }

    override fun resume() {
        // Resuming restarts the sound from the beginning rather than from where it was paused.
        audioPlayer.restartPlayer()
    }

    override fun stop() {
        super.stop()
        audioPlayer.stopPlayer()
    }

    override fun reset() {
        super.reset()
        audioPlayer.resetPlayer()
    }
}
