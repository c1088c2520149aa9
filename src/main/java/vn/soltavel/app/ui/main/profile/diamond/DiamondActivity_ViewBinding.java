/*
 * Fills DiamondActivity's @BindView fields by id from the root view and routes the back and retry
 * clicks, debounced, to OnClickFinish and OnClickRetry. ButterKnife.bind in initViews creates this
 * binding, and DiamondActivity.unbindViews calls unbind once from onDestroy. Unbinding nulls the
 * fields and removes both click listeners.
 */
package vn.soltavel.app.ui.main.profile.diamond;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.EmptyDataLayout;

public class DiamondActivity_ViewBinding implements Unbinder {
    private DiamondActivity target;
    private View view2131361934;
    private View view2131362042;

    public DiamondActivity_ViewBinding(DiamondActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DiamondActivity_ViewBinding(final DiamondActivity target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mLoadingLayout = Utils.findRequiredView(source, R.id.loading_layout, "field 'mLoadingLayout'");
        // The typed lookups also fail when the view found is not of the field's type.
        target.mListItem = (RecyclerView)Utils.findRequiredViewAsType(source, R.id.list_item, "field 'mListItem'", RecyclerView.class);
        target.mEmptyLayout = (EmptyDataLayout)Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyDataLayout.class);
        target.mConnectionFailedLayout = Utils.findRequiredView(source, R.id.connection_failed_layout, "field 'mConnectionFailedLayout'");
        target.mViewMaintenance = Utils.findRequiredView(source, R.id.view_system_maintenance, "field 'mViewMaintenance'");
        View view;
        // Each required lookup throws when its id is missing, so the layout set in initViews must
        // contain all of these ids.
        view = Utils.findRequiredView(source, R.id.back, "method 'OnClickFinish'");
        this.view2131361934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.OnClickFinish();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_retry, "method 'OnClickRetry'");
        this.view2131362042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.OnClickRetry();
            }
        });
    }

    @Override
    public void unbind() {
        DiamondActivity target = this.target;
        // Throws on a second call; DiamondActivity nulls its unbinder after the first call so this
        // cannot happen from there.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // After this the activity's view fields are null, so no code that uses them may run
            // after onDestroy.
            target.mToolbar = null;
            target.mLoadingLayout = null;
            target.mListItem = null;
            target.mEmptyLayout = null;
            target.mConnectionFailedLayout = null;
            target.mViewMaintenance = null;
            this.view2131361934.setOnClickListener(null);
            this.view2131361934 = null;
            this.view2131362042.setOnClickListener(null);
            this.view2131362042 = null;
        }
    }
}
