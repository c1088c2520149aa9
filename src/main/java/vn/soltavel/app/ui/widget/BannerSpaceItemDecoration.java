/*
 * Gives each RecyclerView item zero side offsets and topSpacing above it, and gives only the item
 * at the adapter's last position bottomSpacing below it; the one-argument constructor uses one
 * value for both.
 */
package vn.soltavel.app.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BannerSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int topSpacing;
    private int bottomSpacing;

    public BannerSpaceItemDecoration(int spacing) {
        this(spacing, spacing);
    }

    public BannerSpaceItemDecoration(int topSpacing, int bottomSpacing) {
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = outRect.right = 0;
        outRect.top = topSpacing;
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Without an adapter no bottom spacing is added to any item.
        if (adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
            outRect.bottom = bottomSpacing;
        }
    }
}
