/*
 * Closes any Closeable while swallowing its IOException, so cleanup code needs no try block and
 * can pass null.
 */
package vn.soltavel.app.utils;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {

    private IoUtils() {
    }

    /**
     * Closes quietly; null is allowed.
     */
    public static void safeClose(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
