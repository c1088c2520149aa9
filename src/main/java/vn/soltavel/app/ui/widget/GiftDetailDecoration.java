/*
 * Draws a divider across the top of each visible item, over the item content, inset by the same
 * amount from both sides.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class GiftDetailDecoration extends RecyclerView.ItemDecoration {
	/**
	 * Reused for every child on each draw, so drawing allocates no Rect.
	 */
	private final Rect bounds = new Rect();
	private final Paint paint;
	private final int inset;
	private final int dividerHeight;

	public GiftDetailDecoration(Context context, int dividerColorResId, int dividerHeight, int inset) {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(ContextCompat.getColor(context, dividerColorResId));
		this.dividerHeight = dividerHeight;
		this.inset = inset;
	}

	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			parent.getDecoratedBoundsWithMargins(child, bounds);
			// The strip spans bounds.top to bounds.top plus dividerHeight and no item offset is
			// reserved for it, so it covers the item's top edge; with inset 16 on a 400-wide item
			// it runs from 16 to 384.
			c.drawRect(bounds.left + inset, bounds.top, bounds.right - inset, bounds.top + dividerHeight, paint);
		}
	}
}
