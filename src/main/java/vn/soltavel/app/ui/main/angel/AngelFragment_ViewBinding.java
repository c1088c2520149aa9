/*
 * Looks up each of the fragment's bound views by id and stores it in the matching field, and makes
 * the start button call onClickStartStream. unbind() reverses this by setting the fields to null
 * and removing the click listener.
 */
package vn.soltavel.app.ui.main.angel;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class AngelFragment_ViewBinding implements Unbinder {
    private AngelFragment target;

    private View startButton;

    public AngelFragment_ViewBinding(AngelFragment target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the required view is missing
        // from the layout.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mShimmerRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_fragment_shimmer, "field 'mShimmerRecyclerView'", RecyclerView.class);
        target.mEmptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        startButton = Utils.findRequiredView(source, R.id.start_button, "method 'onClickStartStream'");
        // DebouncingOnClickListener filters out rapid repeated clicks, so a double tap starts the
        // stream activity only once.
        startButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStartStream();
            }
        });
    }

    @Override
    public void unbind() {
        AngelFragment target = this.target;
        // Clearing target first means a second unbind() call fails here instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mShimmerRecyclerView = null;
        target.mEmptyLayout = null;
        target.mCoordinatorLayout = null;

        // Removing the listener drops the button's reference to the fragment through the anonymous
        // click listener.
        startButton.setOnClickListener(null);
        startButton = null;
    }
}
