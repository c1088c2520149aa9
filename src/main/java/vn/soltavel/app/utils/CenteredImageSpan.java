package vn.soltavel.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

/**
 * Special ImageSpan that renders a bitmap such that it is centered
 * with respect to the line of text it appears in.
 */
public class CenteredImageSpan extends ImageSpan {
    /**
     * Held weakly so the span does not keep the drawable alive. loadDrawable fetches it again once
     * it has been collected.
     */
    private WeakReference<Drawable> cachedDrawable;

    public CenteredImageSpan(Context context, final int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan(Context context, final Bitmap bitmap) {
        super(context, bitmap);
    }

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    private Drawable loadDrawable() {
        Drawable drawable = null;

        if (cachedDrawable != null) {
            drawable = cachedDrawable.get();
        }

        if (drawable == null) {
            drawable = getDrawable();
            cachedDrawable = new WeakReference<>(drawable);
        }
        return drawable;
    }

    /**
     * Scratch metrics reused by getSize and draw, so layout and drawing do not allocate.
     */
    private Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = loadDrawable();
        final Rect bounds = drawable.getBounds();
        paint.getFontMetricsInt(fontMetrics);

        // Full line height, for example top -30, bottom 10, leading 2 gives 42.
        int actualHeight = fontMetrics.bottom - fontMetrics.top + fontMetrics.leading;

        // if the icon's height is bigger than the line height, need to reset
        if (bounds.bottom - bounds.top > actualHeight) {
            // Only the height is clamped, and it is written back into the drawable's bounds, so
            // the change persists.
            bounds.bottom = bounds.top + actualHeight;
            drawable.setBounds(bounds);
        }

        // Copying the text's metrics keeps the line height set by the font rather than by the
        // image.
        if (fm != null) {
            fm.ascent = fontMetrics.ascent;
            fm.descent = fontMetrics.descent;
            fm.top = fontMetrics.top;
            fm.bottom = fontMetrics.bottom;
        }

        // The advance width is bounds.right, which equals the width only while bounds.left is 0.
        return bounds.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = loadDrawable();
        canvas.save();
        paint.getFontMetricsInt(fontMetrics);
        int imgHeight = drawable.getBounds().height();
        // Uses the bounds height, which reflects any clamping done in getSize. Example: bottom 100,
        // bounds.bottom 40, height 40, descent 10, ascent -30 gives 60 + 0 = 60.
        int transY = bottom - drawable.getBounds().bottom + (imgHeight - fontMetrics.descent + fontMetrics.ascent) / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
