/*
 * Builds WindowManager.LayoutParams for overlay windows and wraps adding, updating and removing
 * views through one WindowManager. Every builder uses the same overlay window type, which is
 * chosen once by SDK level, and a translucent pixel format; the builders differ only in size,
 * gravity, position and flags. A caller typically builds params here, passes them with a view to
 * safeAdd, later changes them and calls safeUpdate, and finally calls safeRemove or
 * safeRemoveImmediately. The safe methods never throw: null inputs or any exception from the
 * window manager give false, and the exception is printed.
 */
package vn.soltavel.app.utils;

import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class FloatingViewHelper {

    /**
     * Set once when the class loads: TYPE_PHONE below Android O (API 26), TYPE_APPLICATION_OVERLAY
     * from O on, because overlay windows on O and later must use TYPE_APPLICATION_OVERLAY.
     */
    private static final int overlayType;

    static {
        overlayType = (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) ?
                WindowManager.LayoutParams.TYPE_PHONE :
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    }

    /**
     * May be null, in which case every safe method returns false without touching it.
     */
    private final WindowManager windowManager;

    public FloatingViewHelper(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    /**
     * Takes the overlay defaults and anchors them top-left, so x and y are pixel offsets from the
     * screen's top-left corner; for example (100, 200) puts the view 100 px from the left and 200
     * px from the top.
     */
    public WindowManager.LayoutParams createFloatingLayoutParams(int x, int y) {
        WindowManager.LayoutParams params = createOverlayLayoutParams();
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = x;
        params.y = y;
        return params;
    }

    /**
     * The same as createOverlayLayoutParams without FLAG_WATCH_OUTSIDE_TOUCH, so this window gets
     * no outside-touch events; no gravity or position is set.
     */
    public WindowManager.LayoutParams createFlyingMessageLayoutParams() {
        int type = overlayType;
        int flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        return new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                type, flags, PixelFormat.TRANSLUCENT);
    }

    /**
     * The flags argument replaces the default flags rather than adding to them, while the type is
     * always overlayType.
     */
    public WindowManager.LayoutParams createLayoutParams(
            int width, int height, int gravity, int flags) {
        int type = overlayType;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                width, height,
                type, flags, PixelFormat.TRANSLUCENT);
        params.gravity = gravity;
        return params;
    }

    public WindowManager.LayoutParams createLayoutParamsFor(
            int x, int y,
            int width, int height) {
        // START resolves to left or right depending on layout direction, so x counts from the
        // start edge.
        int gravity = Gravity.TOP | Gravity.START;
        int flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        WindowManager.LayoutParams params = createLayoutParams(width, height, gravity, flags);
        params.x = x;
        params.y = y;
        return params;
    }

    /**
     * FLAG_NOT_FOCUSABLE keeps key input with the window below, and FLAG_LAYOUT_NO_LIMITS lets the
     * view extend past the screen edges.
     */
    public WindowManager.LayoutParams createOverlayLayoutParams() {
        int type = overlayType;
        int flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        return new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                type, flags, PixelFormat.TRANSLUCENT);
    }

    /**
     * Returns null when the view's params are not WindowManager.LayoutParams, because the failed
     * cast is caught, and also when the view is null.
     */
    public WindowManager.LayoutParams getLayoutParams(View view) {
        try {
            return (WindowManager.LayoutParams) view.getLayoutParams();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The same as the four-argument overload, plus x and y offsets that are measured from the
     * edges chosen by gravity.
     */
    public WindowManager.LayoutParams createLayoutParams(
            int x, int y,
            int width, int height, int gravity, int flags) {
        WindowManager.LayoutParams params = createLayoutParams(width, height, gravity, flags);
        params.x = x;
        params.y = y;
        return params;
    }

    /**
     * True only when addView returns normally.
     */
    public boolean safeAdd(View view, WindowManager.LayoutParams params) {
        try {
            if (windowManager != null && view != null && params != null) {
                windowManager.addView(view, params);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean safeRemove(View view) {
        try {
            if (windowManager != null && view != null) {
                windowManager.removeView(view);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Unlike safeRemove, removeViewImmediate detaches the view before it returns.
     */
    public boolean safeRemoveImmediately(View view) {
        try {
            if (windowManager != null && view != null) {
                windowManager.removeViewImmediate(view);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Applies new params to a view that is already attached; a view that was never added makes
     * updateViewLayout throw, which yields false.
     */
    public boolean safeUpdate(View view, WindowManager.LayoutParams params) {
        try {
            if (windowManager != null && view != null && params != null) {
                windowManager.updateViewLayout(view, params);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
