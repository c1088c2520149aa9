/*
 * Wraps another Drawable.Callback, forwards all three calls to it, and runs onLastFrame the first
 * time the animation's final frame is drawn.
 */
package vn.soltavel.app.utils

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable

/**
 * Important, caller MUST add callback to its drawable or it won't be able to invoke [delegate].
 */
class AnimationDrawableCallback(animationDrawable: AnimationDrawable, callback: Drawable.Callback,
                                private val onLastFrame: (() -> Unit)?) : Drawable.Callback {

    private var delegate: Drawable.Callback?
    private var lastFrame: Drawable?
    private var fired: Boolean

    init {
        this.fired = false
        // The final frame is captured once here, and each invalidation compares the drawable's
        // current frame to it by equality.
        this.lastFrame = animationDrawable.getFrame(animationDrawable.numberOfFrames - 1)
        this.delegate = callback
    }

    override fun invalidateDrawable(who: Drawable) {
        delegate?.invalidateDrawable(who)
        // fired is never reset, so onLastFrame runs at most once per instance, even when the
        // animation loops.
        if (fired) {
            return
        }

        if (lastFrame != null && lastFrame == who.current) {
            fired = true
            onLastFrame?.invoke()
        }
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, whenMillis: Long) {
        delegate?.scheduleDrawable(who, what, whenMillis)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        delegate?.unscheduleDrawable(who, what)
    }
}
