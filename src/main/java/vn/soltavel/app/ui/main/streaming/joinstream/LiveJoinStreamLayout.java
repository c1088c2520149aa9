/*
 * Stacks up to three join banners in a vertical layout anchored to the bottom end. addView(View)
 * puts each child into the first empty row, checking the bottom, center and top frames in that
 * order, and drops the child when all three are filled. ButterKnife binds the rows after
 * inflation, and layoutPassed records that a layout pass has happened.
 */
package vn.soltavel.app.ui.main.streaming.joinstream;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.soltavel.app.R;

public final class LiveJoinStreamLayout extends LinearLayout {
    @BindView(R.id.view_top)
    FrameLayout mTopRow;
    @BindView(R.id.view_center)
    FrameLayout mCenterRow;
    @BindView(R.id.view_bottom)
    FrameLayout mBottomRow;

    private boolean layoutPassed = false;

    public LiveJoinStreamLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            initViews(context);
        }
    }

    private void initViews(Context context) {
        // Binding must follow inflation, since addView(View) dereferences the row fields.
        View view = LinearLayout.inflate(context, R.layout.live_join_stream_layout, this);
        ButterKnife.bind(this, view);

        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.END | Gravity.BOTTOM);
    }

    @Override
    public void addView(View child) {
        ViewGroup row = null;

        if (mBottomRow.getChildCount() == 0) {
            row = mBottomRow;
        }
        else if (mCenterRow.getChildCount() == 0) {
            row = mCenterRow;
        }
        else if (mTopRow.getChildCount() == 0) {
            row = mTopRow;
        }

        if (row != null) {
            row.addView(child);
        }

        //if there is no row completely.
        //we ignore this guy. Because 3 rows MAX only that mean 3 view can be added MAX.
    }

    public boolean isLayoutPassed() {
        return layoutPassed;
    }

    /**
     * Only ever set, never reset, so it reports whether any layout pass has run since
     * construction.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        layoutPassed = true;
    }
}
