package vn.soltavel.app

import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.facebook.fresco.animation.drawable.AnimationListener

/**Simple class that can be used to listen for updates about animation state changes.*/
open class SimpleAnimationListener2 : AnimationListener {
    /**
     * Every callback is empty, so subclasses override only the events they need.
     */
    override fun onAnimationStart(animation: AnimatedDrawable2) {

    }

    override fun onAnimationStop(animation: AnimatedDrawable2) {

    }

    override fun onAnimationRepeat(animation: AnimatedDrawable2) {

    }

    override fun onAnimationFrame(animation: AnimatedDrawable2, currentPlayTime: Int) {

    }

    override fun onAnimationReset(animation: AnimatedDrawable2) {

    }

}
