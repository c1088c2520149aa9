/*
 * Inserts a count into a string resource and sets the count's digits in a bold typeface; with a
 * null context it returns an empty string.
 */
package vn.soltavel.app.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import androidx.annotation.StringRes
import vn.soltavel.app.R

fun getCountText(context: Context?, @StringRes textRes: Int, countText: Int): CharSequence {
    if (context != null) {
        val countTextFormatted = countText.toString()
        val text = context.getString(textRes, countTextFormatted)
        val spannable = SpannableString(text)
        // The span covers the first occurrence of the digits in the formatted text, e.g. count 12
        // in "12 followers" spans 0 to 2.
        val countStart = text.indexOf(countTextFormatted)
        val countEnd = countStart + countTextFormatted.length
        spannable.setSpan(
            CustomTypefaceSpan(context.getFontCompat(R.font.sfui_text_bold)),
            countStart,
            countEnd,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    } else {
        return ""
    }
}
