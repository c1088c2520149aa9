/*
 * RecyclerView decoration for a horizontal list that puts edgeSpacing before the first item and
 * after the last, and itemSpacing after every other item. The no-argument constructor takes its
 * two values from the static defaults.
 */
package vn.soltavel.app.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import vn.soltavel.app.utils.AndroidUtilities;

public class DiscoverHorizontalListDecoration extends RecyclerView.ItemDecoration {

    private static final int defaultEdgeSpacing = AndroidUtilities.dp(14.4f);
    private static final int defaultItemSpacing = AndroidUtilities.dp(4.8f);
    private final int edgeSpacing;
    private final int itemSpacing;

    public DiscoverHorizontalListDecoration() {
        this(defaultEdgeSpacing, defaultItemSpacing);
    }

    public DiscoverHorizontalListDecoration(int edgeSpacing, int itemSpacing) {
        this.edgeSpacing = edgeSpacing;
        this.itemSpacing = itemSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only the first item gets left space, so no gap is doubled between neighbours.
        if (position == 0) {
            outRect.left = edgeSpacing;
        }
        outRect.right = itemSpacing;
        //noinspection ConstantConditions
        if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.right = edgeSpacing;
        }
    }
}
