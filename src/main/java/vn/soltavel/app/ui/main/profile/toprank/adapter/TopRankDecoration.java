/*
 * Adds spacing around grid cells whose top-rank row has type 1, looking up each row through the
 * data adapter by its adapter position.
 */
package vn.soltavel.app.ui.main.profile.toprank.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.utils.AndroidUtilities;

public final class TopRankDecoration extends RecyclerView.ItemDecoration {
    private final TopRankDataAdapterInf dataAdapter;
    private final int spanCount;

    public TopRankDecoration(int spanCount, TopRankDataAdapterInf dataAdapter) {
        LiveApplication.getInstance().getApplicationContext();
        this.spanCount = spanCount;
        this.dataAdapter = dataAdapter;
    }

    /**
     * Leaves 23dp below each cell and 9dp on the right, with each value rounded up. The first
     * column, where position % spanCount is 0, gets 10dp on the left and the other columns get
     * 9dp. With spanCount 3, position 6 gets 10dp and position 7 gets 9dp. spanCount must not be
     * 0, or the modulo throws ArithmeticException.
     */
    private void applyOffsets(Rect rect, int position) {
        rect.top = 0;
        rect.bottom = (int) Math.ceil(AndroidUtilities.dp(23.0f));
        if (position % this.spanCount == 0) {
            rect.left = (int) Math.ceil(AndroidUtilities.dp(10.0f));
        } else {
            rect.left = (int) Math.ceil(AndroidUtilities.dp(9.0f));
        }
        rect.right = (int) Math.ceil(AndroidUtilities.dp(9.0f));
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        TopRankItem item;
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // Only type-1 rows get offsets. dataAdapter must hold the
        // same rows the RecyclerView shows, because its getItem throws for a position past its
        // count.
        if (childAdapterPosition != RecyclerView.NO_POSITION && recyclerView.getAdapter() != null && (item = this.dataAdapter.getItem(childAdapterPosition)) != null && item.getType() == 1) {
            applyOffsets(rect, childAdapterPosition);
        }
    }
}
