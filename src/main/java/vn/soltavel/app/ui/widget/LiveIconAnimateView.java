/*
 * Animated "live" icon of two concentric circles that pulse: the outer circle expands and
 * contracts fast while the inner one follows slowly. onSizeChanged sets the radius limits from the
 * padded area. Each onDraw advances both radii one step, draws them, then schedules the next frame
 * with postInvalidateDelayed, so the animation runs for as long as the view keeps being drawn.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import vn.soltavel.app.R;

public class LiveIconAnimateView extends View {
    private long frameDelay = 16;   // 60FPS
    private int innerColor, outerColor;
    private Paint paint;

    private float innerRadius, outerRadius;
    private float outerMax, innerMax;
    private float step;
    private int direction = 1; // values are 1, -1
    private boolean outerDone = false, innerDone = false;

    public LiveIconAnimateView(Context context) {
        super(context);
        init(context, null);
    }

    public LiveIconAnimateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LiveIconAnimateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.live_icon_animate_view, 0, 0);
        try {
            innerColor = a.getColor(0, ContextCompat.getColor(context, android.R.color.transparent));
            outerColor = a.getColor(1, ContextCompat.getColor(context, android.R.color.transparent));
        } finally {
            a.recycle();
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setFPS(45);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        final int innerWidth = w - getPaddingLeft() - getPaddingRight();
        final int innerHeight = h - getPaddingTop() - getPaddingBottom();
        // Example: a 60 x 60 view with no padding gives radius 30, step 10, an outer range of 10
        // to 30 and an inner range of 10 to 15.
        final int radius = Math.min(innerWidth, innerHeight) / 2;
        step = radius / 3f;
        outerMax = radius;
        innerMax = radius / 2f;
        innerRadius = outerRadius = step;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final float centerX = getWidth() * 1.f / 2;
        final float centerY = getHeight() * 1.f / 2;

        float inner = innerRadius;
        // Per frame the inner radius moves step/50 and the outer step/10; with step 10 the outer
        // needs 20 frames to cross its range and the inner needs 25.
        if (!innerDone)
            inner += direction * step * 0.02f; // 1/50

        float outer = outerRadius;
        if (!outerDone)
            outer += direction * step * 0.1f; // 1/10

        if (inner >= innerMax) {
            inner = innerMax;
            innerDone = true;
        } else if (inner < step) {
            inner = step;
            innerDone = true;
        }

        if (outer >= outerMax) {
            outer = outerMax;
            outerDone = true;
        } else if (outer < step) {
            outer = step;
            outerDone = true;
        }

        // Direction reverses only when both circles have hit a limit, so the faster outer circle
        // waits at its limit until the inner one arrives.
        if (outerDone && innerDone) {
            direction *= -1;
            innerDone = outerDone = false;
        }

        innerRadius = inner;
        outerRadius = outer;

        // The outer circle is drawn first so the inner one paints on top of it.
        paint.setColor(outerColor);
        canvas.drawCircle(centerX, centerY, outerRadius, paint);

        paint.setColor(innerColor);
        canvas.drawCircle(centerX, centerY, innerRadius, paint);

        postInvalidateDelayed(frameDelay);
    }

    /**
     * FPS = 1000 / x (Milliseconds)
     */
    public void setFPS(int FPS) {
        // Non-positive values fall back to 30 FPS; integer division rounds down, e.g. 45 FPS gives
        // a 22 ms delay.
        frameDelay = 1000L / (FPS <= 0 ? 30 : FPS);
    }
}
