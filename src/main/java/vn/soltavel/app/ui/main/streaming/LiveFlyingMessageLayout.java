/*
 * Buffers incoming chat messages and shows them as sliding rows across three stacked lines.
 * Callers push messages with appendMessage into a bounded queue. Outside edit mode, the
 * constructor starts a 2-second timer on the UI scheduler. Each tick pops at most one message and
 * hands it to bindMessage or bindMessageFree, which pick a line from a shared counter. Detaching
 * from the window stops the timer and empties both the queue and the lines.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.collection.CircularArray;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.Subscription;

import vn.soltavel.app.R;
import vn.soltavel.app.SimpleSubscriber;
import vn.soltavel.app.data.model.LiveChatGroupData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.utils.LiveChatGroupHelper;
import vn.soltavel.app.utils.Logger;

public class LiveFlyingMessageLayout extends LinearLayout {

    private final static Logger logger = Logger.getLogger(LiveFlyingMessageLayout.class, false);
    /**
     * Counts 1 to 3 and is reset to 0 after the third bind, so it only ever selects the bottom,
     * center or top line.
     */
    private final AtomicInteger messageCounter = new AtomicInteger(0);
    /**
     * The initial capacity matches the limit of 30 enforced in appendMessage.
     */
    private final CircularArray<LiveChatGroupData> messageQueue = new CircularArray<>(30);
    /**
     * Serializes timer ticks, separately from the monitor on messageQueue used by the queue
     * methods.
     */
    private final Object lock = new Object();
    private FrameLayout lineTop;
    private FrameLayout lineCenter;
    private FrameLayout lineBottom;
    private rx.Subscription subscription;

    public LiveFlyingMessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor neither the lines nor the timer are set up, which is why cleanUp
        // checks lineTop for null.
        if (!isInEditMode()) {
            initViews(context);
            startReceive();
        }
    }

    private LiveFlyingMessageView createMessageView(LiveChatGroupData data) {
        LiveFlyingMessageView messageView = new LiveFlyingMessageView(getContext());
        messageView.setData(data.getMessage(), data.getDisplayName(), data.getAvatar(), data.getPriority());
        return messageView;
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_flying_message_layout, this, true);
        lineTop = findViewById(R.id.line_top);
        lineCenter = findViewById(R.id.line_center);
        lineBottom = findViewById(R.id.line_bottom);
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void startFreeView(FrameLayout lineLayout, LiveFlyingMessageFreeView view) {
        view.start(lineLayout);
    }

    /**
     * Returns null on an empty queue, so a tick with nothing pending shows nothing.
     */
    private LiveChatGroupData getNextMessage() {
        synchronized (messageQueue) {
            LiveChatGroupData data = null;
            if (messageQueue.isEmpty()) {
                return null;
            }
            data = messageQueue.popFirst();
            return data;
        }
    }

    private void startView(FrameLayout lineLayout, LiveFlyingMessageView view) {
        view.start(lineLayout);
    }

    public void appendMessage(LiveChatGroupData data) {
        synchronized (messageQueue) {
            // queue is full: drop one message before adding the new one
            if (messageQueue.size() >= 30) {
                // popFirst evicts the oldest entry, so a full queue keeps the 30 newest; the 31st
                // message pushes out the first.
                messageQueue.popFirst();
            }
            messageQueue.addLast(data);
        }
    }

    // messages rotate through the bottom, center and top lines
    public synchronized void bindMessage(LiveChatGroupData data) {
        LiveFlyingMessageView view = createMessageView(data);
        // The counter is shared with bindMessageFree, so a flying message followed by a free one
        // lands on bottom then center.
        switch (messageCounter.incrementAndGet()) {
            case 1: {
                startView(lineBottom, view);
                break;
            }

            case 2: {
                startView(lineCenter, view);
                break;
            }

            case 3: {
                startView(lineTop, view);
                messageCounter.set(0);
                break;
            }
        }
    }

    public synchronized void bindMessageFree(LiveChatGroupData data) {
        LiveFlyingMessageFreeView view = LiveChatGroupHelper.createLiveFlyingMessageFreeView(getContext(), data);
        switch (messageCounter.incrementAndGet()) {
            case 1: {
                startFreeView(lineBottom, view);
                break;
            }

            case 2: {
                startFreeView(lineCenter, view);
                break;
            }

            case 3: {
                startFreeView(lineTop, view);
                messageCounter.set(0);
                break;
            }
        }
    }

    /**
     * The queue is cleared before the null check, so pending messages are dropped even when the
     * lines were never inflated.
     */
    public void cleanUp() {
        messageQueue.clear();
        if (lineTop == null) {
            return;
        }
        lineTop.removeAllViews();
        lineCenter.removeAllViews();
        lineBottom.removeAllViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopReceive();
        super.onDetachedFromWindow();
    }

    public void startReceive() {
        logger.e("*** startReceive ***");
        // Fires every 2000 ms, so at most one message starts per two seconds and a backlog drains
        // at that pace.
        subscription = Observable
            .interval(2000L, TimeUnit.MILLISECONDS)
            .observeOn(SchedulerProvider.ui())
            .subscribe(new SimpleSubscriber<Long>() {
                @Override
                public void onNext(Long aLongger) {
                    super.onNext(aLongger);
                    synchronized (lock) {
                        LiveChatGroupData data = getNextMessage();
                        if (data != null) {
                            if (data.isFlying()) {
                                bindMessage(data);
                            } else if (isLandscape()) {
                                bindMessageFree(data);
                            }
                        }
                    }
                }
            });
    }

    public void stopReceive() {
        logger.e("*** call stopReceive ***");
        // The field is nulled even if it was already unsubscribed, so a later startReceive begins
        // from a clean state.
        if (subscription != null) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
                logger.e("stopReceive flying message");
            }
            subscription = null;
        }
        cleanUp();
    }
}
