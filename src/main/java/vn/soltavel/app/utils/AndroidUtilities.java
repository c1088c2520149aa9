package vn.soltavel.app.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import vn.soltavel.app.LiveApplication;

/**
 * Static helpers over the application context. dp works before the application starts (static
 * field initialisers), falling back to the system display metrics.
 */
public final class AndroidUtilities {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AndroidUtilities() {
    }

    private static Context appContext() {
        LiveApplication application = LiveApplication.getInstance();
        return application != null ? application.getApplicationContext() : null;
    }

    private static DisplayMetrics displayMetrics() {
        Context context = appContext();
        return context != null ? context.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
    }

    /**
     * Density-independent pixels to whole pixels, rounded up so a non-zero size never becomes 0.
     */
    public static int dp(float value) {
        if (value == 0) {
            return 0;
        }
        return (int) Math.ceil(displayMetrics().density * value);
    }

    public static float dp2px(float value) {
        return displayMetrics().density * value;
    }

    public static String getString(int resId) {
        return appContext().getString(resId);
    }

    public static String getPackageName() {
        return appContext().getPackageName();
    }

    /**
     * Shown on the main thread whichever thread calls.
     */
    public static void showToast(final String message) {
        final Context context = appContext();
        if (context == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showToast(int messageResId) {
        Context context = appContext();
        if (context != null) {
            showToast(context.getString(messageResId));
        }
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        return Settings.Secure.getString(appContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model != null && manufacturer != null && model.startsWith(manufacturer)) {
            return model;
        }
        return manufacturer + " " + model;
    }

    public static String currentOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600
                || (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static Point getDisplaySize(Context context) {
        Point size = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getSize(size);
        } else {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            size.set(metrics.widthPixels, metrics.heightPixels);
        }
        return size;
    }

    /**
     * Edge of a gift image in pixels, larger on tablets.
     */
    public static int getGiftSize(Context context) {
        return dp(isTablet(context) ? 96 : 64);
    }

    public static void openAppSettings(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * An indefinite snackbar with one action; it stays until hidden or the action is pressed.
     */
    public static Snackbar showSnackbar(View view, int messageResId, int actionResId, View.OnClickListener listener) {
        Snackbar snackbar = Snackbar.make(view, messageResId, Snackbar.LENGTH_INDEFINITE)
                .setAction(actionResId, listener);
        snackbar.show();
        return snackbar;
    }

    public static void hideSnackbar(Snackbar snackbar) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    public static boolean isSnackbarShowing(Snackbar snackbar) {
        return snackbar != null && snackbar.isShownOrQueued();
    }
}
