/*
 * A text view that paints a bitmap-filled bar from its left edge under the text, covering the
 * fraction progress of its width. setProgress clamps progress to 0..1, and it is turned into a
 * pixel rect. Nothing is filled until setProgressBitmap supplies a usable bitmap.
 */
package vn.soltavel.app.ui.main.streaming.dailymission;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public class GroupMissionProgressBar extends CustomFontTextView {
    private float progress;

    private Paint paint;
    private BitmapShader progressShader;

    private final Rect progressRect = new Rect();

    public GroupMissionProgressBar(Context context) {
        super(context);

        initAttributes(context, null);
    }

    public GroupMissionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    public GroupMissionProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray styleAttributes = context.obtainStyledAttributes(attrs, R.styleable.GroupMissionProgressBar);
        // Starting progress comes from the styleable and is 0 when the attribute is absent.
        progress = styleAttributes.getFloat(1, 0f);
        styleAttributes.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        setBackgroundResource(R.drawable.mission_processing_button_background);
    }

    private void updateProgressRect() {
        int width = getWidth();
        // Before layout the width is 0, so the rect stays empty and onDraw recomputes it later.
        if (width == 0) {
            progressRect.set(0, 0, 0, 0);
        } else {
            // For example, a width of 200 and progress of 0.35 give a right edge of 70.
            int progressRight = (int) (width * progress);
            progressRect.set(0, 0, progressRight, getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (progressShader != null) {
            // Fills the rect lazily when setProgress ran before layout.
            if (progressRect.isEmpty()) {
                updateProgressRect();
            }
            // Drawn before super.onDraw so the text stays on top of the fill.
            canvas.drawRect(progressRect, paint);
        }

        super.onDraw(canvas);
    }

    public void setProgress(float progress) {
        // Out-of-range input is clamped, so 1.4 becomes 1 and -0.2 becomes 0.
        if (progress > 1f) {
            progress = 1f;
        } else if (progress < 0f) {
            progress = 0f;
        }

        this.progress = progress;

        updateProgressRect();

        // postInvalidate also works when called off the UI thread.
        postInvalidate();
    }

    public void setProgressBitmap(Bitmap bitmap) {
        // A null or recycled bitmap is ignored and any earlier shader stays in use; CLAMP repeats
        // the edge pixels past the bitmap's size.
        if (bitmap != null && !bitmap.isRecycled()) {
            progressShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(progressShader);
        }
    }
}
