/*
 * Routes integer-keyed events to registered listeners through one process-wide instance. Listeners
 * are grouped per event id in a map guarded by a private lock. addListener and removeListener
 * change those groups, and post takes a snapshot of one group and calls each listener's onEvent on
 * the posting thread.
 */
package vn.soltavel.app.event;

import android.util.SparseArray;

import java.util.HashSet;
import java.util.Set;

public class EventDispatcher {

    private static volatile EventDispatcher instance;

    /**
     * Uses double-checked locking. The volatile field makes the published instance visible to
     * every thread, and the local copy keeps the usual path to one volatile read.
     */
    public static EventDispatcher getInstance() {
        EventDispatcher dispatcher = instance;
        if (dispatcher == null) {
            synchronized (EventDispatcher.class) {
                dispatcher = instance;
                if (dispatcher == null) {
                    instance = dispatcher = new EventDispatcher();
                }
            }
        }
        return dispatcher;
    }

    private final SparseArray<Set<EventListener>> listeners = new SparseArray<>();
    private final Object lock = new Object();

    public void addListener(int event, EventListener listener) {
        if (listener == null) {
            return;
        }

        synchronized (this.lock) {
            Set<EventListener> listenerSet = this.listeners.get(event);
            if (listenerSet == null) {
                // The set is created on first registration for an event. As a HashSet, it keeps
                // one entry for a listener added twice, and its call order is unspecified.
                this.listeners.put(event, listenerSet = new HashSet<>());
            }

            listenerSet.add(listener);
        }
    }

    public void post(int event, Object... args) {
        Set<EventListener> listenerSet;

        synchronized (this.lock) {
            listenerSet = this.listeners.get(event);
            if (listenerSet != null) {
                // Copying under the lock lets listeners run without holding it, so an onEvent that
                // adds or removes listeners neither deadlocks nor breaks this loop. Such changes
                // take effect from the next post.
                listenerSet = new HashSet<>(listenerSet);
            }
        }

        if (listenerSet == null || listenerSet.isEmpty()) {
            return;
        }

        for (EventListener listener : listenerSet) {
            listener.onEvent(event, args);
        }
    }

    public void removeListener(int event, EventListener listener) {
        if (listener == null) {
            return;
        }

        synchronized (this.lock) {
            Set<EventListener> listenerSet = this.listeners.get(event);
            if (listenerSet == null || listenerSet.isEmpty()) {
                return;
            }

            // An emptied set stays in the map and is reused by a later addListener.
            listenerSet.remove(listener);
        }
    }
}
