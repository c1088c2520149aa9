/*
 * Null-tolerant helpers for ending RxJava subscriptions.
 */
package vn.soltavel.app.utils;

import rx.subscriptions.CompositeSubscription;

import rx.Subscription;

public final class RxUtils {

    private RxUtils() {
    }

    public static void unsubscribe(Subscription subscription) {
        if (subscription != null) subscription.unsubscribe();
    }

    /**
     * clear() unsubscribes every child but leaves the composite usable for later add calls,
     * whereas unsubscribe() would make it reject them.
     */
    public static void unsubscribe(CompositeSubscription subscription) {
        if (subscription != null) subscription.clear();
    }
}
