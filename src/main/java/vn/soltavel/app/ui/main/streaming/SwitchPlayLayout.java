/*
 * Hosts the vertical swipe-to-switch-stream UI. It inflates a layout holding a SlidingDownLayout
 * and a SlidingUpLayout, forwards touch events to them, and reacts to their completion callbacks:
 * it moves the selection in the shared SwipeableData, refreshes the blurred preview images and
 * notifies an OnSwitchChannelListener. A 60-second timer on a main-looper Handler reports
 * onEndOfStreamTimeout; the timer starts at construction and restarts after each completed upward
 * switch. Callers must set the orientation, swipe filter and stream data through the setters
 * before touches and slide callbacks arrive. Swipes are ignored unless the orientation is
 * portrait, and the overscroll and completion callbacks use the filter directly.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.concurrent.TimeUnit;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.SlidingDownLayout;
import vn.soltavel.app.ui.widget.SlidingUpLayout;
import vn.soltavel.app.utils.BlurHelper;

public class SwitchPlayLayout extends FrameLayout implements SlidingUpLayout.OnSlidingUpListener,
        SlidingDownLayout.OnSlidingDownListener {
    /**
     * Delay before timeoutRunnable fires: 60 seconds, which is 60000 ms.
     */
    private static final long timeoutMillis = TimeUnit.SECONDS.toMillis(60);
    
    /**
     * Main-looper handler used only for the timeout. stopTimeoutWaiting clears its whole queue, so
     * anything else posted here would be lost too.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    
    private SlidingDownLayout slidingDownLayout;
    private SlidingUpLayout slidingUpLayout;
    private SimpleDraweeView upImage, downImage;
    
    /**
     * Holds a Configuration orientation constant. Its default of 0 is ORIENTATION_UNDEFINED, so
     * swipes are ignored until setOrientation passes ORIENTATION_PORTRAIT.
     */
    private int orientation;
    
    private OnSwitchChannelListener switchChannelListener;
    private PlaySwipeDirectionFilter swipeDirectionFilter;
    private SwipeableData<? extends SwipeableItem> streamData;
    
    public SwitchPlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layout editor previews skip inflation and the timer, which need the real runtime.
        if (!isInEditMode()) {
            initViews(context);
            startTimeoutWaiting();
        }
    }
    
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.switch_play_layout, this);
        
        slidingDownLayout = findViewById(R.id.slide_down);
        slidingUpLayout = findViewById(R.id.slide_up);
        upImage = (SimpleDraweeView) findViewById(R.id.img_up);
        downImage = (SimpleDraweeView) findViewById(R.id.img_down);
        
        // Registering this layout as listener routes slide completion back into
        // onScrollUpCompleted and onScrollBottomCompleted.
        slidingDownLayout.setSlidingDownListener(this);
        slidingUpLayout.setSlidingUpListener(this);
    }
    
    private boolean isPortrait() {
        return Configuration.ORIENTATION_PORTRAIT == orientation;
    }
    
    public boolean canSwipeDown() {
        return streamData != null && streamData.hasPrevious();
    }
    
    public boolean canSwipeUp() {
        return streamData != null && streamData.hasNext();
    }
    
    public SwipeableItem getCurrentItem() {
        return streamData == null ? null : streamData.getSelectedItem();
    }
    
    public int getSelectedIndex() {
        return streamData == null ? -1 : streamData.getSelectedIndex();
    }
    
    public SwipeableData<? extends SwipeableItem> getStreamData() {
        return this.streamData;
    }
    
    /**
     * Returns the same field as getStreamData.
     */
    public SwipeableData<? extends SwipeableItem> getSwitchStreamData() {
        return streamData;
    }
    
    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending timeout and drops the listener, so a detached view neither fires
        // callbacks nor keeps the listener reachable.
        stopTimeoutWaiting();
        setSwitchChannelListener(null);
        super.onDetachedFromWindow();
    }
    
    @Override
    public void onScrollBeyondBottom() {
        // Both edge-overscroll callbacks set the same flag on the filter, whichever direction the
        // drag went.
        swipeDirectionFilter.setSwipeBeyond(true);
    }
    
    @Override
    public void onScrollBeyondTop() {
        swipeDirectionFilter.setSwipeBeyond(true);
    }
    
    @Override
    public void onScrollBottomCompleted() {
        // Steps run in this order: reset the filter, hide the slid view, step the selection back,
        // refresh the previews for the new position, then tell the listener which item is now
        // selected. Unlike the upward path, the timeout is not restarted here.
        swipeDirectionFilter.refreshSwipingState();
        slidingDownLayout.hideView();
        final SwipeableItem previous = streamData != null ? streamData.previous() : null;
        updateSwitchBackground();
        if (switchChannelListener != null)
            switchChannelListener.onScrollDownCompleted(previous);
    }
    
    @Override
    public void onScrollUpCompleted() {
        swipeDirectionFilter.refreshSwipingState();
        slidingUpLayout.hideView();
        // Moving the selection before updateSwitchBackground makes the previews show the
        // neighbours of the newly selected item.
        final SwipeableItem next = streamData != null ? streamData.next() : null;
        updateSwitchBackground();
        
        // Stopping then starting restarts the 60 s countdown from now instead of stacking a second
        // pending timeout.
        stopTimeoutWaiting();
        startTimeoutWaiting();
        if (switchChannelListener != null)
            switchChannelListener.onScrollUpCompleted(next);
    }
    
    public void onSwipeDown(MotionEvent ev) {
        // A downward swipe reveals the previous item, so it is forwarded only in portrait with a
        // previous item available; otherwise the event is dropped.
        if (isPortrait() && canSwipeDown())
            slidingDownLayout.onContentTouch(ev);
    }
    
    public void onSwipeUp(MotionEvent ev) {
        if (isPortrait() && canSwipeUp())
            slidingUpLayout.onContentTouch(ev);
    }
    
    public void removeStreamData() {
        if (streamData != null) {
            // After the removal, previews are refreshed only if items remain; an emptied list
            // keeps the old images.
            streamData.removeSelectedItem();
            if (streamData.getItemCount() > 0)
                updateSwitchBackground();
        }
    }
    
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
    
    public void setPlaySwipeDirectorFilter(PlaySwipeDirectionFilter swipeDirectionFilter) {
        this.swipeDirectionFilter = swipeDirectionFilter;
    }
    
    public void setSwitchChannelListener(OnSwitchChannelListener switchChannelListener) {
        this.switchChannelListener = switchChannelListener;
    }
    
    public void setSwitchStreamData(SwipeableData<? extends SwipeableItem> streamData) {
        this.streamData = streamData;
    }
    
    public void startTimeoutWaiting() {
        handler.postDelayed(timeoutRunnable, timeoutMillis);
    }
    
    public void stopTimeoutWaiting() {
        handler.removeCallbacks(timeoutRunnable);
        // The null token removes every callback and message on this handler, which also covers
        // timeoutRunnable.
        handler.removeCallbacksAndMessages(null);
    }
    
    public void updateSwitchBackground() {
        if (streamData == null)
            return;
        
        // Both neighbours must exist; if either is missing, the previews are left unchanged.
        final SwipeableItem nextItem = streamData.getNext();
        final SwipeableItem previousItem = streamData.getPrevious();
        
        if (nextItem == null || previousItem == null)
            return;
        
        // Any pending blur is cancelled and re-posted 50 ms later. Because the runnable reads the
        // avatar fields when it runs, rapid calls end up blurring only the latest neighbours.
        upImage.removeCallbacks(blurRunnable);
        
        // The next item's avatar goes to upImage, which a swipe up reveals, and the previous
        // item's avatar goes to downImage.
        nextAvatar = nextItem.getAvatar();
        previousAvatar = previousItem.getAvatar();
        postDelayed(blurRunnable, 50);
    }
    
    /**
     * Runs after 60 seconds of waiting and calls
     * {@link OnSwitchChannelListener#onEndOfStreamTimeout()}.
     */
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (switchChannelListener != null) {
                switchChannelListener.onEndOfStreamTimeout();
            }
        }
    };
    
    /**
     * Written by updateSwitchBackground and read later by blurRunnable.
     */
    private String nextAvatar, previousAvatar;
    
    private final Runnable blurRunnable = new Runnable() {
        @Override
        public void run() {
            BlurHelper.BlurStreamBackgroundImage(nextAvatar, upImage);
            BlurHelper.BlurStreamBackgroundImage(previousAvatar, downImage);
        }
    };
    
    public static interface OnSwitchChannelListener {
        void onEndOfStreamTimeout();
        
        /**
         * Callback when user scrolled back to the previous stream.
         * 
         * @param previousItem
         *            the stream user will go back, which is normally different
         *            to old one
         */
        void onScrollDownCompleted(SwipeableItem previousItem);
        
        /**
         * Callback when user scrolled to next stream.
         * 
         * @param nextItem
         *            the stream user will go to, which is normally different to
         *            old one
         */
        void onScrollUpCompleted(SwipeableItem nextItem);
    }
}
