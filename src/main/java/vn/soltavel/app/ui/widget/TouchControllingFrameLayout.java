/*
 * A FrameLayout whose one flag chooses between normal touch dispatch and swallowing every event.
 * When the flag is set, dispatchTouchEvent returns false at once, so neither the children nor this
 * view's onTouchEvent see the event.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchControllingFrameLayout extends FrameLayout {

    public TouchControllingFrameLayout(Context context) {
        super(context);
    }

    public TouchControllingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchControllingFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean shouldInterceptTouchEvent = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The && short-circuits when the flag is set, so super never runs and the parent is told
        // the event was not consumed.
        return !shouldInterceptTouchEvent && super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // During normal dispatch the flag is false here, so this layout never consumes touches
        // itself.
        return shouldInterceptTouchEvent && super.onTouchEvent(event);
    }

    public void setShouldInterceptTouchEvent(boolean shouldInterceptTouchEvent) {
        this.shouldInterceptTouchEvent = shouldInterceptTouchEvent;
    }
}
