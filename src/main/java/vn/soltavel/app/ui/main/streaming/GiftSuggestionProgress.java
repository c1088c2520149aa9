/*
 * Draws a horizontal fill whose width is a fraction of the view's width, painted with a bitmap
 * from a styleable resource that is decoded at the view's size and tiled sideways. Progress
 * arrives either as a count clamped against maxProgress or as a fraction clamped to 0..1. Either
 * way it becomes a rectangle held in bounds and drawn by onDraw.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.BitmapUtils;
import vn.soltavel.app.utils.Logger;

public class GiftSuggestionProgress extends View {
  static {
    Logger.getLogger(GiftSuggestionProgress.class.getSimpleName(), true);
  }

  private final Rect bounds = new Rect();
  private int progressDrawableRes = 0;
  private int maxProgress = 100;
  private Paint paint;

  public GiftSuggestionProgress(Context context) {
    super(context);
    readAttributes(context, null);
  }

  public GiftSuggestionProgress(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
  }

  public GiftSuggestionProgress(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(context, attrs);
  }

  private int clampProgress(int progress) {
    if (progress < 0) {
      return 0;
    }

    if (progress > maxProgress) {
      return maxProgress;
    }

    return progress;
  }

  private float clampFraction(float fraction) {
    if (fraction < 0.0f) {
      return 0.0f;
    }

    if (fraction > 1.0f) {
      return 1.0f;
    }

    return fraction;
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    final TypedArray typedArray =
        context.obtainStyledAttributes(attrs, R.styleable.GiftSuggestionProgress);

    try {
      // Reads the first attribute of the GiftSuggestionProgress styleable; 0 means no drawable,
      // and the fill is then drawn with the plain anti-aliased paint.
      progressDrawableRes = typedArray.getResourceId(0, 0);
    } finally {
      typedArray.recycle();
    }

    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  }

  private void setFilledWidth(int width) {
    // The height is read now, so a later size change leaves the rectangle unchanged until the next
    // setProgress; postInvalidate lets this be called from any thread.
    bounds.set(0, 0, width, getHeight());
    postInvalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    canvas.drawRect(bounds, paint);
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldw, int oldh) {
    super.onSizeChanged(width, height, oldw, oldh);

    if (width == 0) {
      return;
    }

    if (progressDrawableRes != 0) {
      final Resources resources = getContext().getResources();
      final Bitmap progressDrawable =
          BitmapUtils.decodeSampledBitmapFromResourceWithResize(
              resources, progressDrawableRes, width, height);
      final BitmapShader bitmapShader =
          new BitmapShader(progressDrawable, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);

      paint.setShader(bitmapShader);
    }
  }

  public void setProgress(int progress) {
    progress = clampProgress(progress);
    // Example: maxProgress 3000 and progress 1500 give 0.5, so a 300 px wide view fills 150 px; a
    // progress of 4000 is clamped to 3000 and fills the whole width.
    setProgress(progress * 1.0f / maxProgress);
  }

  public void setProgress(float progress) {
    progress = clampFraction(progress);
    setFilledWidth((int) (getWidth() * progress));
  }

  public void setProgressDrawableRes(int progressDrawableRes) {
    this.progressDrawableRes = progressDrawableRes;
    if (!isInLayout()) {
      requestLayout();
    }
  }

  /**
   * Replaces the maximum used by setProgress(int); the filled width is not redrawn until the next
   * setProgress.
   */
  public void setTotalProgress(int progress) {
    if (maxProgress < 0) {
      maxProgress = 100;
    }

    maxProgress = progress;
  }
}
