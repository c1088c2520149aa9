/*
 * Keeps process-wide static state for screen capture: a cached MediaProjectionManager and the last
 * result of the capture permission screen. requestCapture launches the system consent intent, the
 * caller's onActivityResult must pass the outcome to setCaptureResult, and hasCachedResults,
 * getResultCode and getData read it back later.
 */
package vn.soltavel.app.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Build.VERSION_CODES;
import android.provider.Settings;

public final class ScreenCaptureHelper {

    private static MediaProjectionManager projectionManager;
    private static Intent captureData;
    private static int resultCode;

    private ScreenCaptureHelper() {
    }

    public static boolean canDrawOverlay(Context context) {
        // Before Android M, overlay permission is granted at install time, and the short-circuit
        // avoids calling Settings.canDrawOverlays, which exists only from M.
        return Build.VERSION.SDK_INT < VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    @TargetApi(VERSION_CODES.LOLLIPOP)
    public static Intent createScreenCaptureIntent(Context context) {
        return getProjectionManager(context).createScreenCaptureIntent();
    }

    public static Intent getData() {
        return captureData;
    }

    /**
     * Creates the manager once from the first context passed in, and later calls reuse it whatever
     * context they pass.
     */
    @TargetApi(VERSION_CODES.LOLLIPOP)
    public static MediaProjectionManager getProjectionManager(Context context) {
        if (projectionManager == null) {
            projectionManager
                    = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        }
        return projectionManager;
    }

    public static int getResultCode() {
        return resultCode;
    }

    public static boolean hasCachedResults() {
        // -1 is the value of Activity.RESULT_OK, so this is true only after a successful consent
        // whose data intent was stored.
        return -1 == resultCode && captureData != null;
    }

    /**
     * The result arrives in the activity's onActivityResult under requestCode; it is not stored
     * here until setCaptureResult is called.
     */
    public static void requestCapture(Activity activity, int requestCode) {
        Intent intent = ScreenCaptureHelper.createScreenCaptureIntent(activity.getApplicationContext());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Overwrites any earlier result, including a successful one, so a later cancelled request
     * clears hasCachedResults.
     */
    public static void setCaptureResult(int resultCode, Intent data) {
        ScreenCaptureHelper.resultCode = resultCode;
        ScreenCaptureHelper.captureData = data;
    }
}
