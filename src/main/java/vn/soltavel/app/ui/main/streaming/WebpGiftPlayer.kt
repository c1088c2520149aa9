/*
 * Plays a gift in two stages. play starts the sender animation, and when that animator starts, the
 * gift's webp is shown and played on the SimpleDraweeView. Only the webp's stop event calls
 * onPartialAnimationComplete, and pendingAnimationCount starts at 1. reset hides both views
 * through onAnimationComplete, while pause and resume do nothing. Both views come from the
 * controller at construction, and a stage whose view is null is skipped.
 */
package vn.soltavel.app.ui.main.streaming

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import com.facebook.drawee.view.SimpleDraweeView

import vn.soltavel.app.data.model.AnimatedGiftInfo
import vn.soltavel.app.utils.fresco.FrescoUtils
import vn.soltavel.app.utils.fresco.SimpleAnimationListener
import vn.soltavel.app.utils.image.downloader.AnimatedWebpGifts

import com.facebook.fresco.animation.drawable.AnimatedDrawable2

open class WebpGiftPlayer(
    controller: AnimatedGiftController,
    gift: AnimatedGiftInfo,
    // for handling animation lifecycle events
    listener: OnAnimationCompletedListener? = null
) : AnimatedGiftPlayer(gift, listener) {

    private var simpleDraweeView: SimpleDraweeView? = controller.simpleDraweeView
    private var giftSenderAnimatedView: GiftSenderAnimatedView? = controller.giftSenderAnimatedView
    override var pendingAnimationCount: Int = 1

    private val webpAnimationListener = object : SimpleAnimationListener() {
        override fun onAnimationStop(animatable: AnimatedDrawable2) {
            onPartialAnimationComplete()
        }
    }

    /** Start another animation, which in this case another animation is a webp */
    private val giftSenderAnimatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            // The webp starts with the sender animation's start, not its end, so the two play
            // together.
            onReadyPlayAnimation()
        }
    }

    open fun onReadyPlayAnimation() {
        // Nothing plays if the gift has no webp URL, and the view keeps whatever visibility it
        // had.
        simpleDraweeView?.let { view ->
            gift.webpInfo.webpUrl?.let { url ->
                view.visibility = View.VISIBLE
                AnimatedWebpGifts.play(view, url, webpAnimationListener)
            }
        }
    }

    override fun play() {
        playGiftSender()
    }

    override fun stop() {
        simpleDraweeView?.let { FrescoUtils.stopAnimation(it) }
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun reset() {
        onAnimationComplete()
    }

    /** Start animation, which in this case start sending-gift animation */
    protected fun playGiftSender() {
        giftSenderAnimatedView?.let { sender ->
            sender.setGiftInfo(gift)
            sender.setAnimatorListener(giftSenderAnimatorListener)
            sender.animateReceivingGift()
        }
    }

    override fun onAnimationComplete() {
        simpleDraweeView?.visibility = View.GONE
        giftSenderAnimatedView?.visibility = View.INVISIBLE
    }
}
