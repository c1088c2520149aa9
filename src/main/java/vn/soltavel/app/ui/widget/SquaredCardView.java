/*
 * A CardView that makes itself square by passing one measure spec for both dimensions, taken from
 * either the width or the height spec. Which one is chosen comes from an integer read from the
 * SquaredCardView styleable; a view built in code has no attributes and keeps the width-based
 * default.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import vn.soltavel.app.R;

/*
 * Extend from CardView to allow squaring the layout.
 */
public class SquaredCardView extends CardView {

  /**
   * 0, which equals Gravity.NO_GRAVITY, squares from the width; any other value squares from the
   * height.
   */
  private int squareMode = 0;

  public SquaredCardView(Context context) {
    super(context);
    readAttributes(context, null);
  }

  private void readAttributes(final Context context, @Nullable final AttributeSet attrs) {
    if (attrs != null) {
      final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SquaredCardView, 0, 0 /* defStyleRes */);
      try {
        // Index 0 is the first attribute of the SquaredCardView styleable.
        this.squareMode = typedArray.getInt(0, 0);
      } finally {
        typedArray.recycle();
      }
    }
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    // Example: with mode 0 and a width spec of EXACTLY 300px, both sides are measured as 300px and
    // the incoming height spec is ignored.
    if (squareMode != Gravity.NO_GRAVITY) {
      super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    } else {
      super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
  }

  public SquaredCardView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
  }

  public SquaredCardView(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    readAttributes(context, attrs);
  }
}
