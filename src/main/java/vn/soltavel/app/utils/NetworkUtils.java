package vn.soltavel.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import vn.soltavel.app.LiveApplication;

/**
 * Reads the device's connectivity state at call time; nothing is cached.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * True only when there is an active network and it is connected (or connecting).
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public static boolean isNetworkConnected() {
        return isNetworkConnected(LiveApplication.getInstance());
    }
}
