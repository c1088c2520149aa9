/*
 * An item that exposes a mutable priority of type T for queue ordering.
 */
package vn.soltavel.app.utils

interface PriorityQueueItem<T> {

    var priority: T

}
