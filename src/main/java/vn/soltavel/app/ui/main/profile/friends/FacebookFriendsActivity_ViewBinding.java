/*
 * Connects FacebookFriendsActivity's annotated fields and click handlers to the views of its
 * layout, and undoes that on unbind. The one-argument constructor looks views up in the activity
 * window's decor view, and the two-argument one does the work. unbind may run once: a second call
 * throws because target is already null.
 */
package vn.soltavel.app.ui.main.profile.friends;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.EmptyDataLayout;

public class FacebookFriendsActivity_ViewBinding implements Unbinder {
    private FacebookFriendsActivity target;

    /**
     * These are held only so that unbind can remove the click listeners.
     */
    private View finishView;
    private View retryView;

    public FacebookFriendsActivity_ViewBinding(FacebookFriendsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FacebookFriendsActivity_ViewBinding(final FacebookFriendsActivity target, final View source) {
        this.target = target;

        // Each findRequired lookup throws with the field or method name when the id is absent from
        // the layout, rather than leaving a null field behind.
        target.mListFollowing = Utils.findRequiredViewAsType(source, R.id.list_following, "field 'mListFollowing'", RecyclerView.class);
        target.mConnectionFailedLayout = Utils.findRequiredView(source, R.id.connection_failed_layout, "field 'mConnectionFailedLayout'");
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyDataLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ibtn_finish, "method 'onClickFinish'");
        finishView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on
        // finish or retry does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFinish();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_retry, "method 'onRetryClick'");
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
        FacebookFriendsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the check above catches a repeated call.
        this.target = null;

        target.mListFollowing = null;
        target.mConnectionFailedLayout = null;
        target.mSwipeRefreshLayout = null;
        target.mEmptyLayout = null;

        finishView.setOnClickListener(null);
        finishView = null;
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
