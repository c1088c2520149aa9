/*
 * Declares one no-argument callback, onAnimationCompleted, for implementers to receive.
 */
package vn.soltavel.app.ui.main.streaming

interface OnAnimationCompletedListener {
    fun onAnimationCompleted()
}
