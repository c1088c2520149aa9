/*
 * Fills NewChatActivity's annotated view fields by resource id, attaches its back and retry click
 * handlers, and later releases them all; it is the Unbinder ButterKnife.bind returns for the
 * activity. The constructor keeps the two clickable views so unbind can remove their listeners
 * again. unbind may run only once per binding.
 */
package vn.soltavel.app.ui.main.chat.newchat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.EmptyDataLayout;

public class NewChatActivity_ViewBinding implements Unbinder {
    private NewChatActivity target;
    public NewChatActivity_ViewBinding(NewChatActivity target) {
        // With no explicit root, views are looked up under the window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public NewChatActivity_ViewBinding(final NewChatActivity target, View source) {
        this.target = target;
        // Each required lookup throws with the quoted field name if the id is missing or the view
        // has another type. A layout change therefore fails at bind time rather than as a null
        // later.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.content_swipe_refresh_layout, "field 'mSwipeRefreshLayout'",
                SwipeRefreshLayout.class);
        target.mSimpleProfilesList = Utils.findRequiredViewAsType(source, R.id.all_contacts, "field 'mSimpleProfilesList'",
                RecyclerView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyDataLayout.class);
        target.mLoadMoreIndicator = Utils.findRequiredView(source, R.id.load_more_indicator, "field 'mLoadMoreIndicator'");
        target.mConnectionFailedLayout = Utils.findRequiredView(source, R.id.connection_failed_layout, "field 'mConnectionFailedLayout'");
        View view;
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackClick'");
        // Kept so that unbind can remove this listener.
        backClickView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not press
        // back twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryClick'");
        retryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onRetryClick();
            }
        });
    }

    @Override
    public void unbind() {
        NewChatActivity target = this.target;
        // A second unbind throws. target is cleared at once so that any later call trips this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mSimpleProfilesList = null;
        target.mEmptyLayout = null;
        target.mLoadMoreIndicator = null;
        target.mConnectionFailedLayout = null;

        // Removing the listeners lets go of the anonymous classes that hold a reference to the
        // activity.
        backClickView.setOnClickListener(null);
        backClickView = null;
        retryClickView.setOnClickListener(null);
        retryClickView = null;
    }

    private View backClickView;
    private View retryClickView;
}
