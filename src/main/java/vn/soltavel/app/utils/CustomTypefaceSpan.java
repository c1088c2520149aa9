/*
 * Applies one fixed Typeface to its text both when the text is measured and when it is drawn, so
 * layout uses the same glyph widths that are painted.
 */
package vn.soltavel.app.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CustomTypefaceSpan extends MetricAffectingSpan {

    private final Typeface typeface;

    /**
     * Applies the given {@link Typeface} to the spanned text.
     */
    public CustomTypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    /**
     * A null typeface clears the paint back to its default.
     */
    private void applyTypeface(Paint paint, Typeface tf) {
        paint.setTypeface(tf);
    }
}
