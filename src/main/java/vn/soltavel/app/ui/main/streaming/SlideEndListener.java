package vn.soltavel.app.ui.main.streaming;

import android.animation.Animator;

import vn.soltavel.app.SimpleAnimatorListener;

class SlideEndListener extends SimpleAnimatorListener {

    final SlideAnimationRunnable runnable;

    SlideEndListener(SlideAnimationRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        runnable.layout.postDelayed(new RemoveViewRunnable(this), 50L);
    }
}
