/*
 * Wires CheckInResultLayout to its own child views. The one-argument constructor uses the layout
 * as both target and source; six views are stored in its fields, and the close button gets a
 * handler that calls onCloseClick. unbind nulls those fields and removes the handler, and a second
 * call throws IllegalStateException because target is already null.
 */
package vn.soltavel.app.ui.main.profile.checkin;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import vn.soltavel.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.ui.widget.EmptyDataLayout;

public class CheckInResultLayout_ViewBinding implements Unbinder {
    private CheckInResultLayout target;

    private View closeButtonClickView2131361987;

    public CheckInResultLayout_ViewBinding(CheckInResultLayout target) {
        // Convenience form for a view that holds its own children.
        this(target, target);
    }

    public CheckInResultLayout_ViewBinding(CheckInResultLayout target, View source) {
        this.target = target;

        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleText'", TextView.class);
        target.mGiftList = Utils.findRequiredViewAsType(source, vn.soltavel.app.R.id.gift_list, "field 'mGiftList'", RecyclerView.class);
        target.mNextCheckInTime = Utils.findRequiredViewAsType(source, vn.soltavel.app.R.id.next_check_in_time, "field 'mNextCheckInTime'", TextView.class);
        target.mLoadingLayout = Utils.findRequiredView(source, vn.soltavel.app.R.id.loading_layout, "field 'mLoadingLayout'");
        target.mNoNetworkLayout = Utils.findRequiredView(source, vn.soltavel.app.R.id.no_network_layout, "field 'mNoNetworkLayout'");
        target.mCheckedInAlertLayout = Utils.findRequiredViewAsType(source, vn.soltavel.app.R.id.checked_in_alert, "field 'mCheckedInAlertLayout'", EmptyDataLayout.class);
        View view = Utils.findRequiredView(source, vn.soltavel.app.R.id.btn_close_dialog, "method 'onCloseClick'");
        closeButtonClickView2131361987 = view;
        // Debounced, so a second tap that comes too quickly is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        CheckInResultLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.mGiftList = null;
        target.mNextCheckInTime = null;
        target.mLoadingLayout = null;
        target.mNoNetworkLayout = null;
        target.mCheckedInAlertLayout = null;

        // The saved button reference is what lets the handler be removed after the layout's fields
        // are cleared.
        closeButtonClickView2131361987.setOnClickListener(null);
        closeButtonClickView2131361987 = null;
    }
}
