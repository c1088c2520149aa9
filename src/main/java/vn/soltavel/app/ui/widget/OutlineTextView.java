/*
 * Draws text with a colored outline by painting it twice in each onDraw: first as a stroke in the
 * outline color, then filled in the normal text color on top. With no outline width set, it draws
 * like a plain text view.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import vn.soltavel.app.R;

public class OutlineTextView extends CustomFontTextView {
    private float outlineWidth;

    private int outlineColor;

    public OutlineTextView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public OutlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Initialize default values.
        this.outlineColor = Color.BLACK;
        // A width of 0 makes onDraw use the single plain draw.
        this.outlineWidth = 0;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OutlineTextView);

            // Index 0 of the styleable is the outline color and index 1 is the outline width in
            // pixels.
            this.outlineColor = a.getColor(0, Color.BLACK);
            this.outlineWidth = a.getDimensionPixelSize(1, 0);

            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (outlineWidth > 0) {
            Paint paint = this.getPaint();

            // The text color and stroke width are saved so the fill pass can restore them after
            // the outline pass.
            int textColor = this.getCurrentTextColor();
            float strokeWidth = paint.getStrokeWidth();

            // A stroke is centred on the glyph edges, so half of outlineWidth lies outside each
            // letter and stays visible after the fill pass covers the inner half.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(outlineWidth);

            this.setTextColor(outlineColor);

            super.onDraw(canvas);

            this.setTextColor(textColor);

            paint.setStrokeWidth(strokeWidth);
            // The style is set back to FILL rather than to whatever style was saved, so the fill
            // pass always draws solid glyphs.
            paint.setStyle(Paint.Style.FILL);

            super.onDraw(canvas);
        } else {
            super.onDraw(canvas);
        }
    }
}
