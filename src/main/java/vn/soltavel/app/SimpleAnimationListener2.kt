package vn.soltavel.app

import z4.a_2
import z4.b_2

/**Simple class that can be used to listen for updates about animation state changes.*/
open class SimpleAnimationListener2 : b_2 {
    /**
     * Every callback is empty, so subclasses override only the events they need.
     */
    override fun onAnimationStart(animation: a_2?) {

    }

    override fun onAnimationStop(animation: a_2?) {

    }

    override fun onAnimationRepeat(animation: a_2?) {

    }

    override fun onAnimationFrame(animation: a_2?, currentPlayTime: Int) {

    }

    override fun onAnimationReset(animation: a_2?) {

    }

}
