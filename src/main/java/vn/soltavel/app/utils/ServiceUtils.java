package vn.soltavel.app.utils;

import android.app.ActivityManager;
import android.content.Context;

import vn.soltavel.app.LiveApplication;

public final class ServiceUtils {

    private ServiceUtils() {

    }

    /**
     * Check if a service is running.
     *
     * @param serviceClassName a service class name
     * @return true if service is running, otherwise false
     */
    public static boolean isServiceRunning(String serviceClassName) {
        // Compares fully qualified class names, and Integer.MAX_VALUE lifts the result limit.
        // Newer Android versions list only this app's own services here.
        ActivityManager manager = (ActivityManager) LiveApplication.getInstance()
                .getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager
                .getRunningServices(Integer.MAX_VALUE)) {
            if (service.service.getClassName().equals(serviceClassName)) {
                return true;
            }
        }
        return false;
    }
}
