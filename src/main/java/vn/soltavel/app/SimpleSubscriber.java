package vn.soltavel.app;

import rx.Subscriber;

/**
 * No-op Subscriber; errors are dropped unless onError is overridden.
 */
public class SimpleSubscriber<T> extends Subscriber<T> {

    /**
     * A subscriber that only drains the source.
     */
    public static <T> SimpleSubscriber<T> create() {
        return new SimpleSubscriber<>();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(T t) {

    }
}
