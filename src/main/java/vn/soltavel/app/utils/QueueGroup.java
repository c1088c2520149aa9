/*
 * Holds one queue per key in a HashMap and can drain every queue at once, passing each removed
 * element to an optional callback. The group does not create queues: callers register them with
 * put, and getQueue returns null for an unknown key.
 */
package vn.soltavel.app.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

public final class QueueGroup<K, T> {

    private final Map<K, Queue<T>> queues = new HashMap<>();

    public Queue<T> getQueue(K key){
        return queues.get(key);
    }

    /**
     * Replaces any queue already stored under the same key; the old queue is no longer reachable
     * through the group.
     */
    public void put(K key, Queue<T> t) {
        queues.put(key, t);
    }

    /**
     * Empties the queues in place but keeps the keys and queue objects. Only queues are modified,
     * not the map, so iterating keySet is fine. With a null action, the elements are still removed
     * and simply dropped.
     */
    public void removeAll(ActionOnRemove<T> action) {
        for (K key : queues.keySet()) {
            Queue<T> queue = queues.get(key);
            if (queue == null) continue;
            while (!queue.isEmpty()) {
                T remove = queue.remove();
                if (action == null) continue;
                action.onRemoved(remove);
            }
        }
    }

    public interface ActionOnRemove<T> {
        void onRemoved(T removedItem);
    }
}
