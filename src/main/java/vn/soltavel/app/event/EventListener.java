/*
 * Callback that EventDispatcher invokes with a posted event id and its arguments.
 */
package vn.soltavel.app.event;

public interface EventListener {

    void onEvent(int event, Object... args);
}
