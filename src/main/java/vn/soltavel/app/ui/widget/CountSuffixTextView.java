/*
 * Custom-font text view for counts: setValue turns an int into text through StringUtils.withSuffix
 * and sets it, so callers pass raw numbers instead of formatted strings.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import vn.soltavel.app.utils.StringUtils;

/**
 * Shows a count in short form (1.2K, 3M).
 */
public class CountSuffixTextView extends CustomFontTextView {

    public CountSuffixTextView(Context context) {
        super(context);
    }

    public CountSuffixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountSuffixTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setValue(int value) {
        setText(StringUtils.withSuffix(value));
    }
}
