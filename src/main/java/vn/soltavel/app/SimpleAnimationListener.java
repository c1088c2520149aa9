package vn.soltavel.app;

import android.view.animation.Animation;

/**
 * Empty Animation.AnimationListener, so subclasses override only the events they need.
 */
public class SimpleAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
