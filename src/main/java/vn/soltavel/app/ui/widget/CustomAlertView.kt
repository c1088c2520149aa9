/*
 * A vertical, centered alert panel for network errors, other errors and empty data.
 * setAlertShowingByType picks one of three private setups, each of which sets the message text and
 * toggles the icon, spacer and retry button. A retry click goes through a fixed internal listener
 * to whatever retryClickListener holds at click time.
 */
package vn.soltavel.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.core.view.isVisible

import vn.soltavel.app.R
import vn.soltavel.app.utils.inflate

class CustomAlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class AlertType {
        ERROR_NETWORK,
        ERROR_OTHER,
        ALERT_EMPTY_DATA,
    }

    var retryClickListener: (() -> Unit)? = null
    /**
     * Reads retryClickListener on each click, so it can be set or replaced after init. If it is
     * null, the click does nothing.
     */
    private val internalClickListener: () -> Unit = {
        retryClickListener?.invoke()
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        inflate(R.layout.layout_error_exception, true)
        findViewById<View>(R.id.retryBtn).setOnClickListener { internalClickListener.invoke() }
    }

    private fun showEmptyData(title: CharSequence, iconRes: Int?) {
        findViewById<TextView>(R.id.tvError).apply {
            text = title
        }
        // Without an icon resource the icon is hidden, leaving only the title.
        if (iconRes != null) {
            findViewById<ImageView>(R.id.alertIcon).apply {
                visibility = View.VISIBLE
                setImageResource(iconRes)
            }
        } else {
            findViewById<ImageView>(R.id.alertIcon).isVisible = false
        }
        findViewById<Space>(R.id.space).isVisible = false
        findViewById<TextView>(R.id.retryBtn).isVisible = false
    }

    private fun showNetworkError() {
        // Posted so that width is measured first. Because it runs later, it also overrides any
        // other alert type set before it executes.
        post {
            findViewById<ImageView>(R.id.alertIcon).isVisible = true
            findViewById<TextView>(R.id.retryBtn).isVisible = true
            findViewById<Space>(R.id.space).isVisible = true
            findViewById<TextView>(R.id.tvError).apply {
                text = context.getString(R.string.no_network_connection)
            }
            // The icon is half the view width at a 4:3 ratio: an 800 px wide view gives 400 × 300
            // px.
            val display = width / 2
            val layoutParam = LayoutParams(display, 3 * display / 4)
            findViewById<ImageView>(R.id.alertIcon).layoutParams = layoutParam
        }
    }

    private fun showErrorMessage(message: CharSequence) {
        findViewById<TextView>(R.id.tvError).apply {
            text = message
        }
        findViewById<TextView>(R.id.retryBtn).isVisible = false
        findViewById<ImageView>(R.id.alertIcon).isVisible = false
        findViewById<Space>(R.id.space).isVisible = false
    }

    /**
     * titleAlert and iconRes are ignored for ERROR_NETWORK, which always shows the no network
     * string.
     */
    fun setAlertShowingByType(alertType: AlertType, titleAlert: CharSequence = "", iconRes: Int? = null) {
        when (alertType) {
            AlertType.ERROR_NETWORK -> {
                showNetworkError()
            }

            AlertType.ERROR_OTHER -> {
                showErrorMessage(titleAlert)
            }

            AlertType.ALERT_EMPTY_DATA -> {
                showEmptyData(titleAlert, iconRes)
            }
        }
    }

}
