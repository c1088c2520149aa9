/*
 * Shows and hides a CustomAlertView for empty-data, error and no-network states, and reports each
 * visibility change to one optional listener. Each show method makes the view visible and notifies
 * the listener before setting the alert content.
 */
package vn.soltavel.app.ui.main

import android.view.View
import vn.soltavel.app.R
import vn.soltavel.app.data.exception.ApiException
import vn.soltavel.app.ui.widget.CustomAlertView

class AlertController(private val alertView: CustomAlertView) {
	/**
	 * Holds at most one listener; registering again replaces it.
	 */
	private var showEventListener: ((ShowEventState) -> Unit)? = null

	private fun notifyEmptyDataShown() {
		alertView.visibility = View.VISIBLE
		showEventListener?.invoke(ShowEventState.EMPTY_DATA_SHOW)
	}

	private fun notifyErrorShown() {
		alertView.visibility = View.VISIBLE
		showEventListener?.invoke(ShowEventState.ERROR_SHOW)
	}

	fun hideAlertView() {
		alertView.visibility = View.GONE
		showEventListener?.invoke(ShowEventState.HIDDEN)
	}

	fun registerShowEventListener(alertShowEventListener: (ShowEventState) -> Unit) {
		showEventListener = alertShowEventListener
	}

	fun showEmptyDataAlertView(message: String, icon: Int? = null) {
		notifyEmptyDataShown()
		alertView.setAlertShowingByType(
			CustomAlertView.AlertType.ALERT_EMPTY_DATA, message, icon
		)
	}

	fun showError(e: Throwable?) {
		notifyErrorShown()
		// An ApiException displays its code as text, so code 404 shows "404". Any other error,
		// including null, falls back to the generic error string, or to an empty string when the
		// view has no context.
		val code = if (e is ApiException) e.code.toString() else
			alertView.context?.getString(R.string.error_alert) ?: ""
		alertView.setAlertShowingByType(CustomAlertView.AlertType.ERROR_OTHER, code)
	}

	fun showNoNetConnection() {
		notifyErrorShown()
		alertView.setAlertShowingByType(CustomAlertView.AlertType.ERROR_NETWORK)
	}

	fun unRegisterShowEventListener() {
		showEventListener = null
	}
}
