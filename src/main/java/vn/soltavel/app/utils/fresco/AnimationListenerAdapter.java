/*
 * Gives empty bodies to the frame, repeat, reset, start and stop callbacks of Fresco's
 * AnimationListener, so a subclass overrides only the events it reacts to and the rest are
 * ignored. Being abstract, it can only be used through a subclass.
 */
package vn.soltavel.app.utils.fresco;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;

public abstract class AnimationListenerAdapter implements AnimationListener {

    @Override
    public void onAnimationFrame(AnimatedDrawable2 drawable, int index) {

    }

    @Override
    public void onAnimationRepeat(AnimatedDrawable2 animatedDrawable2) {

    }

    @Override
    public void onAnimationReset(AnimatedDrawable2 animatedDrawable2) {

    }

    @Override
    public void onAnimationStart(AnimatedDrawable2 animatedDrawable2) {

    }

    @Override
    public void onAnimationStop(AnimatedDrawable2 animatedDrawable2) {

    }

}
