package vn.soltavel.app.ui.main.streaming;

import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

/**
 * Runs once the row has been laid out, so contentLayout.getWidth() holds its real width rather
 * than zero.
 */
class SlideAnimationRunnable implements Runnable {

    final LiveFlyingMessageView view;
    final FrameLayout layout;

    SlideAnimationRunnable(LiveFlyingMessageView view, FrameLayout layout) {
        this.view = view;
        this.layout = layout;
    }

    @Override
    public void run() {
        // Six seconds with a linear interpolator gives a constant sliding speed for every row.
        final long duration = 6000;
        ViewPropertyAnimator animator = view.contentLayout.animate();
        animator.setDuration(duration);
        animator.setInterpolator(LiveFlyingMessageView.linearInterpolator);
        // Moves the bubble left until it is shifted one full width past its laid-out position.
        animator.translationX(-view.contentLayout.getWidth());
        animator.setListener(new SlideEndListener(this)).start();
    }
}
