/*
 * Fills the fragment's view fields with views found by id in the inflated layout and wires the
 * retry button to onRetryClick; unbind nulls those fields and removes the listener so the old view
 * can be released.
 */
package vn.soltavel.app.ui.main.profile.toprank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.ProgressLayout;

public final class TopRankFragment_ViewBinding implements Unbinder {
    private TopRankFragment target;

    private View retryView;

    public TopRankFragment_ViewBinding(TopRankFragment target, View view) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefresh,
            "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mProgressLayout = Utils.findRequiredViewAsType(view, R.id.layoutProgress,
            "field 'mProgressLayout'", ProgressLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.listview,
            "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(view, R.id.tv_empty,
            "field 'mEmptyView'", TextView.class);
        target.mNoConnectionView = Utils.findRequiredView(view, R.id.layout_connection_failed,
            "field 'mNoConnectionView'");
        retryView = Utils.findRequiredView(view, R.id.btn_retry, "method 'onRetryClick'");
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double
        // tap starts one retry.
        retryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRetryClick();
            }
        });
    }

    @Override
    public void unbind() {
        TopRankFragment target = this.target;
        // A second unbind throws, since the first already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mProgressLayout = null;
        target.mRecyclerView = null;
        target.mEmptyView = null;
        target.mNoConnectionView = null;

        // Removing the listener drops the click handler's reference to the fragment.
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
