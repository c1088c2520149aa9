/*
 * Plays a frame-by-frame effect by swapping a view's background through a list of drawable ids. A
 * ValueAnimator runs over indices 0..size. Its update listener sets the matching frame and marks
 * the effect as showing, and its end listener clears that flag. cleanUp ends the animation and
 * then drops the view, so later updates do nothing.
 */
package vn.soltavel.app.ui.main.streaming.giftcombo;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.List;

import vn.soltavel.app.SimpleAnimatorListener;

public class AnimationHolder {
    /**
     * Frame order matters; an entry of 0 clears the background for that frame.
     */
    private final List<Integer> resourceIds;
    private View targetView;
    private ValueAnimator animator;
    /**
     * True from the first frame update until the animator ends or is cancelled.
     */
    private boolean showing;

    public AnimationHolder(List<Integer> resourceIds, View targetView) {
        this.resourceIds = resourceIds;
        this.targetView = targetView;
    }

    public void cleanUp() {
        // Ending first lets the final update clear the background while the view is still
        // referenced.
        endAnimation();
        targetView = null;
    }

    public void endAnimation() {
        if (animator != null && animator.isStarted()) {
            // end() jumps to the final value size, which clears the background, and then fires
            // onAnimationEnd.
            animator.end();
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void startAnimate() {
        if (animator != null && animator.isRunning()) {
            // Cancelling fires the old animator's end listener, which resets showing before the
            // new run starts.
            animator.cancel();
        }

        int size = resourceIds.size();

        // The range runs one step past the last index, so the last update clears the effect.
        animator = ValueAnimator.ofInt(0, size);
        // Each frame gets about 33 ms, so 30 frames take 990 ms.
        animator.setDuration(size * 33);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int index = (int) animation.getAnimatedValue();
                // After cleanUp the view is gone, so updates neither draw nor set showing.
                if (targetView == null) {
                    return;
                }

                // An index past the last frame clears the background
                int resId = 0;
                if (index >= 0 && index < size) {
                    resId = resourceIds.get(index);
                }
                targetView.setBackgroundResource(resId);

                showing = true;
            }
        });
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                showing = false;
            }
        });
        animator.start();
    }
}
