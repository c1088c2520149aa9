/*
 * A text view that counts down from a start number, showing each digit while its text size
 * animates between two values, then hides itself and notifies a listener. start posts a tick on a
 * main-thread handler after one duration; each tick shows the current number, posts the next tick
 * through start, and then decrements the count. The number, duration and sizes come from XML or
 * setters and must be in place before start. Detaching from the window cancels pending ticks and
 * drops the listener.
 */
package vn.soltavel.app.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import vn.soltavel.app.R;

public class TextViewCountdown extends AppCompatTextView {

  /**
   * Number shown at the next tick; -1 when absent from XML.
   */
  private int countNumber;
  /**
   * Milliseconds used both as the delay between ticks and as the length of each size animation.
   */
  private int duration;
  private float startSize;
  private float endSize;
  private CountdownListener countdownListener;
  /**
   * Once set by cancelCountdown, nothing in this class clears it, so later ticks and size updates
   * are ignored for the rest of the view's life.
   */
  private volatile boolean cancelled = false;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable tickRunnable = new Runnable() {
    @Override
    public void run() {
      if (TextViewCountdown.this.cancelled) {
        return;
      }
      // Trace with countNumber 3: ticks show 3, 2 and 1, each after waiting duration; the fourth
      // tick sees 0, hides the view and reports completion, leaving the count at -1. Without a
      // listener the view stays visible on its last digit.
      if (TextViewCountdown.this.countNumber <= 0) {
        if (countdownListener != null) {
          setVisibility(GONE);
          countdownListener.onCountdownCompleted();
        }
      } else {
        //display the digit first
        animateSize();
        //post the next loop
        start();
      }
      // Decrementing after start has posted is fine because the queued tick runs only after the
      // delay.
      TextViewCountdown.this.countNumber--;
    }
  };

  public TextViewCountdown(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
  }

  /**
   * Removing callbacks drops a tick still queued; the flag also silences a size animation already
   * running.
   */
  private void cancelCountdown() {
    this.cancelled = true;
    this.countdownListener = null;
    //unregister the handler
    handler.removeCallbacks(tickRunnable);
  }

  private void readAttributes(final Context context, @Nullable final AttributeSet attrs) {
    final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewCountdown);
    try {
      // Indexes are positions in the TextViewCountdown styleable; -1 marks a value left unset.
      this.countNumber = typedArray.getInt(0, -1);
      this.duration = typedArray.getInt(1, -1);
      this.startSize = typedArray.getFloat(3, -1);
      this.endSize = typedArray.getFloat(2, -1);
    } finally {
      typedArray.recycle();
    }
  }

  private boolean isConfigured() {
    // A set duration is required; with it, a single set value is enough to count as configured.
    return duration != -1
        && (countNumber != -1
        || endSize != -1
        || startSize != -1
        || duration != -1);
  }

  /**
   * A new animator is made for each digit, and the text is set before the size starts moving.
   */
  private void animateSize() {
    setText(String.valueOf(countNumber));
    final ValueAnimator valueAnimator = ValueAnimator.ofFloat(this.startSize, this.endSize);
    valueAnimator.setDuration(duration);
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(final ValueAnimator animation) {
        if (TextViewCountdown.this.cancelled) {
          return;
        }
        float animatedValue = (float) animation.getAnimatedValue();
        // setTextSize(float) reads the value as scaled pixels, so startSize and endSize are in sp.
        setTextSize(animatedValue);
      }
    });
    valueAnimator.start();
  }

  public int getCountNumber() {
    return countNumber;
  }

  public int getDuration() {
    return duration;
  }

  public float getEndSize() {
    return endSize;
  }

  public float getStartSize() {
    return startSize;
  }

  @Override
  protected void onDetachedFromWindow() {
    // Cancelling before super stops any further tick once the view leaves the window.
    this.cancelCountdown();
    super.onDetachedFromWindow();
  }

  public void setCountNumber(final int countNumber) {
    this.countNumber = countNumber;
  }

  public void setDuration(final int duration) {
    this.duration = duration;
  }

  public void setEndSize(final float endSize) {
    this.endSize = endSize;
  }

  public void setOnCountdownListener(final CountdownListener countdownListener) {
    this.countdownListener = countdownListener;
  }

  public void setStartSize(final float startSize) {
    this.startSize = startSize;
  }

  public void start() {
    // Does nothing until configured. Each call queues one more tick, and the view becomes visible
    // at once, still showing its old text during the first wait.
    if (isConfigured()) {
      setVisibility(VISIBLE);
      handler.postDelayed(tickRunnable, duration);
    }
  }

  public interface CountdownListener {

    public void onCountdownCompleted();
  }
}
