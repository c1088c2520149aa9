/*
 * Slides its first child sideways by scrollOffset, from 0, child in place, to the measured width,
 * child pushed fully off to the right. Touch events forwarded to onContentTouch drag the child by
 * the raw x change within that range. On release a Scroller animates it, stepped every 16 ms by a
 * Handler runnable. A rightward last step animates to the full width and reports
 * onSwipeRightCompleted; a leftward one animates back to 0, reports onSwipeLeftCompleted and then
 * calls hideView.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

import vn.soltavel.app.utils.SlidingInInterpolator;

public class SlidingRightLayout extends FrameLayout {

    private final Handler handler;
    private final Runnable scrollRunnable;
    /**
     * Length of the release animation in milliseconds.
     */
    private static int slideDuration = 400;
    private Scroller scroller;
    private OnSlidingRightListener slidingListener;
    private int measuredWidth;
    private int scrollOffset;
    // 2 settles into 1 and 4 settles into 3 once the scroll animation ends
    private int slidingState;
    private View contentView;

    private int lastTouchX = 0;
    private int lastDelta = 0;
    private boolean dragging = false;

    public SlidingRightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.slidingState = 3;
        this.handler = new Handler();
        this.scrollRunnable = new ScrollRunnable();
        initScroller(context);
    }

    /**
     * Only the scroller's x is read, and the child moves by its gap to scrollOffset, so any y
     * passed to startScroll has no effect here.
     */
    private void updateScroll(boolean keepScrolling) {
        int currentX = scroller.getCurrX();
        int xDelta = currentX - scrollOffset;
        contentView.offsetLeftAndRight(xDelta);
        scrollOffset = currentX;
        invalidate();
        if (keepScrolling) {
            handler.postDelayed(scrollRunnable, 16);
        } else {
            onSlidingComplete();
        }
    }

    private void initScroller(Context contex) {
        scroller = new Scroller(contex, new SlidingInInterpolator());
    }

    private void onSlidingComplete() {
        switch (slidingState) {
            // Reached after a rightward release, with the child fully off to the right.
            case 2:
                slidingState = 1;
                if (slidingListener != null) {
                    slidingListener.onSwipeRightCompleted();
                }
                break;
            case 4:
                slidingState = 3;
                if (slidingListener != null) {
                    slidingListener.onSwipeLeftCompleted();
                }
                hideView();
                break;
            default:
                break;
        }
    }

    public void hideView() {
        if (contentView == null) {
            return;
        }
        int height = contentView.getLayoutParams().height;
        // Start and end x are both 0, so the following steps set the child to offset 0. The height
        // goes into y, which updateScroll does not read.
        scroller.startScroll(0, 0, 0, height, 0);
        handler.postDelayed(scrollRunnable, 16);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        contentView = this.getChildAt(0);
    }

    public boolean onContentTouch(MotionEvent event) {
        int touchX = (int) event.getRawX();
        int motionAction = event.getAction();

        switch (motionAction) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = touchX;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = true;
                }
                // Rightward steps are positive. For example, offset 50 and a step of -80 would go
                // below 0, so the step becomes -50 and the child stops at 0.
                int scrollStep = touchX - lastTouchX;

                if (scrollOffset + scrollStep <= 0) {
                    // Do not over scroll below min
                    scrollStep = -scrollOffset;
                } else if (scrollOffset + scrollStep > measuredWidth) {
                    // Do not over scroll above max
                    scrollStep = measuredWidth - scrollOffset;
                }

                contentView.offsetLeftAndRight(scrollStep);
                scrollOffset += scrollStep;

                invalidate();
                lastTouchX = touchX;
                // The sign of the last nonzero step alone decides the settle direction on release.
                if (scrollStep != 0) {
                    lastDelta = scrollStep;
                }
                return true;
            case MotionEvent.ACTION_UP:
                // If the user is swiping to the right
                if (lastDelta > 0) {
                    slidingState = 2;
                    int maxScroll = contentView.getLayoutParams().width;
                    // Animates from the current offset to the child's width, which onLayout set to
                    // this layout's width.
                    scroller.startScroll(scrollOffset, 0, maxScroll - scrollOffset, 0, slideDuration);
                } else if (lastDelta < 0) {
                    slidingState = 4;
                    scroller.startScroll(scrollOffset, 0, 0 - scrollOffset, 0, slideDuration);
                }
                handler.postDelayed(scrollRunnable, 16);
                invalidate();
                dragging = false;
                lastTouchX = 0;
                lastDelta = 0;
                return true;
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the listener before the base detach, so no swipe callback fires after detaching.
        this.setSlidingListener(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            // On a size change the child is given this layout's size, which the release animation
            // reads as its width.
            FrameLayout.LayoutParams params = (LayoutParams) contentView.getLayoutParams();
            params.height = getHeight();
            params.width = getWidth();
        }
        // The child keeps its width but sits scrollOffset pixels to the right.
        contentView.layout(scrollOffset, 0, right - left + scrollOffset, bottom - top);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Spec size, used as the drag limit.
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
    }

    public void setSlidingListener(OnSlidingRightListener slidingListener) {
        this.slidingListener = slidingListener;
    }

    public interface OnSlidingRightListener {
        void onSwipeRightCompleted();

        void onSwipeLeftCompleted();
    }

    private class ScrollRunnable implements Runnable {

        @Override
        public void run() {
            // Advances the scroller by elapsed time and applies it; updateScroll decides whether
            // to post again.
            boolean keepScrolling = scroller.computeScrollOffset();
            updateScroll(keepScrolling);
        }
    }
}
