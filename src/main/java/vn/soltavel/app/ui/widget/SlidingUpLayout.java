/*
 * Slides its first child vertically by scrollOffset, from 0, child in place, to the measured
 * height, child pushed fully below. Touch events forwarded to onContentTouch drag it by the raw y
 * change within that range. On release a Scroller animates it, stepped every 16 ms by a Handler
 * runnable. A downward last step animates to the child's height and ends in state 1; an upward one
 * animates to 0, then reports onScrollUpCompleted and calls hideView. A styled attribute can make
 * the child start below, applied at the first layout.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.SlidingInInterpolator;

public class SlidingUpLayout extends FrameLayout {

    private static Logger logger = Logger.getLogger(SlidingUpLayout.class, false);

    private static int slideDuration = 200;
    private final Handler handler;
    private final Runnable scrollRunnable;

    private Scroller scroller;
    private int measuredHeight;
    /**
     * Shared by layout, drag and animation. Each moves the child by a difference against this
     * value, so it must track where the child really is.
     */
    private int scrollOffset;
    // 2 settles into 1 and 4 settles into 3 once the scroll animation ends
    private int slidingState;
    private View contentView;

    private OnSlidingUpListener slidingListener;

    private int lastTouchY = 0;
    private int lastDelta = 0;
    private boolean dragging = false;
    private boolean startHidden = false;

    public SlidingUpLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.slidingState = 3;
        this.handler = new Handler();
        this.scrollRunnable = new ScrollRunnable();
        initScroller(context);
        readAttributes(context, attrs);
    }

    /**
     * For example, offset 400 and scroller y 250 move the child up 150 and store 250.
     */
    private void updateScroll(boolean keepScrolling) {
        int currentY = scroller.getCurrY();
        int yDelta = currentY - scrollOffset;
        contentView.offsetTopAndBottom(yDelta);
        scrollOffset = currentY;
        invalidate();
        if (keepScrolling) {
            // Reposts about once per frame until the scroller is finished.
            handler.postDelayed(scrollRunnable, 16);
        } else {
            onSlidingComplete();
        }
    }

    private void initScroller(Context contex) {
        scroller = new Scroller(contex, new SlidingInInterpolator());
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray params = context.obtainStyledAttributes(attrs, R.styleable.SlidingLayout);
        try {
            // First attribute of the SlidingLayout styleable, false by default; recycle runs even
            // if reading throws.
            startHidden = params.getBoolean(0, false);
        } finally {
            params.recycle();
        }
    }

    private void onSlidingComplete() {
        logger.i("*** onSlidingComplete mSlidingState = %d ***", slidingState);
        switch (slidingState) {
            case 2:
                // Reached after a downward release, with the child fully below; nothing is
                // reported.
                slidingState = 1;
                break;
            case 4:
                slidingState = 3;
                if (slidingListener != null) {
                    slidingListener.onScrollUpCompleted();
                }
                // Called after the listener and after the state is set to 3, so the end of
                // hideView's own scroll falls into the default branch.
                hideView();
                break;
            default:
                break;
        }
    }

    private void resetState() {
        // Puts the child fully below; clearing startHidden makes onLayout apply this only once.
        scrollOffset = measuredHeight;
        slidingState = 3;
        startHidden = false;
    }

    public void hideView() {
        if (contentView == null) {
            return;
        }
        int height = contentView.getLayoutParams().height;
        // Zero-duration scroll from 0 to the child's height: the next step jumps the child fully
        // below from wherever it is, and the step after that ends it.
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
        int touchY = (int) event.getRawY();
        int motionAction = event.getAction();

        switch (motionAction) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = touchY;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = true;
                }
                int scrollStep = touchY - lastTouchY;

                // For example, offset 30 and a step of -50 would pass 0, so the step becomes -30
                // and the child stops at 0. The listener hears about either limit.
                if (scrollOffset + scrollStep <= 0) {
                    scrollStep = -scrollOffset;
                    if (slidingListener != null) {
                        slidingListener.onScrollBeyondBottom();
                    }
                } else if (scrollOffset + scrollStep > measuredHeight) {
                    // Do not over scroll above max
                    scrollStep = measuredHeight - scrollOffset;
                    if (slidingListener != null) {
                        slidingListener.onScrollBeyondBottom();
                    }
                }

                contentView.offsetTopAndBottom(scrollStep);
                scrollOffset += scrollStep;

                invalidate();
                lastTouchY = touchY;
                // The sign of the last nonzero step alone decides the settle direction on release.
                if (scrollStep != 0) {
                    lastDelta = scrollStep;
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A downward last step animates to the child's height. An upward one animates to 0
                // and then hides. If there was no movement, no new scroll starts and nothing is
                // posted.
                if (lastDelta > 0) {
                    slidingState = 2;
                    // The child's height, set equal to this layout's height in onLayout.
                    int maxScroll = contentView.getLayoutParams().height;
                    scroller.startScroll(0, scrollOffset, 0, maxScroll - scrollOffset, slideDuration);
                } else if (lastDelta < 0) {
                    slidingState = 4;
                    scroller.startScroll(0, scrollOffset, 0, 0 - scrollOffset, slideDuration);
                }
                if (lastDelta != 0) {
                    handler.postDelayed(scrollRunnable, 16);
                }
                invalidate();
                dragging = false;
                lastTouchY = 0;
                lastDelta = 0;
                return true;
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the listener after the base detach, so later animation steps report nothing.
        this.setSlidingUpListener(null);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            // On a size change the child takes this layout's size, which the release animation and
            // hideView read.
            FrameLayout.LayoutParams params = (LayoutParams) contentView.getLayoutParams();
            params.height = getHeight();
            params.width = getWidth();
        }
        if (startHidden) {
            resetState();
        }
        // The child keeps its height but sits scrollOffset pixels lower.
        contentView.layout(0, scrollOffset, right - left, bottom - top + scrollOffset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Spec size, not the measured result, used as the drag limit and as the start-hidden
        // offset.
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    public void setSlidingUpListener(OnSlidingUpListener slidingListener) {
        this.slidingListener = slidingListener;
    }

    public interface OnSlidingUpListener {
        void onScrollUpCompleted();

        void onScrollBeyondBottom();
    }

    private class ScrollRunnable implements Runnable {

        @Override
        public void run() {
            // Advances the scroller by elapsed time and applies the result; updateScroll decides
            // whether to post again.
            boolean keepScrolling = scroller.computeScrollOffset();
            updateScroll(keepScrolling);
        }
    }
}
