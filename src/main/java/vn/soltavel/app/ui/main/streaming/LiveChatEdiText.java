/*
 * Reads the window's visible frame on every global layout of the root view. A gap of more than 100
 * px between the screen height and the visible height, less the status bar, counts as an open soft
 * keyboard. Setting a listener adds a single global layout listener, and clearing it or detaching
 * the view removes it. Open and close callbacks fire only when the state changes.
 */
package vn.soltavel.app.ui.main.streaming;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import vn.soltavel.app.ui.widget.CustomFontEditText;

/**
 * Edit text that reports soft keyboard open and close events to a listener.
 */

public class LiveChatEdiText extends CustomFontEditText {

    private SoftKeyboardListener keyboardListener;

    /**
     * Last measured keyboard height, updated on every layout pass while the keyboard is open, even
     * when no callback fires.
     */
    private int keyboardHeight = 0;
    private boolean keyboardOpen = false;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private ViewTreeObserver layoutObserver;


    public LiveChatEdiText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void unregisterLayoutListener() {
        if (layoutListener != null) {
            // Removed from both the stored observer and the current root observer, because the
            // observer a view returns can change over its lifetime and the listener may be on
            // either one.
            if (layoutObserver != null && layoutObserver.isAlive()) {
                layoutObserver.removeGlobalOnLayoutListener(layoutListener);
            }
            ViewTreeObserver current = getRootView().getViewTreeObserver();
            if (current.isAlive()) {
                current.removeGlobalOnLayoutListener(layoutListener);
            }
        }
        layoutListener = null;
        layoutObserver = null;
    }

    private void registerLayoutListener() {
        // Clears any earlier registration first, so repeated calls do not stack listeners.
        unregisterLayoutListener();
        layoutObserver = getRootView().getViewTreeObserver();
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getRootView().getWindowVisibleDisplayFrame(r);

                int screenHeight = getRootView().getRootView().getHeight();
                // From API 21 the height comes from the default display size rather than from the
                // root view.
                if(android.os.Build.VERSION.SDK_INT >= 21) {
                    screenHeight = calculateScreenHeightForLollipop();
                }

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - (r.bottom - r.top);

                // Example: a 2000 px screen with a visible frame from 0 to 1100 gives 900, and
                // subtracting a 60 px status bar leaves 840, which counts as open; a frame from 0
                // to 1940 gives 0, which counts as closed.
                int resourceId = getContext().getResources()
                    .getIdentifier("status_bar_height","dimen", "android");

                if (resourceId > 0) {
                    keypadHeight -= getContext().getResources().getDimensionPixelSize(resourceId);
                }

                if (keypadHeight > 100) {
                    // keyboard is opened
                    keyboardHeight = keypadHeight;
                    if (!keyboardOpen && keyboardListener != null) {
                        // Only call listener when keyboard wasn't open before.
                        keyboardListener.onKeyboardOpen(keyboardHeight);
                    }
                    keyboardOpen = true;
                } else {
                    // keyboard is closed
                    if (keyboardOpen && keyboardListener != null) {
                        keyboardListener.onKeyboardClosed();
                    }
                    keyboardOpen = false;
                }
            }
        };
        layoutObserver.addOnGlobalLayoutListener(layoutListener);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public int calculateScreenHeightForLollipop() {
        int screenHeight;
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Returning 0 makes the computed keypad height negative, so the keyboard is then read as
        // closed.
        if (windowManager == null) {
            return 0;
        }

        final Display display = windowManager.getDefaultDisplay();
        final Point point = new Point();
        display.getSize(point);
        screenHeight = point.y;
        return screenHeight;
    }

    public boolean isOpened() {
        // Reflects the last layout pass; stays false until the first pass after a listener is set.
        return keyboardOpen;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters on detach, so a listener has to be set again after the view is reattached.
        setOnSoftKeyboardListener(null);

        super.onDetachedFromWindow();
    }

    public void setOnSoftKeyboardListener(SoftKeyboardListener listener) {
        this.keyboardListener = listener;
        if (listener == null) {
            unregisterLayoutListener();
        } else {
            registerLayoutListener();
        }
    }

    public interface SoftKeyboardListener {
        void onKeyboardOpen(int keyboardHeightInPx);
        void onKeyboardClosed();
    }
}
