/*
 * Inflates a row of three count labels with two dividers, and keeps the labels' text color, pixel
 * text size and font, plus the divider color, in step with four properties. XML attributes set
 * those properties once during init. After that, each property setter pushes its new value to all
 * three labels or both dividers right away. Child views are looked up by id on every update rather
 * than cached.
 */
package vn.soltavel.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import vn.soltavel.app.R
import vn.soltavel.app.utils.getFontCompat

class FollowAndFriendCountView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * ARGB color int; its setter recolors all three labels at once.
     */
    var textColor: Int = 0
        set(value) {
            field = value
            updateTextColors()
        }

    /**
     * Held in pixels, not sp, because the attribute is read with getDimensionPixelSize and the
     * labels receive it with COMPLEX_UNIT_PX, so no further scaling happens.
     */
    var textSize: Float = 0.0F
        set(value) {
            field = value
            updateTextSizes()
        }

    /**
     * Font resource id, not a Typeface; each update resolves it again through getFontCompat.
     */
    var textTypefaceRes: Int = R.font.sfui_text_regular
        set(value) {
            field = value
            updateTypefaces()
        }

    var dividerColor: Int = 0
        set(value) {
            field = value
            updateDividerColors()
        }

    init {
        // Inflation must come before reading attributes, because each property setter looks up the
        // child views by id and would find nothing otherwise.
        LayoutInflater.from(context).inflate(R.layout.layout_profile_follow_and_friends_count, this, true)
        attrs?.let { attributeSet ->
            // styleable indexes: 0 divider color, 1 typeface, 2 text color, 3 text size
            context.obtainStyledAttributes(attributeSet, R.styleable.FollowAndFriendCountView).apply {
                textColor = getColor(2, 0)
                textSize = getDimensionPixelSize(3, 0).toFloat()
                textTypefaceRes = getResourceId(1, R.font.sfui_text_regular)
                dividerColor = getColor(0, 0)
            }.recycle()
        }
        // Applies the current values to each label once more, which is the only styling they get
        // when attrs is null, since then no setter has run.
        findViewById<TextView>(R.id.tv_fans_count)?.also {
            setTextViewProperties(it)
        }
        findViewById<TextView>(R.id.tv_follow_count)?.also {
            setTextViewProperties(it)
        }
        findViewById<TextView>(R.id.tv_friends_count)?.also {
            setTextViewProperties(it)
        }
        // Called for the same reason as the label step above: without attrs the dividerColor
        // setter never ran.
        updateDividerColors()
    }

    private fun setTextViewProperties(textView: TextView) {
        textView.setTextColor(textColor)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.setTypeface(context.getFontCompat(textTypefaceRes))
    }

    private fun updateDividerColors() {
        findViewById<View>(R.id.follow_count_divider).setBackgroundColor(dividerColor)
        findViewById<View>(R.id.friends_count_divider).setBackgroundColor(dividerColor)
    }

    private fun updateTextColors() {
        findViewById<TextView>(R.id.tv_fans_count).setTextColor(textColor)
        findViewById<TextView>(R.id.tv_follow_count).setTextColor(textColor)
        findViewById<TextView>(R.id.tv_friends_count).setTextColor(textColor)
    }

    private fun updateTextSizes() {
        findViewById<TextView>(R.id.tv_fans_count).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        findViewById<TextView>(R.id.tv_follow_count).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        findViewById<TextView>(R.id.tv_friends_count).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    private fun updateTypefaces() {
        findViewById<TextView>(R.id.tv_fans_count).typeface = context.getFontCompat(textTypefaceRes)
        findViewById<TextView>(R.id.tv_follow_count).typeface = context.getFontCompat(textTypefaceRes)
        findViewById<TextView>(R.id.tv_friends_count).typeface = context.getFontCompat(textTypefaceRes)
    }
}
