/*
 * Builds one gray-to-white color shimmer once, when the class loads, and returns that same shared
 * instance to every caller of provide().
 */
package vn.soltavel.app.utils;

import android.graphics.Color;
import android.text.format.DateUtils;

import com.facebook.shimmer.Shimmer;

public final class ShimmerProvider {
    private static final Shimmer shimmerConfig;

    static {
        new Shimmer
                .AlphaHighlightBuilder()
                .setTilt(0)
                .build();

        // Tilt 0 keeps the highlight band upright, and one sweep lasts DateUtils.SECOND_IN_MILLIS,
        // which is 1000 ms.
        shimmerConfig = new Shimmer
                .ColorHighlightBuilder()
                .setTilt(0)
                .setBaseColor(Color.GRAY)
                .setDuration(DateUtils.SECOND_IN_MILLIS)
                .setHighlightColor(Color.WHITE)
                .build();
    }

    public static Shimmer provide() {
        return shimmerConfig;
    }
}
