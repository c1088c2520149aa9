/*
 * Connects CategorizedStreamListActivity's bound fields and click handlers to views found by id,
 * and undoes this on unbind. The one-argument constructor uses the activity window's decor view as
 * the search root. Required lookups throw if an id is missing or the view has the wrong type, so
 * the layout must contain all seven ids. Clicks go through Butter Knife's debouncing listener,
 * which drops rapid repeat clicks.
 */
package vn.soltavel.app.ui.main.discover.categorizedstreamlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.EmptyDataLayout;

public class CategorizedStreamListActivity_ViewBinding implements Unbinder {
    private CategorizedStreamListActivity target;

    /**
     * These button references are kept only so unbind can remove their click listeners.
     */
    private View finishButton;
    private View retryButton;

    public CategorizedStreamListActivity_ViewBinding(CategorizedStreamListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CategorizedStreamListActivity_ViewBinding(final CategorizedStreamListActivity target, View source) {
        this.target = target;

        target.mListNewcomer = Utils.findRequiredViewAsType(source, R.id.list_newcomer, "field 'mListNewcomer'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mConnectionFailedLayout = Utils.findRequiredView(source, R.id.layout_connection_failed, "field 'mConnectionFailedLayout'");
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", CustomFontTextView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_empty_data, "field 'mEmptyLayout'", EmptyDataLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_left_button, "method 'onClickFinish'");
        finishButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFinish();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_retry, "method 'onRetryClick'");
        retryButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRetryClick();
            }
        });
    }

    @Override
    public void unbind() {
        CategorizedStreamListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListNewcomer = null;
        target.mSwipeRefreshLayout = null;
        target.mConnectionFailedLayout = null;
        target.mTitle = null;
        target.mEmptyLayout = null;

        finishButton.setOnClickListener(null);
        finishButton = null;
        retryButton.setOnClickListener(null);
        retryButton = null;
    }
}
