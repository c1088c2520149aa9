package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws row and column lines over the items. getItemOffsets reserves no space, so the lines cover
 * item edges.
 */
public class GridLineDividerDecoration extends RecyclerView.ItemDecoration {
	private final Rect bounds = new Rect();
	private final Drawable divider;
	private int spanCount;
	private int rowCount;

	public GridLineDividerDecoration(Context context, int spanCount, int horizontalDividerResId) {
		divider = ContextCompat.getDrawable(context, horizontalDividerResId);
		this.spanCount = spanCount;
	}

	private void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
		canvas.save();
		int width = parent.getWidth();
		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);
			int childAdapterPosition = parent.getChildAdapterPosition(child);
			// With spanCount 3, position 7 falls in row 2.
			int correspondingRowNum = childAdapterPosition / spanCount;

			// Skip the divider on the final row.
			if (correspondingRowNum == rowCount - 1) {
				continue;
			}

			parent.getDecoratedBoundsWithMargins(child, bounds);
			// Adding translationY keeps the horizontal line with an item while it animates
			// vertically. The vertical lines do not include it.
			final int bottom = bounds.bottom + Math.round(child.getTranslationY());
			// The line is drawn inside the item's bottom edge, at the drawable's intrinsic height.
			final int top = bottom - divider.getIntrinsicHeight();
			divider.setBounds(0, top, width, bottom);
			divider.draw(canvas);
		}
		canvas.restore();
	}

	private void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
		canvas.save();
		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);
			int childAdapterPosition = parent.getChildAdapterPosition(child);
			// correspondingColNum != spanCount - 1 because we don't want to
			// draw a divider on the final column in each grid row,
			// just between columns.
			int correspondingColNum = childAdapterPosition % spanCount;
			// With spanCount 3, only columns 0 and 1 get a line on their right edge.
			if (correspondingColNum != spanCount - 1) {
				parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
				final int right = bounds.right;
				final int left = right - divider.getIntrinsicWidth();
				divider.setBounds(left, 0, right, bounds.bottom);
				divider.draw(canvas);
			}
		}
		canvas.restore();
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		outRect.left = 0;
		outRect.top = 0;
		outRect.right = 0;
		outRect.bottom = 0;
	}

	@Override
	public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		// rowCount is computed on every draw. Examples: 7 items in 3
		// columns give 2 + 1 = 3 rows, 6 items give 2, 3 items give 1, and 0 items give 0.
		// spanCount must not be 0.
		final int adapterItemCount = parent.getAdapter().getItemCount();
		rowCount = (adapterItemCount / spanCount);
		// Add an extra row if they don't fit evenly.
		if (adapterItemCount % spanCount != 0) {
			rowCount += 1;
		}

		// The vertical lines are drawn after the horizontal ones, so they paint over them where
		// the two cross.
		drawHorizontalDividers(canvas, parent);
		drawVerticalDividers(canvas, parent);
	}
}
