/*
 * Shows a global broadcast banner that slides down from above, stays for a set time, then slides
 * back up and hides itself. showBroadcast binds the sender, message, background and icon, then
 * starts a fresh animator set built from the show and hide animators that setupAnimators creates
 * once. The hide animator's end handler pauses the scrolling text, stops the Fresco animations and
 * hides the view, and every hide callback is forwarded to the caller's listener. hideBroadcast
 * skips ahead by ending the current set.
 */
package vn.soltavel.app.ui.main.streaming

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.drawee.view.SimpleDraweeView

import com.bumptech.glide.load.engine.DiskCacheStrategy

import vn.soltavel.app.GlideApp
import vn.soltavel.app.R
import vn.soltavel.app.SimpleAnimatorListener
import vn.soltavel.app.data.local.PersonalizeItemsCache
import vn.soltavel.app.data.local.PersonalizeItemsManager
import vn.soltavel.app.data.model.AvatarBorder
import vn.soltavel.app.data.model.GlobalBroadcastData
import vn.soltavel.app.ui.main.streaming.play.GlobalBroadcastContainerView
import vn.soltavel.app.ui.widget.CircleImageView
import vn.soltavel.app.ui.widget.ScrollTextView
import vn.soltavel.app.utils.AndroidUtilities
import vn.soltavel.app.utils.ResourceUtils
import vn.soltavel.app.utils.fresco.FrescoUtils

class LiveGlobalBroadcastLayout @JvmOverloads constructor(context: Context,
                                                          attrs: AttributeSet? = null,
                                                          defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), GlobalBroadcastContainerView {
    /**
     * Data of the broadcast on screen. It is null after hideBroadcast, which makes taps do
     * nothing.
     */
    private var globalBroadcastData: GlobalBroadcastData? = null
    private var onGlobalBroadcastClickListener: LiveViewOnClick.OnGlobalBroadcastClick? = null
    private lateinit var showAnimator: ObjectAnimator
    private lateinit var hideAnimator: ObjectAnimator
    private var animatorSet: AnimatorSet? = null
    /**
     * Caller's listener from showBroadcast. It receives all four callbacks of hideAnimator, so its
     * end fires once the banner has slid away.
     */
    private var hideListener: Animator.AnimatorListener? = null
    /**
     * Avatar size in pixels for 41dp, passed to Glide as the decode size.
     */
    private val avatarSize: Int = AndroidUtilities.dp(41f)
    /**
     * Border lookup, read once at construction from the shared personalize cache.
     */
    private val avatarBorderResource: PersonalizeItemsCache.BonusResource<AvatarBorder> =
            PersonalizeItemsManager.instance.cache.avatarBorderResource

    init {
        LayoutInflater
                .from(context)
                .inflate(R.layout.live_global_broad_cast_layout, this)


        // Must run in init because showAnimator and hideAnimator are lateinit and showBroadcast
        // uses both.
        setupAnimators()

        setOnClickListener {
            globalBroadcastData?.let { data ->
                onGlobalBroadcastClickListener?.onGlobalBroadcastClick(data)
            }
        }
    }

    private fun setupAnimators() {
        animatorSet = AnimatorSet()
        // Slide distance in pixels for 140dp. Show moves translationY from -height to 0 and hide
        // from 0 to -height, so the banner enters and leaves above its laid-out position.
        val height = AndroidUtilities.dp(140f)
        showAnimator = ObjectAnimator.ofFloat(this, TRANSLATION_Y, -height.toFloat(), 0f).apply {
            addListener(object : SimpleAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    // Text scrolling starts only after the banner has finished sliding in.
                    findViewById<ScrollTextView>(R.id.tvBroadcastMessage).startScroll()
                }
            })

        }

        hideAnimator = ObjectAnimator.ofFloat(this, TRANSLATION_Y, 0f, -height.toFloat()).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    hideListener?.onAnimationRepeat(animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                    findViewById<ScrollTextView>(R.id.tvBroadcastMessage).pauseScroll()
                    findViewById<SimpleDraweeView>(R.id.viewBroadcastBackground).let {
                        FrescoUtils.stopAnimation(it)
                    }

                    findViewById<SimpleDraweeView>(R.id.imgPersonalizeBorder).let {
                        FrescoUtils.stopAnimation(it)
                    }

                    findViewById<SimpleDraweeView>(R.id.giftIcon).let {
                        FrescoUtils.stopAnimation(it)
                    }
                    hideListener?.onAnimationEnd(animation)
                    // The view becomes GONE here rather than in hideBroadcast, so it stays visible
                    // while it slides out.
                    visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                    hideListener?.onAnimationCancel(animation)
                }

                override fun onAnimationStart(animation: Animator) {
                    hideListener?.onAnimationStart(animation)
                }
            })
        }
    }

    override fun hideBroadcast() {
        // Clearing the data first makes taps during the rest of the hide do nothing.
        globalBroadcastData = null
        // Ending a running set jumps its animations to their final values, which fires
        // hideAnimator's end handler and hides the view.
        animatorSet?.end()
    }

    override fun onDetachedFromWindow() {
        // Drops the caller references. After reattaching, a click listener must be registered
        // again, and the next showBroadcast supplies a new hide listener.
        hideListener = null
        onGlobalBroadcastClickListener = null
        super.onDetachedFromWindow()
    }

    fun registerGlobalBroadcastClickListener(listener: LiveViewOnClick.OnGlobalBroadcastClick) {
        onGlobalBroadcastClickListener = listener
    }

    /**
     * Each call replaces the previous data and hide listener. Data fields that are null leave
     * their views as the last broadcast set them.
     */
    override fun showBroadcast(data: GlobalBroadcastData, listener: Animator.AnimatorListener) {
        this.globalBroadcastData = data
        this.hideListener = listener
        visibility = View.VISIBLE
        // bind data
        // background
        globalBroadcastData?.background?.let {
            findViewById<SimpleDraweeView>(R.id.viewBroadcastBackground).apply {
                FrescoUtils.playAnimationAuto(this, it)
            }
        }

        // content
        globalBroadcastData?.message?.let {
            findViewById<ScrollTextView>(R.id.tvBroadcastMessage).apply {
                text = it
            }
        }

        // user
        globalBroadcastData?.sender?.let { sender ->
            // display name
            findViewById<TextView>(R.id.tvDisplayName).text = sender.displayName

            // level
            findViewById<TextView>(R.id.tvLevel).apply {
                text = "${sender.level}"
                setBackgroundResource(ResourceUtils.getProfileLevelBadgeImageRes(sender.level))
            }


            // avatar
            GlideApp.with(context)
                    .load(sender.avatar)
                    .override(avatarSize)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.color.silver)
                    .error(R.drawable.img_empty_avatar_100)
                    .into(findViewById<CircleImageView>(R.id.imgAvatarPriority))

            @Suppress("ReplaceGetOrSet", "LocalVariableName")
            val _borderResource = avatarBorderResource.getPersonalizeResourceFrom(
                    sender.avatarBorderId
            )

            // A border equal to AvatarBorder.empty() counts as none, so the border view is hidden
            // and its animation stopped, the same as when no border resolves.
            if (_borderResource == AvatarBorder.empty()) {
                // empty border -> no border
                null
            } else {
                _borderResource
            }?.let {
                findViewById<SimpleDraweeView>(R.id.imgPersonalizeBorder).apply {
                    visibility = View.VISIBLE
                    FrescoUtils.playAnimationAuto(this, Uri.parse(it.smallAvatarBorder))
                }
            } ?: run {
                findViewById<SimpleDraweeView>(R.id.imgPersonalizeBorder).apply {
                    visibility = View.GONE
                    FrescoUtils.stopAnimation(this)
                }
            }
        }

        // icon
        globalBroadcastData?.endWebpIcon?.let {
            findViewById<SimpleDraweeView>(R.id.giftIcon).apply {
                setImageURI(it)
                FrescoUtils.playAnimationAuto(this, it)
            }
        }


        // start animation
        val duration = globalBroadcastData?.duration?.takeIf { it > 0 }
                ?: 11000 // delay 11s

        // Stops the previous sequence before a new set replaces it, so the old one no longer
        // drives translationY.
        animatorSet?.cancel()
        animatorSet = AnimatorSet()
        // Hide waits for both the delay and showAnimator, and both begin when the set starts. With
        // 11000 ms and a short show animation, the banner leaves about 11 s after it began sliding
        // in, not 11 s after it finished.
        animatorSet?.play(hideAnimator)?.after(duration.toLong())?.after(showAnimator)

        animatorSet?.start()
    }

    fun unregisterGlobalBroadcastClickListener() {
        onGlobalBroadcastClickListener = null
    }
}
