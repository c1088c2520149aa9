/*
 * Turns raw touch events into one swipe direction per gesture, or a single tap, and reports them
 * to a listener. A down event records the start point, resets the flags and reports
 * SWIPE_BEGIN_TOUCH. Each move compares total displacement from the down point and pointer
 * velocity with fixed thresholds, latches a direction once they are crossed, and reports the
 * latched direction on that and every later move. Up reports the latched direction again, or a tap
 * when none was latched, then resets. Cancel recycles the velocity tracker and resets.
 */
package vn.soltavel.app.ui.main.streaming;

import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.core.view.VelocityTrackerCompat;

public class PlaySwipeDirectionFilter {
    /**
     * Sent once on every down event, before any direction is known.
     */
    public static final int SWIPE_BEGIN_TOUCH = 5;
    public static final int SWIPE_DOWN = 2;
    public static final int SWIPE_LEFT = 3;
    public static final int SWIPE_RIGHT = 4;
    public static final int SWIPE_UP = 1;
    private OnSwipeMotionEventListener listener;
    private float downX = 0.0F, downY = 0.0F;
    private float lastX = 0.0F, lastY = 0.0F;
    private boolean swipingUp = false;
    private boolean swipingDown = false;
    private boolean swipingRight = false;
    private boolean swipingLeft = false;
    /**
     * Starts true, so canSwipeLeft stays false until setScrollLeftCompleted(false) is called.
     */
    private boolean scrollLeftCompleted = true;
    private boolean swipeBeyond = false;
    private VelocityTracker velocityTracker = null;

    private void setSwipeDown() {
        this.swipingUp = false;
        this.swipingRight = false;
        this.swipingDown = true;
    }

    private void setSwipeRight() {
        this.swipingDown = false;
        this.swipingUp = false;
        this.swipingRight = true;
    }

    private void setSwipeLeft() {
        this.swipingDown = false;
        this.swipingUp = false;
        this.swipingRight = false;
        this.swipingLeft = true;
    }

    private void setSwipeUp() {
        this.swipingDown = false;
        this.swipingRight = false;
        this.swipingUp = true;
    }

    private void dispatchSwipe(int direction, MotionEvent event) {
        if (listener != null)
            listener.onSwipe(direction, event);
    }

    /**
     * Left swipes need the beyond mode off and the left scroll not completed.
     */
    public boolean canSwipeLeft() {
        return !swipeBeyond && !scrollLeftCompleted;
    }

    //Horizontally scrolling can't be performed if the model set swipe beyond
    public boolean canSwipeRight() {
        return !swipeBeyond;
    }

    /**
     * Returns true for down and up, the move result for moves, and false for a null event or any
     * other action.
     */
    public boolean onTouch(MotionEvent event) {
        if (event == null)
            return false;
        boolean consume = false;
        final int pointerIndex = event.getActionIndex();
        final int action = event.getActionMasked();
        // Pointer id of the acting pointer, used to read that pointer's velocity.
        final int clientId = event.getPointerId(pointerIndex);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                refreshSwipingState();
                downX = event.getX();
                downY = event.getY();
                // The tracker is created once and cleared on later downs, so one instance serves
                // every gesture until a cancel recycles it.
                if (velocityTracker == null)
                    velocityTracker = VelocityTracker.obtain();
                else
                    velocityTracker.clear();
                velocityTracker.addMovement(event);
                if (listener != null)
                    listener.onSwipe(SWIPE_BEGIN_TOUCH, event);
                return true;
            case MotionEvent.ACTION_UP:
                if (swipingRight)
                    dispatchSwipe(SWIPE_RIGHT, event);
                else if (swipingLeft)
                    dispatchSwipe(SWIPE_LEFT, event);
                else if (swipingUp)
                    dispatchSwipe(SWIPE_UP, event);
                else if (swipingDown)
                    dispatchSwipe(SWIPE_DOWN, event);
                else {
                    if (listener != null)
                        listener.onSingleTap();
                }
                refreshSwipingState();
                return true;
            case MotionEvent.ACTION_MOVE:
                lastX = event.getX();
                lastY = event.getY();
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                    // Velocity in pixels per second, from the 1000 millisecond unit.
                    velocityTracker.computeCurrentVelocity(1000);
                }
                // Displacement is measured from the down point, not from the previous move, so a
                // slow drag can still cross the 100 pixel threshold.
                float deltaX = Math.abs(downX - lastX);
                float deltaY = Math.abs(downY - lastY);
                float velocityX = 0.0f;
                float velocityY = 0.0f;
                if (velocityTracker != null) {
                    velocityX = Math.abs(VelocityTrackerCompat.getXVelocity(velocityTracker, clientId));
                    velocityY = Math.abs(VelocityTrackerCompat.getYVelocity(velocityTracker, clientId));
                }
                // Example: 120 pixels left, 40 down, 200 pixels per second horizontally gives
                // deltaX greater than deltaY, both thresholds passed, and downX greater than
                // lastX, so the gesture latches left. Mostly horizontal moves are consumed even
                // below the thresholds.
                if (deltaX > deltaY) {
                    if (deltaX > 100.0f && velocityX > 150.0f) {
                        // The guards keep an already latched direction from being replaced by
                        // another one within the same gesture.
                        if (downX > lastX && !swipingUp && !swipingDown && !swipingRight)
                            setSwipeLeft();
                        else if (!swipingUp && !swipingDown && !swipingLeft)
                            setSwipeRight();
                    }
                    consume = true;
                } else if (deltaY > 100.0f && velocityY > 150.0f) {
                    if (downY > lastY && !swipingDown && !swipingRight && !swipingLeft)
                        setSwipeUp();
                    else if (!swipingUp && !swipingRight && !swipingLeft)
                        setSwipeDown();
                    consume = true;
                }
                // The latched direction is reported on every move so the listener can follow the
                // drag.
                if (swipingRight)
                    dispatchSwipe(SWIPE_RIGHT, event);
                else if (swipingLeft)
                    dispatchSwipe(SWIPE_LEFT, event);
                else if (swipingUp)
                    dispatchSwipe(SWIPE_UP, event);
                else if (swipingDown)
                    dispatchSwipe(SWIPE_DOWN, event);
                return consume;
            // Falls through to return false after the reset.
            case MotionEvent.ACTION_CANCEL:
                try {
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                refreshSwipingState();
                break;
        }
        return false;
    }

    public void refreshSwipingState() {
        swipingDown = false;
        swipingUp = false;
        swipingRight = false;
        swipingLeft = false;
    }

    public void setOnSwipeMotionEventListener(OnSwipeMotionEventListener listener) {
        this.listener = listener;
    }

    /**
     * Resets the flags so the current gesture does not carry a direction across the mode change.
     */
    public void setScrollLeftCompleted(boolean scrollLeftCompleted) {
        this.scrollLeftCompleted = scrollLeftCompleted;
        refreshSwipingState();
    }

    /**
     * Resets the flags for the same reason as setScrollLeftCompleted.
     */
    public void setSwipeBeyond(boolean swipeBeyond) {
        this.swipeBeyond = swipeBeyond;
        refreshSwipingState();
    }

    public interface OnSwipeMotionEventListener {
        void onSingleTap();

        void onSwipe(int direction, MotionEvent event);
    }
}
