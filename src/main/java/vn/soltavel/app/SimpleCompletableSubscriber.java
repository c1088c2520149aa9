/*
 * A CompletableSubscriber that does nothing with completion, errors or the subscription;
 * subclasses override only what they need.
 */
package vn.soltavel.app;

import rx.CompletableSubscriber;
import rx.Subscription;

public class SimpleCompletableSubscriber implements CompletableSubscriber {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSubscribe(Subscription subscription) {

    }
}
