/*
 * Adds the same top gap above every RecyclerView item and a bottom gap under the last item only,
 * so rows are separated by the top gap and the list ends with its own margin. It sets no left or
 * right offset.
 */
package vn.soltavel.app.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MiddleSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int topSpacing;
    private int bottomSpacing;

    /**
     * Uses one value for both the top gap and the closing bottom gap.
     */
    public MiddleSpacesItemDecoration(int spacing) {
        this.topSpacing = spacing;
        this.bottomSpacing = spacing;
    }

    public MiddleSpacesItemDecoration(int topSpacing, int bottomSpacing) {
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = 0;
        outRect.right = 0;

        outRect.top = topSpacing;

        int position = parent.getChildAdapterPosition(view);
        // The RecyclerView must have an adapter attached when offsets are requested, because the
        // item count comes from it.
        int itemCount = parent.getAdapter().getItemCount();

        // Only the last item gets bottom spacing.
        if (position == itemCount - 1) {
            outRect.bottom = bottomSpacing;
        }
    }


}
