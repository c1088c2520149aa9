/*
 * Replaces a range of text with a pill-shaped label: getSize reserves room for the text plus
 * padding and margins, and draw paints a rounded rectangle and then the text inside it, both
 * centred between the line's top and bottom. The shared paint's colour is switched for each part
 * and put back afterwards.
 */
package vn.soltavel.app.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text as a label: on a rounded background, centred on the line, with space on both
 * sides.
 */
public class CenteredTextWithBackgroundSpan extends ReplacementSpan {
    private final int textColor;
    private final int backgroundColor;
    private final int cornerRadius;
    private final int paddingLeft;
    private final int paddingRight;
    private final int marginLeft;
    private final int paddingVertical;
    private final int marginRight;
    /**
     * Reused on every draw so no rectangle is allocated per frame.
     */
    private final RectF rect = new RectF();

    public CenteredTextWithBackgroundSpan(int textColor, int backgroundColor, int cornerRadius, int paddingLeft,
                                          int paddingRight, int marginLeft, int paddingVertical, int marginRight) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.marginLeft = marginLeft;
        this.paddingVertical = paddingVertical;
        this.marginRight = marginRight;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Width only; fm is left unchanged, so the line keeps the font's height. Example: margins
        // 4, paddings 8 and text 50.4 px give 74.4, rounded to 74.
        return Math.round(marginLeft + paddingLeft + paint.measureText(text, start, end) + paddingRight + marginRight);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float textWidth = paint.measureText(text, start, end);
        float textHeight = metrics.descent - metrics.ascent;
        float centerY = (top + bottom) / 2f;
        float left = x + marginLeft;
        // The box spans the text height plus paddingVertical above and below; the margins stay
        // outside it as empty space.
        rect.set(left, centerY - textHeight / 2f - paddingVertical,
                left + paddingLeft + textWidth + paddingRight, centerY + textHeight / 2f + paddingVertical);

        // The paint belongs to the layout and draws the rest of the line, so its colour must be
        // restored.
        int oldColor = paint.getColor();
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        paint.setColor(textColor);
        float baseline = centerY - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, start, end, left + paddingLeft, baseline, paint);
        paint.setColor(oldColor);
    }
}
