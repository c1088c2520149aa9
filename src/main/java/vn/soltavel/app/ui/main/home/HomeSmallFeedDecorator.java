/*
 * Adds spacing around type 3 items in a grid. getItemOffsets reads each item's span index and view
 * type, and the two helpers fill the offset rectangle for even or odd spans.
 */
package vn.soltavel.app.ui.main.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces view type 3 items in two alternating columns. The parity of lp.getSpanIndex() picks which side gets
 * the edge spacing.
 */
public class HomeSmallFeedDecorator extends RecyclerView.ItemDecoration {
    private int edgeSpacing;
    private int innerSpacing;
    private int verticalSpacing;

    public HomeSmallFeedDecorator(int edgeSpacing, int innerSpacing, int verticalSpacing) {
        this.edgeSpacing = edgeSpacing;
        this.innerSpacing = innerSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast requires a GridLayoutManager; params from any other layout manager throw
        // ClassCastException.
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // Items of other types keep the offsets RecyclerView passed in, untouched here.
        if (adapter.getItemViewType(position) == 3) {
            switch (lp.getSpanIndex() % 2) {
                case 0:// Even
                    applyEvenOffsets(outRect);
                    break;
                case 1:// Odd
                    applyOddOffsets(outRect);
                    break;
            }
        }
    }

    /**
     * Example with edgeSpacing 16, innerSpacing 8 and verticalSpacing 10: left 4, right 16, top 5,
     * bottom 5. Two neighbouring columns then meet with 4 + 4 = 8 between them, and rows sit 5 + 5
     * = 10 apart. Integer halving drops a remainder, so innerSpacing 7 gives a gap of 6.
     */
    private void applyOddOffsets(Rect outRect) {
        outRect.top = verticalSpacing / 2;
        outRect.right = edgeSpacing;
        outRect.bottom = verticalSpacing / 2;
        outRect.left = innerSpacing / 2;
    }

    /**
     * Mirror of the odd case: the edge spacing goes on the left and half the inner spacing on the
     * right.
     */
    private void applyEvenOffsets(Rect outRect) {
        outRect.top = verticalSpacing / 2;
        outRect.left = edgeSpacing;
        outRect.right = innerSpacing / 2;
        outRect.bottom = verticalSpacing / 2;
    }
}
