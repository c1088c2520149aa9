/*
 * Shows a seconds countdown from 3 in an inflated text view and tells a listener when it reaches
 * zero. startCountDown posts one shared ticker on the view's handler. Each run shows the remaining
 * count, shrinks the text, reposts itself a second later and decrements. The run that finds zero
 * marks the view finished, drops queued ticks and calls the listener. A listener set after
 * finishing is called at once, and detaching from the window drops any pending tick.
 */
package vn.soltavel.app.ui.main.streaming.game;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import vn.soltavel.app.R;

public class CountDownView extends FrameLayout {
    public interface FinishedListener {
        void onCountDownFinished();
    }

    private final class CountdownTicker implements Runnable {
        private int remaining;

        public CountdownTicker(int seconds) {
            // A negative start clamps to zero, so the first run finishes at once.
            remaining = Math.max(0, seconds);
        }

        private void animateTextSize() {
            // Text shrinks from 72sp to 30sp over one second, the same length as a tick.
            ValueAnimator animator = ValueAnimator.ofInt(72, 30);
            animator.setDuration(1000);

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (Integer) animation.getAnimatedValue();
                    counterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
                }
            });

            animator.start();
        }

        @Override
        public void run() {
            // With 3 seconds, runs show 3, 2 and 1 a second apart and the fourth run finishes,
            // about three seconds after the start.
            if (remaining <= 0) {
                finishCountDown();
            } else {
                counterText.setText(String.valueOf(remaining));
                animateTextSize();

                // Delay the next tick
                postDelayed(this, 1000);

                // Reduce counter
                remaining--;
            }
        }
    }

    private CountdownTicker countdownTicker;

    /**
     * Stays true after completion so setOnFinishListener can report a countdown that already
     * ended.
     */
    private boolean finished = false;

    private TextView counterText;

    private FinishedListener finishedListener;

    private int startSeconds;

    public CountDownView(Context context) {
        super(context);
        init(context);
    }

    private void finishCountDown() {
        finished = true;
        cancelCountDown();
        if (finishedListener != null) {
            finishedListener.onCountDownFinished();
        }
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.countdown_layout, this);
        counterText = findViewById(R.id.tv_counter);
        startSeconds = 3;
    }

    private void cancelCountDown() {
        if (countdownTicker != null) {
            removeCallbacks(countdownTicker);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelCountDown();
    }

    public void setOnFinishListener(FinishedListener finishedListener) {
        this.finishedListener = finishedListener;
        if (this.finishedListener != null && finished) {
            this.finishedListener.onCountDownFinished();
        }
    }

    /**
     * The ticker is created once and reused, so calling this after finishing posts a ticker
     * already at zero, which finishes again at once and calls the listener again.
     */
    public void startCountDown() {
        if (countdownTicker == null) {
            countdownTicker = new CountdownTicker(startSeconds);
        }

        post(countdownTicker);
    }
}
