/*
 * Queues top-fan notifications and plays them one at a time on an attached TopFanBroadcastLayout.
 * Entries are kept in a TreeMap keyed by getMapKey, so the lowest key plays first and a newer
 * entry with the same key replaces an older one. startListening ticks once per second and posts an
 * attempt to play the next entry to the main thread. While playingAnimation is true nothing new
 * starts, and only setPlayingAnimation(false) clears it, so the owner must call that when an
 * animation ends. destroy clears the queue, detaches the view and stops the ticker.
 */
package vn.soltavel.app.ui.main.streaming;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

import vn.soltavel.app.SimpleSubscriber;
import vn.soltavel.app.data.model.RealTimeTopFanNotification;
import vn.soltavel.app.ui.widget.TopFanBroadcastLayout;
import vn.soltavel.app.utils.RxUtils;

public final class RealTimeTopFanController {
    private Handler handler;
    private boolean playingAnimation;
    private final TreeMap<Integer, RealTimeTopFanNotification.NewTopFanData> queue = new TreeMap<Integer, RealTimeTopFanNotification.NewTopFanData>();
    private Subscription subscription = null;
    private TopFanBroadcastLayout view;

    static void advanceQueue(RealTimeTopFanController controller) {
        controller.playNextAnimation();
    }

    public RealTimeTopFanController() {
        this.handler = new Handler(Looper.getMainLooper());
        this.playingAnimation = false;
    }

    /**
     * Entries wait while an animation plays or no view is attached. The entry is removed before
     * its data is checked, so a null value is dropped without playing.
     */
    private void playNextAnimation() {
        if (playingAnimation)
            return;
        if (view == null)
            return;
        final Map.Entry<Integer, RealTimeTopFanNotification.NewTopFanData> entry = queue.pollFirstEntry();
        if (entry == null)
            return;
        final RealTimeTopFanNotification.NewTopFanData data = entry.getValue();
        if (data != null) {
            view.playAnimation(data);
            playingAnimation = true;
        }
    }

    public void attachView(TopFanBroadcastLayout view) {
        this.view = view;
    }

    public void destroy() {
        reset();
        detachView();
        stopListening();
    }

    public void detachView() {
        view = null;
    }

    public void enqueue(RealTimeTopFanNotification.NewTopFanData data) {
        queue.put(data.getMapKey(), data);
    }

    public void enqueue(List<RealTimeTopFanNotification.NewTopFanData> data) {
        for (RealTimeTopFanNotification.NewTopFanData item : data)
            enqueue(item);
    }

    public void reset() {
        queue.clear();
    }

    public void setPlayingAnimation(boolean playingAnimation) {
        this.playingAnimation = playingAnimation;
    }

    public void startListening() {
        // The null check prevents a second ticker; handler.post is needed because
        // Observable.interval emits on RxJava's computation scheduler, not the main thread.
        if (subscription == null) {
            subscription = Observable.interval(1L, TimeUnit.SECONDS)
                    .subscribe(new SimpleSubscriber<Long>() {
                        @Override
                        public void onNext(Long aLong) {
                            handler.post(() -> advanceQueue(RealTimeTopFanController.this));
                        }
                    });
        }
    }

    /**
     * Nulling the field lets a later startListening create a new ticker.
     */
    public void stopListening() {
        RxUtils.unsubscribe(subscription);
        subscription = null;
    }
}
