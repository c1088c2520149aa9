/*
 * Compares the running SDK level against named Android releases; each method is true on that
 * release and on every later one.
 */
package vn.soltavel.app.utils;

import android.os.Build;

/**
 * Checks of the platform version the app runs on.
 */
public final class PlatformUtils {

    private PlatformUtils() {
    }

    public static boolean hasFroyo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean hasMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean hasNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Like the others, this is an at-least check: true on O and every newer level.
     */
    public static boolean isAndroidO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
