package vn.soltavel.core.utils;

import android.os.SystemClock;
import android.util.Log;

/**
 * Measures the time since it was made or last updated, and logs a step that took longer than
 * its budget.
 */
public class TimeStat {

    private static final String TAG = "TimeStat";

    private long mStart = SystemClock.uptimeMillis();

    public void update() {
        mStart = SystemClock.uptimeMillis();
    }

    public void stat(String name, int maxMillis) {
        long elapsed = SystemClock.uptimeMillis() - mStart;
        if (elapsed > maxMillis) {
            Log.w(TAG, name + " took " + elapsed + " ms (budget " + maxMillis + " ms)");
        }
    }
}
