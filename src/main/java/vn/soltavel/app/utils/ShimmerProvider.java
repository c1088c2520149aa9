package vn.soltavel.app.utils;

import android.graphics.Color;
import android.text.format.DateUtils;

import com.facebook.shimmer.Shimmer;

public final class ShimmerProvider {
    /**
     * Built once in the static initializer. Every provide() call returns this same shared
     * instance.
     */
    private static final Shimmer shimmerConfig;

    static {
        new Shimmer
                .AlphaHighlightBuilder()
                .t(0)
                .a();

        shimmerConfig = new Shimmer
                .ColorHighlightBuilder()
                .t(0)
                .x(Color.GRAY)
                .j(DateUtils.SECOND_IN_MILLIS)
                .y(Color.WHITE)
                .a();
    }

    public static Shimmer provide() {
        return shimmerConfig;
    }
}
