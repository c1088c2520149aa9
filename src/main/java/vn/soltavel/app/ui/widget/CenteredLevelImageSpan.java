/*
 * Draws a badge image through CenteredImageSpan and then writes the level number, white and bold,
 * centred on top of it. The number is placed by recomputing the vertical shift the parent applies
 * to the icon, so the text and the icon stay aligned whatever the line's font metrics.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import vn.soltavel.app.utils.CenteredImageSpan;

/**
 * The level badge centred on the line, with the level number written on it.
 */
public class CenteredLevelImageSpan extends CenteredImageSpan {
    private final String levelText;
    /**
     * Own paint, so the number's size and colour never touch the shared paint that draws the rest
     * of the line.
     */
    private final Paint levelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CenteredLevelImageSpan(Context context, int level, Drawable drawable) {
        super(drawable);
        this.levelText = String.valueOf(level);
        levelPaint.setColor(Color.WHITE);
        levelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        levelPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        Drawable drawable = getDrawable();
        Rect bounds = drawable.getBounds();
        float iconHeight = bounds.height();
        // A drawable with no height leaves no room for the number, so only the icon is drawn.
        if (iconHeight <= 0) {
            return;
        }
        // Text is 60% of the icon height: a 40 px icon gets 24 px digits.
        levelPaint.setTextSize(iconHeight * 0.6f);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // The same offset CenteredImageSpan.draw moves the icon by.
        int transY = bottom - bounds.bottom + (drawable.getIntrinsicHeight() - metrics.descent + metrics.ascent) / 2;
        float centerY = transY + bounds.top + iconHeight / 2f;
        // Centres the glyphs rather than the baseline: ascent is negative, so with ascent -22 and
        // descent 6 the baseline sits 8 px below centerY.
        float baseline = centerY - (levelPaint.ascent() + levelPaint.descent()) / 2f;
        canvas.drawText(levelText, x + bounds.width() / 2f, baseline, levelPaint);
    }
}
