/*
 * Declares one callback, onLeaveStreamAfterReport, for implementers to handle.
 */
package vn.soltavel.app.ui.main.streaming

interface PlayStreamInterface {
    fun onLeaveStreamAfterReport()
}
