/*
 * Animates flying hearts inside a plain View. addLocalHeart places a heart at the start point,
 * adds it to the drawn list and starts a 3 second linear ValueAnimator. Each update moves, grows
 * and fades the heart and invalidates the view. When the animator ends, the heart and its animator
 * are dropped. onDraw draws the current list, and detaching cancels all animators.
 */
package vn.soltavel.app.ui.main.streaming.heartview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Draws hearts that rise from the bottom centre to the top along a random sway, growing by their
 * scale factor and fading out over the last part of the flight.
 */
public class HeartsLayout extends View {
    private static final long FLIGHT_DURATION = 3000L;

    private final List<HeartDrawable> hearts = new ArrayList<>();
    private final List<Animator> animators = new ArrayList<>();
    private final Random random = new Random();

    public HeartsLayout(Context context) {
        super(context);
    }

    public HeartsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addLocalHeart(final HeartDrawable heart, final ScaleFactor scaleFactor) {
        final float startX = getWidth() / 2f;
        final float startY = getHeight() - heart.getHeight() / 2f;
        // The sway reaches up to 0.4 of the width to either side, and the phase sets where on the
        // sine wave the path starts.
        final float sway = (random.nextFloat() - 0.5f) * getWidth() * 0.8f;
        final float phase = random.nextFloat() * (float) Math.PI;

        heart.setAnimatedScale(scaleFactor.getFrom());
        heart.setPosition(startX, startY);
        hearts.add(heart);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(FLIGHT_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            // Multiplying by t keeps x at startX when t is 0 and widens the swing as the heart
            // rises; y falls linearly to 0, the top edge, at t = 1.
            float x = startX + sway * (float) Math.sin(phase + t * Math.PI) * t;
            float y = startY - t * startY;
            heart.setPosition(x, y);
            // Growth finishes a quarter into the flight: with a range of 0.5 to 1.0, t = 0.125
            // gives a scale of 0.75.
            heart.setAnimatedScale(scaleFactor.getFrom()
                    + (scaleFactor.getTo() - scaleFactor.getFrom()) * Math.min(1f, t * 4f));
            // Alpha stays 255 until t = 0.6, then falls linearly: t = 0.8 gives 127 and t = 1
            // gives 0.
            heart.setAlpha(t < 0.6f ? 255 : (int) (255 * (1f - t) / 0.4f));
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hearts.remove(heart);
                animators.remove(animation);
                invalidate();
            }
        });
        animators.add(animator);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (HeartDrawable heart : hearts) {
            heart.draw(canvas);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The list is copied because cancel ends each animator, and its end listener removes it
        // from animators while the loop runs.
        for (Animator animator : new ArrayList<>(animators)) {
            animator.cancel();
        }
        animators.clear();
        hearts.clear();
        super.onDetachedFromWindow();
    }
}
