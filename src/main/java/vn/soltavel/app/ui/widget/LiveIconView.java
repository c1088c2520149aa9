/*
 * Animated "live" equalizer icon of three rounded bars that rise and fall from a shared baseline.
 * init reads sizes and color from attributes and derives the icon's fixed footprint. onMeasure and
 * onSizeChanged size the view and center that footprint inside the padding. Each onDraw advances
 * the bar heights, draws the bars and posts the next frame, and a frame counter staggers when each
 * bar starts moving so they do not pulse in step.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.Logger;

public class LiveIconView extends View {
    private float offsetX, offsetY;    // keep icon at center
    private int iconHeight, iconWidth;
    private float cornerRadius;

    private float dotRadius;
    private float dot1Height, dot2Height, dot3Height;
    private float minDotHeight, maxDotHeight;
    private float dot1Direction = -1, dot2Direction = -1, dot3Direction = -1;    // dot height direction: 1, -1
    private float speed;

    private int iconColor;
    private float gap;

    private int frame = 1;
    private long frameDelay = 40;
    private Paint paint;

    private final RectF rect1 = new RectF();
    private final RectF rect2 = new RectF();
    private final RectF rect3 = new RectF();

    static {
        Logger.getLogger(LiveIconView.class, false);
    }

    public LiveIconView(Context context) {
        super(context);
        init(context, null);
    }

    public LiveIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LiveIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.LiveIconView, 0, 0);
        try {
            cornerRadius = a.getDimensionPixelSize(0, AndroidUtilities.dp(2.0F));
            gap = a.getDimensionPixelSize(1, AndroidUtilities.dp(1.0F));
            iconColor = a.getColor(2, ContextCompat.getColor(context, R.color.colorAccent));
            maxDotHeight = a.getDimensionPixelSize(3, AndroidUtilities.dp(10.0F));
            minDotHeight = a.getDimensionPixelSize(4, AndroidUtilities.dp(4.0F));
        } finally {
            a.recycle();
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(iconColor);

        // The bar width is half the minimum height; e.g. a minimum of 8 px gives bars 4 px wide.
        dotRadius = minDotHeight / 2f;
        speed = AndroidUtilities.dp(1.0F);

        // All bars start at full height with direction -1, so the first frames shrink them.
        dot1Height = dot2Height = dot3Height = maxDotHeight;

        // Three bar widths plus two gaps; with 4 px bars and 2 px gaps that is 16 px wide, and the
        // icon is as tall as the tallest bar.
        iconWidth = (int) (dotRadius * 3 + gap * 2);
        iconHeight = (int) maxDotHeight;

        setFPS(30);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The left bar moves from the first frame, the right bar once frame passes 3 and the
        // middle bar once it passes 6; each bar bounces by flipping its direction when clamped at
        // either limit.
        if (frame > 0)
            dot1Height += speed * dot1Direction;
        if (dot1Height > maxDotHeight) {
            dot1Height = maxDotHeight;
            dot1Direction *= -1;
        } else if (dot1Height < minDotHeight) {
            dot1Height = minDotHeight;
            dot1Direction *= -1;
        }

        if (frame > 6)
            dot2Height += speed * dot2Direction;
        if (dot2Height > maxDotHeight) {
            dot2Height = maxDotHeight;
            dot2Direction *= -1;
        } else if (dot2Height < minDotHeight) {
            dot2Height = minDotHeight;
            dot2Direction *= -1;
        }

        if (frame > 3)
            dot3Height += speed * dot3Direction;
        if (dot3Height > maxDotHeight) {
            dot3Height = maxDotHeight;
            dot3Direction *= -1;
        } else if (dot3Height < minDotHeight) {
            dot3Height = minDotHeight;
            dot3Direction *= -1;
        }

        final int left = getPaddingLeft();
        final int top = getPaddingTop();

        float x1 = left + offsetX;
        // Bars grow upward from a common bottom edge: with a maximum of 10 and a height of 4, the
        // top sits 6 px below the icon's top.
        float y1 = maxDotHeight - dot1Height + top + offsetY;
        float right = x1 + dotRadius;
        float bottom = maxDotHeight + top + offsetY;
        rect1.set(x1, y1, right, bottom);
        canvas.drawRoundRect(rect1, cornerRadius, cornerRadius, paint);
        // line 1 at left

        float x2 = x1 + dotRadius + gap;
        float y2 = maxDotHeight - dot2Height + top + offsetY;
        right = x2 + dotRadius;
        rect2.set(x2, y2, right, bottom);
        canvas.drawRoundRect(rect2, cornerRadius, cornerRadius, paint);
        // line 2 at middle

        float x3 = x2 + dotRadius + gap;
        float y3 = maxDotHeight - dot3Height + top + offsetY;
        right = x3 + dotRadius;
        rect3.set(x3, y3, right, bottom);
        canvas.drawRoundRect(rect3, cornerRadius, cornerRadius, paint);
        // line 3 at right

        // reset frame counter
        if (dot1Height >= maxDotHeight && dot2Height >= maxDotHeight && dot3Height >= maxDotHeight)
            frame = 0;
        ++frame;

        postInvalidateDelayed(frameDelay);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The icon size is used unless the parent fixes a size exactly, and the result is never
        // smaller than the icon; e.g. AT_MOST 100 with a 16 px icon measures 16.
        int width = iconWidth;
        int height = iconHeight;

        if (widthMode == MeasureSpec.EXACTLY)
            width = specWidth;
        if (heightMode == MeasureSpec.EXACTLY)
            height = specHeight;

        width = Math.max(iconWidth, width);
        height = Math.max(iconHeight, height);

        // Both dimensions are passed on as EXACTLY so the default View measuring keeps the chosen
        // size.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        final int innerWidth = w - getPaddingLeft() - getPaddingRight();
        final int innerHeight = h - getPaddingTop() - getPaddingBottom();

        // Integer division centers the icon in the padded area, e.g. a 30 px inner width and a 16
        // px icon give an offset of 7.
        offsetX = (innerWidth - iconWidth) / 2;
        offsetY = (innerHeight - iconHeight) / 2;
    }

    /**
     * FPS = 1000 / x (Milliseconds)
     */
    public void setFPS(int fps) {
        // Non-positive values fall back to 25 FPS; e.g. 30 FPS gives a 33 ms delay.
        fps = fps <= 0 ? 25 : fps;
        frameDelay = 1000L / fps;
    }

    public void setIconColor(int color) {
        iconColor = color;
        if (paint != null)
            paint.setColor(color);
    }
}
