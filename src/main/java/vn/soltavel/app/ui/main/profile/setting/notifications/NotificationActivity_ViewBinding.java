/*
 * Connects NotificationActivity to its layout. The constructor assigns the list, refresh layout,
 * no-network view, empty layout and global switch to the activity's fields. It then routes the
 * switch's touches, the back button and the retry button to the activity's handlers. unbind nulls
 * those fields and removes the listeners so the views no longer reference the activity.
 */
package vn.soltavel.app.ui.main.profile.setting.notifications;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.EmptyDataLayout;

public class NotificationActivity_ViewBinding implements Unbinder {

    private NotificationActivity target;

    private View switchView;
    private View finishView;
    private View retryView;

    public NotificationActivity_ViewBinding(NotificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The switch gets a raw touch listener instead of a click listener, which this lint check
     * would otherwise flag.
     */
    @SuppressLint("ClickableViewAccessibility")
    public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
        this.target = target;

        target.mListFollowing = Utils.findRequiredViewAsType(source, R.id.list_following, "field 'mListFollowing'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pagingSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);

        // Kept as a plain View, so no type cast is checked here.
        target.mConnectionFailedLayout = Utils.findRequiredView(source, R.id.noInternetConnectionLayout, "field 'mConnectionFailedLayout'");

        // One lookup serves both the field and the touch handler, so the quoted text names both in
        // any error.
        View view = Utils.findRequiredView(source, R.id.swcNotifyLive, "field 'mSwitchCompat' and method 'onTouchNotifyLive'");
        target.mSwitchCompat = Utils.castView(view, R.id.swcNotifyLive, "field 'mSwitchCompat'", SwitchCompat.class);
        switchView = view;

        // Unlike the click listeners, this is not debounced. Every touch event is forwarded, and
        // the activity's return value decides whether it is consumed.
        view.setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouchNotifyLive(p0, p1);
            }
        });

        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyDataLayout.class);

        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClickFinish'");
        finishView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFinish();
            }
        });

        view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onRetryClick'");
        retryView = view;
        
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetryClick();
            }
        });
    }

    @Override
    public void unbind() {
        NotificationActivity target = this.target;
        if (target == null) {
            // A second unbind fails here rather than dereferencing views that were already
            // cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mListFollowing = null;
        target.mSwipeRefreshLayout = null;
        target.mConnectionFailedLayout = null;
        target.mSwitchCompat = null;
        target.mEmptyLayout = null;

        // Removing the touch listener drops the anonymous class's reference to the activity.
        switchView.setOnTouchListener(null);
        switchView = null;
        finishView.setOnClickListener(null);
        finishView = null;
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
