/*
 * Plays live-stream animated gifts strictly one at a time. Gifts sent through enqueue pass through
 * an Rx subject to GiftSubscriber. It builds a player at once when the repository reports the gift
 * available; otherwise it asks the repository to download the gift, and the download callback
 * builds the player on the main looper. Players wait in a FIFO queue, and isPlayingGift lets only
 * one play. The shared completion listener clears that flag and starts the next player. The host
 * attaches the views, and cleanUp drops them and ends the subscription.
 */
package vn.soltavel.app.ui.main.streaming

import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.os.Looper

import com.facebook.drawee.view.SimpleDraweeView

import java.util.LinkedList
import java.util.Queue

import rx.functions.Func1

import rx.subjects.PublishSubject

import rx.subscriptions.CompositeSubscription

import vn.soltavel.app.SimpleSubscriber
import vn.soltavel.app.data.model.AnimatedGiftInfo
import vn.soltavel.app.data.model.LiveGiftItemData
import vn.soltavel.app.data.remote.rest.SchedulerProvider
import vn.soltavel.app.utils.AnimatedGiftRepository
import vn.soltavel.app.utils.AudioGiftManager
import vn.soltavel.app.utils.DownloadStatusListener

class AnimatedGiftController : AnimatorListenerAdapter() {
    /**
     * FIFO of built players waiting their turn; playNext takes them one at a time, and reset
     * empties it.
     */
    private val pendingPlayers: Queue<AnimatedGiftPlayer> = LinkedList()
    private val animatedGiftRepository = AnimatedGiftRepository.instance
    private val mainHandler = Handler(Looper.getMainLooper())
    private val giftSubject = PublishSubject.create<LiveGiftItemData>()
    private val subscriptions = CompositeSubscription()
    /**
     * True from the moment a player is started until its completion listener fires or reset runs;
     * while true, playNext does nothing.
     */
    private var isPlayingGift = false
    /**
     * Last player started; it is kept after completion and after reset, so onPause, onResume and
     * reset still act on it.
     */
    private var currentPlayer: AnimatedGiftPlayer? = null
    private val downloadListener = DownloadListener()

    /**
     * Passed to every player this controller builds, so finishing one gift frees the slot and
     * starts the next queued player.
     */
    internal val animationCompletedListener = object : OnAnimationCompletedListener {
        override fun onAnimationCompleted() {
            isPlayingGift = false
            playNext()
        }
    }

    /**
     * A null player is not queued, but playNext still runs so an already waiting player can start.
     */
    private fun queuePlayer(player: AnimatedGiftPlayer?) {
        player?.let { pendingPlayers.offer(it) }
        playNext()
    }

    private fun playNext() {
        if (isPlayingGift) return

        // On an empty queue the flag stays false, so the next queued player starts right away.
        pendingPlayers.poll()?.apply {
            currentPlayer = this
            isPlayingGift = true
            play()
        }
    }

    /**
     * Set by attachView and attachGiftSenderAnimatedView; set back to null by the detach methods
     * and by cleanUp.
     */
    internal var simpleDraweeView: SimpleDraweeView? = null
    internal var giftSenderAnimatedView: GiftSenderAnimatedView? = null

    //region UI attach
    fun attachView(draweeView: SimpleDraweeView) {
        simpleDraweeView = draweeView
    }

    fun detachView() {
        simpleDraweeView = null
    }

    fun attachGiftSenderAnimatedView(giftSenderAnimatedView: GiftSenderAnimatedView?) {
        this.giftSenderAnimatedView = giftSenderAnimatedView
    }

    fun detachGiftSenderAnimatedView() {
        giftSenderAnimatedView = null
    }
    //endregion

    //region Preparation
    init {
        // The filter drops null items, and onBackpressureBuffer holds items the subscriber has not
        // yet taken instead of failing.
        subscriptions.add(
                giftSubject.subscribeOn(SchedulerProvider.io())
                        .filter(NonNullFilter)
                        .onBackpressureBuffer()
                        .subscribe(GiftSubscriber())
        )
    }

    fun enqueue(gift: LiveGiftItemData) {
        giftSubject.onNext(gift)
    }

    private object NonNullFilter : Func1<LiveGiftItemData, Boolean> {
        override fun call(data: LiveGiftItemData?): Boolean = data != null
    }

    private inner class DownloadListener : DownloadStatusListener<AnimatedGiftInfo> {
        override fun onSuccess(item: AnimatedGiftInfo) {
            // Download callbacks post to the main looper before touching the queue.
            mainHandler.post {
                queuePlayer(AnimatedGiftPlayer.create(this@AnimatedGiftController, item, animationCompletedListener))
            }
        }

        override fun onFailure(item: AnimatedGiftInfo) {
            // A failed download yields no player; playNext only lets whatever is already queued
            // start.
            mainHandler.post {
                playNext()
            }
        }

        override fun onProgressUpdate(item: AnimatedGiftInfo, percentage: Int) {}
    }

    private inner class GiftSubscriber : SimpleSubscriber<LiveGiftItemData?>() {
        override fun onNext(data: LiveGiftItemData?) {
            data?.let {
                with(AnimatedGiftInfo.from(it)) {
                    // An available gift gets its audio file and is queued now; otherwise the
                    // download listener queues it later, so a gift that needs a download can play
                    // after gifts that arrived later.
                    if (animatedGiftRepository.isAvailable(this)) {
                        audioInfo.audioFile = AudioGiftManager.getAudioFile(audioInfo.getAudioName())

                        queuePlayer(AnimatedGiftPlayer.create(this@AnimatedGiftController, this, animationCompletedListener))
                    } else {
                        animatedGiftRepository.prepareGift(this, downloadListener)
                    }
                }
            }
        }
    }
    //endregion

    fun reset() {
        // Clearing the flag and the queue drops every waiting gift; gifts still downloading can
        // queue again afterwards.
        isPlayingGift = false
        pendingPlayers.clear()

        currentPlayer?.reset()
    }

    fun cleanUp() {
        detachView()
        detachGiftSenderAnimatedView()
        reset()

        // Unsubscribing stops GiftSubscriber from receiving anything sent through enqueue after
        // cleanUp.
        subscriptions.unsubscribe()
    }

    fun onResume() {
        currentPlayer?.resume()
    }

    fun onPause() {
        currentPlayer?.pause()
    }
}
