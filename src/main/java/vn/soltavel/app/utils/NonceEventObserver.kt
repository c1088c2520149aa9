package vn.soltavel.app.utils

import androidx.lifecycle.Observer

/**
 * An [Observer] for [NonceEvent]s, simplifying the pattern of checking if the [NonceEvent]'s content has
 * already been handled.
 *
 * [onEventUnhandledContent] is *only* called if the [NonceEvent]'s contents has not been handled.
 */
class NonceEventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<NonceEvent<T>> {

    /**
     * A null or already handled event does nothing; reading it marks it handled, so a second
     * observer gets nothing.
     */
    override fun onChanged(event: NonceEvent<T>?) {
        event?.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
