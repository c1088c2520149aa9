/*
 * Connects DiscoverFragment's view fields and two click handlers to views in the inflated layout,
 * and releases them again. The constructor assigns each field by id and fails when a required view
 * is missing, using the quoted name in the error. The alert action and retry buttons get debounced
 * listeners that call onTurnOnClick and onRetryClick. unbind clears the fields and listeners and
 * may succeed only once.
 */
package vn.soltavel.app.ui.main.discover;

import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
    private DiscoverFragment target;

    private View alertActionView;
    private View retryView;

    /**
     * Reached through ButterKnife.bind in onCreateView with the fragment's root view; the fragment
     * keeps the result as its Unbinder.
     */
    public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
        this.target = target;

        target.mAlertLayout = Utils.findRequiredView(source, R.id.alert_layout, "field 'mAlertLayout'");
        target.mConnectionFailedLayout = Utils.findRequiredView(source, R.id.layout_connection_failed, "field 'mConnectionFailedLayout'");
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mSectionList = Utils.findRequiredViewAsType(source, R.id.section_list, "field 'mSectionList'", RecyclerView.class);
        target.mDiscoverShimmer = Utils.findRequiredViewAsType(source, R.id.discover_shimmer, "field 'mDiscoverShimmer'", RecyclerView.class);
        target.mLoadMoreIndicator = Utils.findRequiredViewAsType(source, R.id.load_more_indicator, "field 'mLoadMoreIndicator'", ProgressBar.class);

        View view = Utils.findRequiredView(source, R.id.alert_action_button, "method 'onTurnOnClick'");
        // The button views are kept so that unbind can remove their listeners.
        alertActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTurnOnClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.retry, "method 'onRetryClick'");
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRetryClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call finds target null and throws; the fragment calls unbind once per view, in
        // onDestroyView.
        DiscoverFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }

        target.mAlertLayout = null;
        target.mConnectionFailedLayout = null;
        target.mSwipeRefreshLayout = null;
        target.mScrollView = null;
        target.mSectionList = null;
        target.mDiscoverShimmer = null;
        target.mLoadMoreIndicator = null;

        // Clearing the listeners stops the button views from reaching the fragment through the
        // anonymous listener classes.
        alertActionView.setOnClickListener(null);
        alertActionView = null;
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
