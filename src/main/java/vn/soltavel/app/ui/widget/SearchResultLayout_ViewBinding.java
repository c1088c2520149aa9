/*
 * Binds SearchResultLayout's five view fields from a source view and wires the retry button to
 * onRetryClick, then undoes both on unbind. The one-argument constructor uses the layout itself as
 * the source. The retry view is kept in a field so that unbind can remove its listener.
 */
package vn.soltavel.app.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class SearchResultLayout_ViewBinding implements Unbinder {
    private SearchResultLayout target;

    private View retryView;

    public SearchResultLayout_ViewBinding(SearchResultLayout target) {
        this(target, target);
    }

    public SearchResultLayout_ViewBinding(final SearchResultLayout target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing, and the typed lookups also throw if the view
        // has another class; the quoted text names the field in that error.
        target.mSearchResultList = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'mSearchResultList'", RecyclerView.class);
        target.mConnectionFailedLayout = Utils.findRequiredView(source, R.id.connection_failed_layout, "field 'mConnectionFailedLayout'");
        target.mEmptyLayout = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyLayout'");
        target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
        target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryClick'");
        retryView = view;
        // DebouncingOnClickListener ignores a click that arrives right after an earlier one, so
        // quick repeated taps trigger a single retry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRetryClick();
            }
        });
    }

    @Override
    public void unbind() {
        SearchResultLayout target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchResultList = null;
        target.mConnectionFailedLayout = null;
        target.mEmptyLayout = null;
        target.mEmptyText = null;
        target.mProgressLayout = null;

        // Removing the listener releases the anonymous listener, which holds a reference to
        // target.
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
