package vn.soltavel.app.utils;

import qb.b_2;

import rx.l_2;

public final class RxUtils {

    private RxUtils() {
    }

    /**
     * Null-tolerant: does nothing when given null.
     */
    public static void unsubscribe(l_2 subscription) {
        if (subscription != null) subscription.unsubscribe();
    }

    public static void unsubscribe(b_2 subscription) {
        if (subscription != null) subscription.b();
    }
}
