/*
 * Frame layout whose children can be cut off from touches: once locked, onInterceptTouchEvent
 * claims every touch stream, so children receive none and the events go to this layout's own
 * onTouchEvent until setTouchLocked(false).
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class InterceptedTouchFrameLayout extends FrameLayout {
    private boolean touchLocked = false;

    public InterceptedTouchFrameLayout(Context context) {
        super(context);
    }

    public InterceptedTouchFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptedTouchFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Unlocked, the default FrameLayout decision applies.
        return touchLocked || super.onInterceptTouchEvent(ev);
    }

    public void setTouchLocked(boolean lock) {
        touchLocked = lock;
    }
}
