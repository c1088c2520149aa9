/*
 * Wraps one heart image so it can be drawn at a moving centre with its own size and alpha.
 * HeartsLayout sets position, animated scale and alpha on each animation frame, then draw turns
 * the current values into bounds on the wrapped drawable.
 */
package vn.soltavel.app.ui.main.streaming.heartview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * One flying heart: draws the wrapped drawable at its own size times the base scale (set by the
 * sender) and times the animated scale, centred on the current position.
 */
public class HeartDrawable extends Drawable {
    private final Drawable drawable;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float animatedScale = 1f;
    private float centerX;
    private float centerY;
    private int alpha = 255;

    public HeartDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    void setAnimatedScale(float animatedScale) {
        this.animatedScale = animatedScale;
    }

    void setPosition(float centerX, float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
    }

    /**
     * Intrinsic sizes below 1 are raised to 1; a drawable with no intrinsic size reports -1.
     */
    int getWidth() {
        return Math.max(drawable.getIntrinsicWidth(), 1);
    }

    int getHeight() {
        return Math.max(drawable.getIntrinsicHeight(), 1);
    }

    @Override
    public void draw(Canvas canvas) {
        // For example, a 60 by 60 image with scale 1 and animated scale 0.5 at centre (100, 200)
        // gets half sizes of 15 and bounds from (85, 185) to (115, 215).
        int halfWidth = (int) (getWidth() * scaleX * animatedScale / 2);
        int halfHeight = (int) (getHeight() * scaleY * animatedScale / 2);
        drawable.setBounds((int) centerX - halfWidth, (int) centerY - halfHeight,
                (int) centerX + halfWidth, (int) centerY + halfHeight);
        // HeartProvider hands out one cached drawable per image index, so several hearts can wrap
        // the same instance; that is why bounds and alpha are set right before each draw.
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
