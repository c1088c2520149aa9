/*
 * Spaces grid items evenly and draws vertical divider bars in the gaps between them.
 * getItemOffsets pads every item by the same spacing on all four sides, and onDrawOver then paints
 * the theme's list divider to the right of attached children, skipping every fourth child and the
 * last one so no bar trails a row end.
 */
package vn.soltavel.app.ui.main.streaming.equipment.inventory;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridInventoryItemDecoration  extends RecyclerView.ItemDecoration {
    private static final int[] dividerAttrs = {android.R.attr.listDivider};

    private Drawable divider;
    private int spacing;
    /**
     * Bar width in pixels; zero or less falls back to the divider drawable's intrinsic width.
     */
    private int dividerWidth;

    public GridInventoryItemDecoration(int space, int dividerW, Context context) {
        TypedArray styledAttributes = context.obtainStyledAttributes(dividerAttrs);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        spacing = space;
        dividerWidth = dividerW;
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        // Stops before the last child so no bar follows it; indices count attached children, so
        // with five children i runs 0 to 3 and index 3 is skipped as a fourth item.
        for (int i = 0; i < childCount - 1; i++) {

            // Item every 4 don't line after
            if ((i + 1) % 4 != 0) {

                final View child = parent.getChildAt(i);

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Neighbouring items are 2 * spacing apart, so starting one spacing past the edge
                // puts the bar's left side mid-gap; right 100, margin 0 and spacing 8 give left
                // 108.
                final int left = child.getRight() + params.rightMargin + spacing;
                int width = dividerWidth > 0 ? dividerWidth : divider.getIntrinsicWidth();
                final int right = left + width;
                final int top = child.getTop() - params.topMargin;
                final int bottom = child.getBottom() + params.bottomMargin;

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = spacing;
        outRect.set(space, space, space, space);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent);
    }
}
