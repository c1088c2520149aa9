package vn.soltavel.core.utils;

import android.os.Build;
import android.util.Log;

/**
 * Device facts and small helpers shared by the player and its decoders.
 */
public final class Utils {

    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final String DEVICE = Build.DEVICE;
    public static final String MODEL = Build.MODEL;

    private Utils() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * "0A1b" gives {0x0A, 0x1B}. The string must hold an even number of hex digits.
     */
    public static byte[] getBytesFromHexString(String hexString) {
        byte[] data = new byte[hexString.length() / 2];
        for (int i = 0; i < data.length; i++) {
            int stringOffset = i * 2;
            data[i] = (byte) ((Character.digit(hexString.charAt(stringOffset), 16) << 4)
                    + Character.digit(hexString.charAt(stringOffset + 1), 16));
        }
        return data;
    }

    public static boolean hasLollipop() {
        return SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
