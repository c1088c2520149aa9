/*
 * Lays a translucent dark overlay over its whole area, leaving a clear horizontal band between
 * holeTop and holeBottom, and places a pointer view just above that band's bottom edge. Touches
 * inside the band are not consumed, while a click anywhere else fires the close listener once.
 * setHoleVerticalBound moves the band and triggers both a redraw and a relayout.
 */
package vn.soltavel.app.ui.main.streaming.dailymission;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.streaming.play.CloseGuideViewListener;
import vn.soltavel.app.utils.AndroidUtilities;

public class GainFirstMissionGuideLayout extends ConstraintLayout {

    /**
     * Black at alpha 0x99, about 60% opaque.
     */
    private static final int HOLE_OVERLAY_COLOR = Color.parseColor("#99000000");

    private CloseGuideViewListener closeListener;
    private Paint overlayPaint;
    private Path holePath;

    private View pointerView;
    private int holeTop;
    private int holeBottom;

    public GainFirstMissionGuideLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public GainFirstMissionGuideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public GainFirstMissionGuideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.gain_first_mission_guide_layout, this);

        pointerView = findViewById(R.id.gain_mission_pointer);
        // A background, even a transparent one, makes the layout draw itself, so onDraw runs.
        setBackgroundColor(Color.TRANSPARENT);
        setOnClickListener(this::onCloseClicked);

        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        overlayPaint.setColor(HOLE_OVERLAY_COLOR);
        overlayPaint.setStyle(Paint.Style.FILL);
        holePath = new Path();
    }

    private void onCloseClicked(View v) {
        if (closeListener != null) {
            closeListener.onClose();
            // Cleared after the call, so onClose fires at most once per listener.
            closeListener = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Rebuild the overlay each frame so an updated hole is not covered by earlier rects
        holePath.reset();
        holePath.addRect(getLeft(), getTop(), getRight(), getBottom(), Path.Direction.CW);
        // Wound opposite to the outer rect, so under the default non-zero fill rule the band stays
        // undrawn.
        holePath.addRect(getLeft(), holeTop, getRight(), holeBottom, Path.Direction.CCW);

        canvas.drawPath(holePath, overlayPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Uses the pointer's size from the layout pass that has just run.
        int pw = pointerView.getWidth();
        int ph = pointerView.getHeight();

        // Puts the pointer 72dp in from the right edge, with its bottom 16dp above the hole
        // bottom; for example, with holeBottom 600 and a pointer height of 40, its top sits at 600
        // - 40 - dp(16).
        pointerView.setX(getRight() - pw - AndroidUtilities.dp(72));
        pointerView.setY(holeBottom - ph - AndroidUtilities.dp(16));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        // Returning false lets a touch in the band fall through to the views beneath. For example,
        // with a band from 200 to 300, y 250 passes through, while y 350 reaches the click
        // listener.
        if (holeTop <= y && y <= holeBottom) {
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public void setCloseGuideViewListener(CloseGuideViewListener listener) {
        closeListener = listener;
    }

    /**
     * Bounds are in this view's vertical coordinates. invalidate() redraws the overlay, and the
     * layout pass asked for here moves the pointer to the new hole bottom.
     */
    public void setHoleVerticalBound(int top, int bottom) {
        holeTop = top;
        holeBottom = bottom;
        invalidate();
        requestLayout();
    }
}
