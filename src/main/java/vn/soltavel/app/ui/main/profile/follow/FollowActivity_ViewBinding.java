/*
 * Binds FollowActivity's list, connection-failed layout, swipe-refresh layout and empty layout to
 * views in the activity. It routes taps on the back button and the retry text to onClickFinish and
 * onRetryClick. The two clickable views are kept in fields because unbind must later remove their
 * listeners. unbind also clears the four bound fields and may run only once.
 */
package vn.soltavel.app.ui.main.profile.follow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.EmptyDataLayout;

public class FollowActivity_ViewBinding implements Unbinder {
    private FollowActivity target;

    private View view2131361934;
    private View view2131362042;

    public FollowActivity_ViewBinding(FollowActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public FollowActivity_ViewBinding(final FollowActivity target, View source) {
        this.target = target;

        View view;
        target.mListFollowing = Utils.findRequiredViewAsType(source, R.id.rv_friends, "field 'mListFollowing'", RecyclerView.class);
        // Kept as a plain View, so no type check is made for this layout.
        target.mConnectionFailedLayout = Utils.findRequiredView(source, R.id.connection_failed, "field 'mConnectionFailedLayout'");
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mEmptyLayout'", EmptyDataLayout.class);
        // The back button has no field in the activity; only its click is bound, so no cast is
        // made.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickFinish'");
        view2131361934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFinish();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onRetryClick'");
        view2131362042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetryClick();
            }
        });
    }

    @Override
    public void unbind() {
        FollowActivity target = this.target;
        // A second unbind throws rather than clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListFollowing = null;
        target.mConnectionFailedLayout = null;
        target.mSwipeRefreshLayout = null;
        target.mEmptyLayout = null;

        view2131361934.setOnClickListener(null);
        view2131361934 = null;
        view2131362042.setOnClickListener(null);
        view2131362042 = null;
    }
}
