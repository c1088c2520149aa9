/*
 * Wraps one shared MediaPlayer, created lazily, for gift sounds. prepare installs the caller's
 * listeners and prepares the file asynchronously. isReady becomes true in the prepared callback
 * and false on completion or reset, and start, stop and restart do nothing until it is true.
 * Completion resets the MediaPlayer before notifying the caller, so the next prepare starts from
 * the idle state.
 */
package vn.soltavel.app.ui.main.streaming

import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.media.MediaPlayer.OnPreparedListener

import kotlin.Lazy

class AudioGiftPlayer {
    companion object {
        val instance:  AudioGiftPlayer get() = instanceHolder.value

        /**
         * Created on the first access of instance and then shared by every caller.
         */
        private val instanceHolder:Lazy<AudioGiftPlayer> = lazy { AudioGiftPlayer() }
    }

    private var isReady = false
    private val mediaPlayer = MediaPlayer()
    /**
     * Replaced on each prepare, so only the latest caller is notified.
     */
    private var clientPreparedListener: OnPreparedListener? = null
    private var clientCompletionListener: MediaPlayer.OnCompletionListener? = null
    private val preparedListener: OnPreparedListener
    private val completionListener: OnCompletionListener

    init {
        preparedListener = OnPreparedListener { mp ->
            isReady = true
            clientPreparedListener?.onPrepared(mp)
        }

        completionListener = OnCompletionListener { mp ->
            isReady = false
            // Resetting returns the MediaPlayer to idle, which setDataSource in the next prepare
            // requires.
            mp.reset()
            clientCompletionListener?.onCompletion(mp)
        }
    }

    fun prepare(path: String,
                clientPreparedListener: OnPreparedListener? = null,
                clientCompletionListener: OnCompletionListener? = null) = with(mediaPlayer) {
            this@AudioGiftPlayer.clientPreparedListener = clientPreparedListener
            this@AudioGiftPlayer.clientCompletionListener = clientCompletionListener

            // MediaPlayer accepts a data source only when idle, so prepare must come on first use
            // or after a completion or resetPlayer.
            setDataSource(path)

            setOnPreparedListener(preparedListener)
            setOnCompletionListener(completionListener)
            prepareAsync()
        }

    fun startPlayer(){
        if (isReady) mediaPlayer.start()
    }

    fun resumePlayer(){
        if (isReady) {
            mediaPlayer.start()
        }
    }

    fun pausePlayer() {
        // Pausing checks isPlaying rather than isReady, so it is skipped when no sound is playing.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
        }

    }

    fun stopPlayer(){
        if (isReady) mediaPlayer.stop()
    }

    fun restartPlayer(){
        if (isReady) {
            // Seeking to 0 makes a restart play the sound from the beginning.
            mediaPlayer.seekTo(0)
            mediaPlayer.start()
        }
    }

    fun resetPlayer(){
        isReady = false
        mediaPlayer.reset()
    }

    fun releasePlayer() {
        mediaPlayer.release()
    }
}
