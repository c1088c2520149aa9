/*
 * Adapts Fresco animated-image playback to the android.animation.Animator contract so it can be
 * started, delayed and grouped like other animators. start posts playOnce to a main-thread handler
 * after the start delay, and playOnce hands the view, url and inner callback to
 * FrescoUtils.playAnimationOnce. The callback forwards Fresco's start and stop events to the
 * registered AnimatorListeners, then clears started and ends any attached AnimatorSet. Duration
 * and interpolator are ignored: setDuration and setInterpolator do nothing and getDuration reports
 * 0.
 */
package vn.soltavel.app.utils.fresco;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;

import java.util.ArrayList;

public class WebpAnimator extends Animator {

    private final AnimationCallback callback;

    /**
     * Bound to the main looper, so the delayed playOnce runs on the UI thread whichever thread
     * calls start.
     */
    private final Handler handler;

    private SimpleDraweeView draweeView;

    private String url;

    /**
     * Set only when playback is actually requested, after the delay, and cleared on the stop
     * event; until then isRunning reports false even while a start is pending.
     */
    private boolean started;

    private AnimatorSet animatorSet;

    private long startDelay = 0;

    public WebpAnimator(SimpleDraweeView draweeView, String url) {
        this.handler = new Handler(Looper.getMainLooper());
        this.callback = new AnimationCallback();
        this.url = url;
        this.draweeView = draweeView;
    }

    private ArrayList<AnimatorListener> getListenersCopy() {
        ArrayList<AnimatorListener> listeners = super.getListeners();
        if (listeners == null) {
            return new ArrayList<>();
        } else {
            return new ArrayList<>(listeners);
        }
    }

    /**
     * If start is called twice before the delay passes, two posts run; the second finds started
     * already true and does nothing.
     */
    private void playOnce() {
        if (!started) {
            if (TextUtils.isEmpty(url)) {
                cancel();
                return;
            }
            FrescoUtils.playAnimationOnce(draweeView, url, callback);
            started = true;
        }
    }

    @Deprecated
    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getStartDelay() {
        return startDelay;
    }

    @Override
    public boolean isRunning() {
        return started;
    }

    @Deprecated
    @Override
    public WebpAnimator setDuration(long duration) {
        // bỏ qua
        return this;
    }

    @Deprecated
    @Override
    public void setInterpolator(TimeInterpolator value) {
        // bỏ qua
    }

    public void setAnimatorSet(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    @Override
    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    @Override
    public void start() {
        if (!started) {
            handler.postDelayed(this::playOnce, startDelay);
        }
    }

    @Override
    public void cancel() {
        // Drops every pending post on this instance's own handler, including a delayed playOnce,
        // before stopping the view's animation.
        handler.removeCallbacksAndMessages(null);
        FrescoUtils.stopAnimation(draweeView);
    }

    private final class AnimationCallback implements AnimationListener {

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
            ArrayList<AnimatorListener> listeners = getListenersCopy();
            for (AnimatorListener listener : listeners) {
                listener.onAnimationStart(WebpAnimator.this);
            }
        }

        @Override
        public void onAnimationStop(AnimatedDrawable2 animatedDrawable2) {
            // Iterates over a copy because Animator's own listener list may be changed by a
            // listener from inside onAnimationEnd.
            ArrayList<AnimatorListener> listeners = getListenersCopy();
            for (AnimatorListener listener : listeners) {
                listener.onAnimationEnd(WebpAnimator.this);
            }
            started = false;
            if (animatorSet != null) {
                animatorSet.end();
            }
        }

    }
}
