/*
 * A subscriber that unsubscribes itself on completion; its other callbacks come from
 * SimpleSubscriber.
 */
package vn.soltavel.app;

public class UnsubscribeOnComplete<T> extends SimpleSubscriber<T> {
    @Override
    public void onCompleted() {
        unsubscribe();
    }
}
