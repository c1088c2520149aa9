package vn.soltavel.app.utils

/**
 * Class that preserve the event passed to observers.
 * We use the class to wrap the event in order for it to be disposed of
 * after it has been delivered to subscriber's callback.
 */
open class NonceEvent<out T>(private val content: T) {

    /**
     * Set on the first read. After that, and also when the content itself is null,
     * getContentIfNotHandled returns null.
     */
    private var handled = false

    /**
     * Get the content passed to the wrapper if the event has not been handled yet
     */
    fun getContentIfNotHandled(): T? {
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }

    /**
     * Returns true if the event has been handled
     */
    val hasBeenHandled: Boolean
        get() = handled

    /**
     * Peek the content without disposing the event
     */
    fun peekContent(): T = content
}
