/*
 * Plays queued heart animations at a steady pace on the main thread. addHeartCount adds to an
 * atomic counter capped at 150, and a Runnable that reposts itself, started by the constructor,
 * fires every TIME_DELAY_SEND_HEART / 5 = 200 ms and draws one heart per tick while the counter is
 * above zero. showHeartFromLocal draws one larger heart right away, outside the queue. Detaching
 * zeroes the counter and removes every pending callback, which ends the loop.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import java.util.concurrent.atomic.AtomicInteger;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.ui.main.streaming.heartview.HeartDrawable;
import vn.soltavel.app.ui.main.streaming.heartview.HeartProvider;
import vn.soltavel.app.ui.main.streaming.heartview.HeartProviderFactory;
import vn.soltavel.app.ui.main.streaming.heartview.HeartsLayout;
import vn.soltavel.app.ui.main.streaming.heartview.ScaleFactor;
import vn.soltavel.app.utils.Logger;

public class LiveHeartLayout extends HeartsLayout {
    public static final int TIME_DELAY_SEND_HEART = 1000;
    private static final Logger logger = Logger.getLogger(LiveHeartLayout.class, false);
    /**
     * The number of hearts still waiting to be drawn, from 0 up to the cap of 150.
     */
    private AtomicInteger heartCount = new AtomicInteger(0);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after each run, so it keeps ticking every 200 ms until stopReceiving removes
     * it.
     */
    private final Runnable heartTask = new Runnable() {
        @Override
        public void run() {
            sendQueuedHeart();
            handler.postDelayed(this, TIME_DELAY_SEND_HEART / 5);
        }
    };

    public LiveHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            startReceive();
        }
    }

    /**
     * The cap keeps the queue at 150 at most; for example, 140 queued plus 20 sets 150 instead of
     * 160. The lock is on the class, so it is shared by every instance.
     */
    public void addHeartCount(int count) {
        synchronized (LiveHeartLayout.class) {
            if ((heartCount.get() + count) >= 150) {
                heartCount.set(150);
            }
            else {
                heartCount.addAndGet(count);
            }
        }
    }

    public void clearHeart() {
        heartCount.set(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        clearHeart();
        stopReceiving();
        super.onDetachedFromWindow();
    }

    /**
     * Drawn immediately and scaled to 1.3 in both directions, unlike the queued hearts, which keep
     * the provider's default scale.
     */
    public void showHeartFromLocal() {
        HeartProvider heartLocalAnimationProvider = HeartProviderFactory.getProvider(LiveApplication.getInstance().getApplicationContext(), ApplicationConfigs.getConfigs());
        int index = heartLocalAnimationProvider.randomResourceIndex();
        Drawable drawable = heartLocalAnimationProvider.getDrawable(index);
        ScaleFactor scaleFactor = heartLocalAnimationProvider.getScaleFactor(index);

        if (drawable != null && scaleFactor != null) {
            HeartDrawable heartDrawable = new HeartDrawable(drawable);
            heartDrawable.setScale(1.3f, 1.3f);
            addLocalHeart(heartDrawable, scaleFactor);
        }
    }

    /**
     * Takes one heart from the queue per tick, so a full queue of 150 takes 150 × 200 ms = 30 s to
     * drain.
     */
    private void sendQueuedHeart() {
        if (heartCount.get() == 0) {
            return;
        }
        else {
            heartCount.decrementAndGet();
        }
        HeartProvider heartLocalAnimationProvider = HeartProviderFactory.getProvider(LiveApplication.getInstance().getApplicationContext(), ApplicationConfigs.getConfigs());
        int index = heartLocalAnimationProvider.randomResourceIndex();
        Drawable drawable = heartLocalAnimationProvider.getDrawable(index);
        ScaleFactor scaleFactor = heartLocalAnimationProvider.getScaleFactor(index);

        if (drawable != null && scaleFactor != null) {
            HeartDrawable heartDrawable = new HeartDrawable(drawable);
            addLocalHeart(heartDrawable, scaleFactor);
        }
    }

    /**
     * Each call posts another independent chain of heartTask.
     */
    public void startReceive() {
        handler.postDelayed(heartTask, TIME_DELAY_SEND_HEART / 5);
    }

    /**
     * Passing null removes every callback and message on this handler, including the pending
     * heartTask.
     */
    private void stopReceiving() {
        logger.d("*** stopReceive heart ***");
        handler.removeCallbacksAndMessages(null);
    }
}
