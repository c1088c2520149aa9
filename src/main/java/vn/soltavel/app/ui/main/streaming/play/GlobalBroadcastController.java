/*
 * Shows queued global broadcasts one at a time on an attached view. Any thread may enqueue into
 * the concurrent queue. A one-second Rx interval timer posts showNextBroadcast to the main-thread
 * handler, which polls one item only when a view is attached and nothing is already showing; the
 * animation-end callback clears the flag so a later tick can continue. The expected order is
 * attachViewTo, startListening, then detachFromView, which stops the timer and drops pending posts
 * but keeps queued items.
 */
package vn.soltavel.app.ui.main.streaming.play;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

import vn.soltavel.app.SimpleAnimatorListener;
import vn.soltavel.app.SimpleSubscriber;
import vn.soltavel.app.data.model.GlobalBroadcastData;
import vn.soltavel.app.utils.RxUtils;

public final class GlobalBroadcastController {

    private Subscription subscription;
    private GlobalBroadcastContainerView view;

    private final ConcurrentLinkedQueue<GlobalBroadcastData> queue = new ConcurrentLinkedQueue<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private Runnable showNextRunnable = this::showNextBroadcast;

    private boolean isShowing = false;

    /**
     * Example: an item starts at tick 3 with a 2.5 s animation that ends at 5.5 s; ticks 4 and 5
     * return here early, and tick 6 polls the next item.
     */
    private void showNextBroadcast() {
        if (isShowing || view == null) {
            return;
        }

        GlobalBroadcastData data = queue.poll();

        if (data == null) {
            return;
        }

        isShowing = true;
        view.showBroadcast(data, new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isShowing = false;
            }
        });
    }

    public void attachViewTo(GlobalBroadcastContainerView view) {
        this.view = view;
    }

    public void detachFromView() {
        stopListening();
        isShowing = false;
        handler.removeCallbacks(showNextRunnable);
        view = null;
    }

    public void enqueue(GlobalBroadcastData data) {
        queue.add(data);
    }

    public void reset() {
        queue.clear();
        if (view != null) {
            view.hideBroadcast();
        }
    }

    /**
     * Polls the broadcast queue once per second on the main thread.
     */
    public void startListening() {
        subscription = Observable
                .interval(1, TimeUnit.SECONDS)
                .subscribe(new SimpleSubscriber<Long>() {
                    @Override
                    public void onNext(Long ignore) {
                        handler.post(showNextRunnable);
                    }
                });
    }

    /**
     * Stops polling the broadcast queue.
     */
    public void stopListening() {
        RxUtils.unsubscribe(subscription);
        subscription = null;
    }


}
