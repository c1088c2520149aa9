/*
 * Implements the frame, repeat, reset, start and stop callbacks of Fresco's AnimationListener as
 * no-ops. Unlike AnimationListenerAdapter it is concrete, so it can be created directly as a
 * listener that ignores every event, or extended to override a few.
 */
package vn.soltavel.app.utils.fresco;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;

public class SimpleAnimationListener implements AnimationListener {

    @Override
    public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {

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
