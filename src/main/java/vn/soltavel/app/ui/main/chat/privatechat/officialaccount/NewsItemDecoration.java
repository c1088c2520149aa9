/*
 * Spaces the news list. Every item gets the bottom offset below it, and the item at adapter
 * position 0 also gets the top offset above it. No item gets a horizontal inset.
 */
package vn.soltavel.app.ui.main.chat.privatechat.officialaccount;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NewsItemDecoration extends RecyclerView.ItemDecoration {

    private int topOffset;

    private int bottomOffset;

    public NewsItemDecoration(int offset) {
        this.topOffset = offset;
        this.bottomOffset = offset;
    }

    public NewsItemDecoration(int topOffset, int bottomOffset) {
        this.topOffset = topOffset;
        this.bottomOffset = bottomOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = 0;
        outRect.right = 0;
        outRect.bottom = bottomOffset;
        outRect.top = 0;
        // getChildAdapterPosition returns NO_POSITION (-1) for a view that is being removed, so
        // such a view never gets the top offset.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = topOffset;
        }
    }
}
