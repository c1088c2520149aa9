/*
 * Checks runtime permissions through ContextCompat, with a shared pair of location permissions and
 * a shortcut for audio recording.
 */
package vn.soltavel.app.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private PermissionUtils() {
    }

    /**
     * True only when every one of the permissions is granted.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        // A null context counts as not granted instead of failing.
        if (context == null) {
            return false;
        }
        // Returns at the first denied permission; an empty array skips the loop and yields true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasAudioRecordPermission(Context context) {
        return hasPermissions(context, new String[]{Manifest.permission.RECORD_AUDIO});
    }
}
