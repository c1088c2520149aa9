/*
 * Groups Rx subscriptions under keys so one group, or all of them, can be unsubscribed at once.
 * The set multimap keeps each subscription at most once per key.
 */
package vn.soltavel.app.utils;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.SetMultimap;

import java.util.Map;
import java.util.Set;

import rx.Subscription;

public class SubscriptionGroups<K, V extends Subscription> {
    private final SetMultimap<K, V> subscriptions;

    public SubscriptionGroups() {
        subscriptions = HashMultimap.create();
    }

    public SubscriptionGroups(SetMultimap<K, V> subscriptionMap) {
        subscriptions = subscriptionMap;
    }

    public void add(K key, V value) {
        subscriptions.put(key, value);
    }

    public void unsubscribe(K key) {
        // removeAll takes the key's subscriptions out of the map and returns them, so each one is
        // unsubscribed once.
        Set<V> valueSet = subscriptions.removeAll(key);
        if (valueSet != null) {
            for (V subscription : valueSet) {
                RxUtils.unsubscribe(subscription);
            }
        }
    }

    public void unsubscribeAll() {
        for (Map.Entry<K, V> entry : subscriptions.entries()) {
            RxUtils.unsubscribe(entry.getValue());
        }

        // Cleared only after the loop ends, because clearing during iteration would break the live
        // entries() view.
        subscriptions.clear();
    }
}
