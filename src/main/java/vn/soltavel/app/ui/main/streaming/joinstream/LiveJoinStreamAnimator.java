/*
 * Runs a join banner as a composite Animator. The content slides in, an animated webp icon plays
 * alongside when the url names one, and once every counted part has ended the content slides out
 * to the left. Slide-in and image parts report their end through a weakly held listener that
 * decrements runningCount. The part that brings the count to zero starts the slide-out, whose end
 * goes to the caller's finish listener. animate() must be called before cancel() or end() have
 * anything to act on.
 */
package vn.soltavel.app.ui.main.streaming.joinstream;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;

import vn.soltavel.app.SimpleAnimatorListener;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.fresco.WebpAnimator;

public class LiveJoinStreamAnimator extends Animator {
    private WeakOwnerListener endListener;

    private Animator slideInAnimator;
    private Animator imageAnimator;
    private Animator slideOutAnimator;

    /**
     * Number of parts whose end is still awaited; it is incremented when the slide-in and image
     * animators are created and decremented in onPartEnded.
     */
    private int runningCount = 0;
    /**
     * Set when the play set starts and never cleared here, so isRunning stays true and a second
     * animate() call returns at once.
     */
    private boolean started = false;
    private long startDelay;


    private static final int margin = AndroidUtilities.dp(8);

    public LiveJoinStreamAnimator() {
        endListener = new WeakOwnerListener(this);
    }

    private Animator createSlideIn(View viewContent) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                viewContent,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0F)
        );

        animator.setDuration(600);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        runningCount++;//start counting.
        return animator;
    }

    private Animator createSlideOut(View viewContent) {
        // Moves the content fully past the left edge. With left 40, width 300 and margin 24 the
        // target translation is -364, which puts its right edge 24 px left of the parent's origin.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                viewContent,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X,
                        -(viewContent.getLeft() + viewContent.getWidth() + margin))
        );

        animator.setDuration(600);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        // Not counted in runningCount, because onPartEnded starts it after the other parts rather
        // than alongside them.
        return animator;
    }

    private Animator createImageAnimator(SimpleDraweeView draweeView, String webpUrl) {
        Animator animator = new WebpAnimator(draweeView, webpUrl);
        runningCount++;//start counting.
        return animator;
    }

    private void onPartEnded() {
        runningCount--;
        //now, check whether the known running part count is whether 0 or not.
        if (slideOutAnimator != null && runningCount == 0) {
            //if no image animator, only the slide in part was counted, so keep the content shown a while before sliding out.
            if (imageAnimator == null) {
                slideOutAnimator.setStartDelay(1800);
            }
            // The count reaches zero once per run, so the slide-out starts a single time even when
            // both counted parts end.
            slideOutAnimator.start();
        }
    }

    public void animate(LiveJoinStreamView view,
                        Animator.AnimatorListener finishListener,
                        String webpUrl) {

        if (started) return;

        //this include two or three animators:
        // - slide in animator.
        // - image animator (only for a webp url).
        // - slide out animator. ==> automatically played after the other parts ended.
        slideInAnimator = createSlideIn(view.getViewContent());
        // Any url without ".webp" in it, including null, skips the image part and is only set on
        // the drawee view.
        boolean isAnimateImageTask = (webpUrl != null && webpUrl.contains(".webp"));

        slideOutAnimator = createSlideOut(view.getViewContent());

        // The slide-in reports to the counting listener, while only the slide-out carries the
        // caller's finish listener.
        slideInAnimator.addListener(endListener);
        slideOutAnimator.addListener(finishListener);

        AnimatorSet animatorSet = new AnimatorSet();//play set
        SimpleDraweeView draweeView = view.getDraweeView();

        if (isAnimateImageTask) {
            imageAnimator = createImageAnimator(view.getDraweeView(), webpUrl);
            imageAnimator.addListener(endListener);

            animatorSet.playTogether(slideInAnimator, imageAnimator);
        }
        else {
            draweeView.setImageURI(webpUrl);
            animatorSet.play(slideInAnimator);
        }

        animatorSet.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                started = true;
            }
        });

        animatorSet.start();
    }

    /**
     * The slide-out is cancelled last. Cancelling an earlier part may deliver its end event, which
     * can start the slide-out through onPartEnded.
     */
    @Override
    public void cancel() {
        if (slideInAnimator != null)
            slideInAnimator.cancel();
        if (imageAnimator != null)
            imageAnimator.cancel();
        if (slideOutAnimator != null)
            slideOutAnimator.cancel();
    }

    @Override
    public void end() {
        if (slideInAnimator != null)
            slideInAnimator.end();
        if (imageAnimator != null)
            imageAnimator.end();
        if (slideOutAnimator != null)
            slideOutAnimator.end();
    }

    @Override
    public long getStartDelay() {
        return startDelay;
    }

    @Override
    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    @Override
    @Deprecated
    public Animator setDuration(long duration) {
        return null;
    }

    @Override
    @Deprecated
    public void setInterpolator(TimeInterpolator value) {

    }

    @Override
    public boolean isRunning() {
        return started;
    }

    @Override
    @Deprecated
    public long getDuration() {
        return 0;
    }

    /**
     * Holds the owner weakly so the parts' listeners do not keep this animator reachable; once it
     * is collected, end events are dropped.
     */
    private static class WeakOwnerListener extends SimpleAnimatorListener {
        private WeakReference<LiveJoinStreamAnimator> owner;

        private WeakOwnerListener(LiveJoinStreamAnimator owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void onAnimationStart(Animator animation) {
            LiveJoinStreamAnimator animator = owner.get();
            super.onAnimationStart(animation);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            LiveJoinStreamAnimator animator = owner.get();
            if (animator != null) {
                animator.onPartEnded();
            }
        }
    }

}
