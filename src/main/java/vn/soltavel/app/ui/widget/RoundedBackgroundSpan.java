/*
 * Draws a run of text on top of a filled, rounded rectangle. getSize reserves the width the layout
 * gives the span, and draw paints the box and then the text from the same padding fields, so the
 * two must stay in step. The box begins leftPadding after x, and trailingMargin is reserved by
 * getSize but left outside the box as a gap.
 */
package vn.soltavel.app.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundedBackgroundSpan extends ReplacementSpan {

    private final int cornerRadius;
    private final int backgroundColor;
    private final int textColor;
    private final int textPadding;
    private final int rightPadding;
    private final int leftPadding;
    private final int trailingMargin;
    /**
     * Reused by every draw call, so drawing allocates no rectangle.
     */
    private final RectF rect = new RectF();

    public RoundedBackgroundSpan(int backgroundColor, int textColor, int textPadding, int rightPadding, int leftPadding, int trailingMargin, int cornerRadius) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textPadding = textPadding;
        this.rightPadding = rightPadding;
        this.leftPadding = leftPadding;
        this.trailingMargin = trailingMargin;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        final float width = paint.measureText(text.subSequence(start, end).toString());
        final float left = x + leftPadding;
        // fm.top lies at or above ascent (both negative), so the box top sits (ascent - fm.top)
        // below the line top. For example, top=0, fm.top=-30 and ascent=-26 give 4.
        final float textBoundTop = top - paint.getFontMetricsInt().top + paint.getFontMetricsInt().ascent;
        // With x=0, leftPadding=4, rightPadding=6, textPadding=8 and width 40, the box runs from 4
        // to 58 and the text from 12 to 52. textPadding is applied only before the text.
        final float right = x + leftPadding + rightPadding + textPadding + width;
        final float textBoundBottom = bottom;
        rect.set(left, textBoundTop, right, textBoundBottom);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        final float textX = x + leftPadding + textPadding;
        // Lifts the baseline by half the descent using integer division, so a descent of 7 lifts
        // it by 3.
        final float textY = y - paint.getFontMetricsInt().descent / 2;
        paint.setColor(textColor);
        canvas.drawText(text, start, end, textX, textY, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Matches the box right edge plus trailingMargin: the example above gives 58 +
        // trailingMargin. fm is left unchanged.
        return (int) (leftPadding + textPadding + paint.measureText(text.subSequence(start, end).toString()) + rightPadding + trailingMargin);
    }
}
