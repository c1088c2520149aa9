/*
 * Binds the tag stream fragment's swipe layout, list, empty view and coordinator layout from an
 * inflated root, and sends start-button clicks to onClickStartStream through a debounced listener.
 * unbind() clears those four fields and the button's listener, so any later use of them in the
 * fragment sees null. A second unbind() throws, because the target has already been cleared.
 */
package vn.soltavel.app.ui.main.taggedstream;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class TaggedStreamFragment_ViewBinding implements Unbinder {
    private TaggedStreamFragment target;
    private View startButtonView;

    public TaggedStreamFragment_ViewBinding(final TaggedStreamFragment target, View source) {
        this.target = target;
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        // The start button is bound only to a method, so it is kept solely to remove its listener
        // in unbind().
        View view = Utils.findRequiredView(source, R.id.start_button, "method 'onClickStartStream'");
        this.startButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStartStream();
            }
        });
    }

    @Override
    public void unbind() {
        TaggedStreamFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any repeated unbind() fail at the check above.
        this.target = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mEmptyLayout = null;
        target.mCoordinatorLayout = null;
        // The listener is removed so that the start button no longer refers to the fragment.
        this.startButtonView.setOnClickListener(null);
        this.startButtonView = null;
    }
}
