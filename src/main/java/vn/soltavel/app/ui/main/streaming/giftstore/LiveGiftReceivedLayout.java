/*
 * Queues incoming gift events and shows them as banners in three stacked slots. A main-thread loop
 * checks the queue head every 100 ms. If a showing banner already matches the gift, quantity and
 * owner, the head becomes a combo step on that banner; otherwise it goes into the first empty
 * slot, bottom first. If all three slots are busy, the head stays queued and is retried on the
 * next tick. Banners report the end of their exit animation, which removes them from the tracked
 * list, and detaching stops the loop and clears everything.
 */
package vn.soltavel.app.ui.main.streaming.giftstore;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.LiveGiftItemData;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.Logger;

public class LiveGiftReceivedLayout extends FrameLayout implements LiveGiftItemReceivedView.OnShowGiftReceivedListener {

    private static final Logger logger = Logger.getLogger(LiveGiftReceivedLayout.class, false);

    private FrameLayout topContainer;

    private FrameLayout centerContainer;

    private FrameLayout bottomContainer;

    private LinearLayout giftItemContainer;

    /**
     * Filled by addItem and drained only by the polling loop, one element per tick at most.
     */
    private final Queue<LiveGiftItemData> queue = new LinkedList<LiveGiftItemData>();

    /**
     * Banners created and not yet reported finished.
     */
    private final List<LiveGiftItemReceivedView> views = new ArrayList<LiveGiftItemReceivedView>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Object queueLock = new Object();

    private final Object addLock = new Object();

    /**
     * Polling starts here and is restarted on every attach.
     */
    public LiveGiftReceivedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            inflateViews(context);
            startPolling();
        }
    }

    /**
     * Follows the call order the banner requires: data, parent, listener, then show.
     */
    private void addGiftView(ViewGroup parent, LiveGiftItemData data) {
        cleanFirstChild(parent);

        LiveGiftItemReceivedView view = new LiveGiftItemReceivedView(getContext());

        view.setData(data);

        view.setViewParent(parent);

        view.setOnShowGiftReceivedListener(this);

        view.showGiftView();

        views.add(view);
    }

    private void clearViews() {

        logger.d("***gift cleanChildView *** ");

        // Each clean() removes the banner from its slot; the list itself is emptied by reset.
        for (LiveGiftItemReceivedView view : views) {
            if (view != null) {
                view.clean();
                logger.d("***gift cleanChildView with id = %d  *** ", view.getChildAt(0).getId());
            }
        }
    }

    private void clearAll() {
        stopPolling();
        reset();

        logger.d("*** clear *** ");
    }

    /**
     * Returns the first banner that is still showing the same gift id, quantity and owner.
     */
    private LiveGiftItemReceivedView findShowingView(int giftId, int quantity, int ownerID) {
        for (LiveGiftItemReceivedView view : views) {
            if (view != null && view.isShowing(giftId, quantity, ownerID)) {
                return view;
            }
        }

        return null;
    }

    private void inflateViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_gift_received_layout, this);
        topContainer = findViewById(R.id.view_top);
        centerContainer = findViewById(R.id.view_center);
        bottomContainer = findViewById(R.id.view_bottom);
        giftItemContainer = findViewById(R.id.view_gift_item);
        // Lets size changes in the item container animate when its layout defines a transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            LayoutTransition transition = giftItemContainer.getLayoutTransition();
            if (transition != null) {
                transition.enableTransitionType(LayoutTransition.CHANGING);
            }
        }
    }

    private boolean isEmptyContainer(ViewGroup layout) {
        return layout.getChildCount() == 0;
    }

    /**
     * The argument is the queue's peeked head, so queue.remove() drops that same element. Two
     * identical gifts queued while the first banner shows are consumed on two ticks, and each adds
     * one pending combo.
     */
    private void showNext(LiveGiftItemData nextGiftReceived) {

        logger.d("***nextGiftReceived = %s ***", nextGiftReceived);

        if (nextGiftReceived == null) {
            return;
        }

        synchronized (queueLock) {
            LiveGiftItemReceivedView view = findShowingView(nextGiftReceived.getGiftId(),
                    nextGiftReceived.getCount(),
                    nextGiftReceived.getOwnerId());

            if (view != null) {
                if (!CollectionUtils.isEmpty(queue)) {
                    queue.remove();
                }

                updateCombo(view);
            } else {
                if (tryShowInContainer(nextGiftReceived) && !CollectionUtils.isEmpty(queue)) {
                    queue.remove();
                }
            }
        }
    }

    /**
     * Checks the slots bottom, centre, top. It returns false only when all three already hold a
     * child, so the caller keeps the item queued.
     */
    private boolean tryShowInContainer(LiveGiftItemData nextGiftReceived) {
        FrameLayout layout = null;
        if (isEmptyContainer(bottomContainer)) {
            layout = bottomContainer;
        } else if (isEmptyContainer(centerContainer)) {
            layout = centerContainer;
        } else if (isEmptyContainer(topContainer)) {
            layout = topContainer;
        }

        boolean canDequeue = layout != null;

        if (canDequeue) {
            addGiftView(layout, nextGiftReceived);
        }

        return canDequeue;
    }

    private void removeContainerViews() {
        topContainer.removeAllViews();
        bottomContainer.removeAllViews();
        centerContainer.removeAllViews();
    }

    /**
     * Cleans an existing banner in the slot before a new one is added.
     */
    private void cleanFirstChild(ViewGroup parent) {
        View firstChild = parent.getChildAt(0);

        if (firstChild != null && firstChild instanceof LiveGiftItemReceivedView) {
            ((LiveGiftItemReceivedView) firstChild).clean();
        }
    }

    private void updateCombo(LiveGiftItemReceivedView view) {
        view.updateCombo();
    }

    public void addItem(LiveGiftItemData item) {
        synchronized (addLock) {
            queue.add(item);
        }
    }

    /**
     * Reschedules itself every 100 ms until stopPolling clears the handler.
     */
    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!CollectionUtils.isEmpty(queue)) {
                showNext(queue.peek());
            }

            handler.postDelayed(this, 100);
        }
    };

    private void startPolling() {
        handler.postDelayed(pollRunnable, 100);
    }

    /**
     * Removes every callback on this handler, which includes the poll loop.
     */
    private void stopPolling() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // The constructor already posted the poll, so it is removed first to avoid two loops
            // running.
            handler.removeCallbacks(pollRunnable);
            startPolling();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops polling and clears all queued items and banners before detaching.
        clearAll();
        super.onDetachedFromWindow();
    }

    /**
     * Banner ids are random UUIDs, so the loop stops at the first match. Removing by index and
     * then breaking avoids iterating over a list that has changed.
     */
    @Override
    public synchronized void onShowGiftReceivedFinished(String viewId) {
        logger.d("*** onShowGiftReceivedFinished viewId = %s*** ", viewId);

        for (int i = 0; i < views.size(); i++) {
            LiveGiftItemReceivedView v = views.get(i);
            if (v != null) {
                String id = v.getViewId();
                if (id.equals(viewId)) {
                    logger.d("*** onShowGiftReceivedFinished and remove *** ");
                    views.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Cleans each tracked banner, empties both collections, and then empties all three slots.
     */
    public void reset() {
        clearViews();
        views.clear();
        queue.clear();
        removeContainerViews();
    }
}
