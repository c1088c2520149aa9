/*
 * Inflates the app name layout and colors the first five characters of the app name, alternating
 * orange and red. The result goes into the layout's app_name TextView.
 */
package vn.soltavel.app.ui.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import androidx.core.content.ContextCompat

import vn.soltavel.app.R

class AppNameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_app_name, this, true)
        // The app name needs at least five characters, or setSpan throws for the out-of-range
        // ends.
        val appNameFormatText = SpannableString(context.getString(R.string.app_name)).apply {
            setSpan(orangeColorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(redColorSpan, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(orangeColorSpan, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(redColorSpan, 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(orangeColorSpan, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        findViewById<TextView>(R.id.app_name).text = appNameFormatText
    }

    /**
     * Each access builds a new span. Calling setSpan with an object that is already attached only
     * moves it, so one shared span would color a single range. Because these getters have no
     * backing fields, they also work when called from init above.
     */
    private val orangeColorSpan: ForegroundColorSpan
        get() = ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange_two))
    private val redColorSpan: ForegroundColorSpan
        get() = ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_pink))
}
