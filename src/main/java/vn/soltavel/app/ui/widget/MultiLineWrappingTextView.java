/*
 * Text view that, when its width is not fixed, narrows itself to the widest wrapped line. A
 * TextView whose text wraps otherwise reports the full width it was offered, which leaves empty
 * space beside shorter lines.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

public final class MultiLineWrappingTextView extends CustomFontTextView {

    public MultiLineWrappingTextView(Context context) {
        super(context);
    }

    public MultiLineWrappingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiLineWrappingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the width of the longest laid-out line in pixels, or 0 when the layout has no lines.
     */
    private float measureMaxLineWidth(Layout layout) {
        float maxWidth = 0;
        int lineCount = layout.getLineCount();
        for (int i = 0; i < lineCount; i++)
            if (layout.getLineWidth(i) > maxWidth)
                maxWidth = layout.getLineWidth(i);

        return maxWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass wraps the text and builds the layout that the line widths are read from.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        // Shrink the width to the widest wrapped line when the width is not fixed.
        if (widthMode != MeasureSpec.EXACTLY) {
            // The layout can be null before any text has been laid out; the first measure is kept
            // in that case.
            Layout layout = getLayout();

            if (layout != null) {
                // Example: with line widths of 120.3 and 98.0 and compound paddings of 8 and 8,
                // the result is 121 + 16 = 137.
                int width = (int) Math.ceil(measureMaxLineWidth(layout)) +
                        getCompoundPaddingLeft() + getCompoundPaddingRight();

                if (width < getMeasuredWidth()) {
                    // This measures again with at most the narrower width. Every line already fits
                    // within it, so the wrapping does not change.
                    super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), heightMeasureSpec);
                }
            }
        }
    }
}
