/*
 * Wires CheckInResultDialog to its layout. It finds each bound view inside source and stores it in
 * the dialog's field, then attaches click handlers: onCheckInHistoryClick for both history buttons
 * and onCloseClick for the close button. The button views are also kept here, so unbind can remove
 * their handlers after nulling the dialog's fields. Lookups throw when an id is missing or has the
 * wrong type, naming the field or method in the message.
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

public class CheckInResultDialog_ViewBinding implements Unbinder {
    private CheckInResultDialog target;

    /**
     * Kept only so unbind can clear the click handler on each button.
     */
    private View historyButtonClickView2131361985;
    private View alertHistoryButtonClickView2131361986;
    private View closeButtonClickView2131361987;

    public CheckInResultDialog_ViewBinding(CheckInResultDialog target, View source) {
        this.target = target;

        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleText'", TextView.class);
        target.mGiftList = Utils.findRequiredViewAsType(source, vn.soltavel.app.R.id.gift_list, "field 'mGiftList'", RecyclerView.class);
        View view = Utils.findRequiredView(source, vn.soltavel.app.R.id.btn_check_in_history, "field 'mCheckInHistoryButton' and method 'onCheckInHistoryClick'");
        target.mCheckInHistoryButton = view;
        historyButtonClickView2131361985 = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap does not run onCheckInHistoryClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCheckInHistoryClick();
            }
        });
        view = Utils.findRequiredView(source, vn.soltavel.app.R.id.btn_check_in_history_empty, "field 'mCheckInHistoryButtonInAlertLayout' and method 'onCheckInHistoryClick'");
        target.mCheckInHistoryButtonInAlertLayout = view;
        alertHistoryButtonClickView2131361986 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCheckInHistoryClick();
            }
        });
        target.mNextCheckInTime = Utils.findRequiredViewAsType(source, vn.soltavel.app.R.id.next_check_in_time, "field 'mNextCheckInTime'", TextView.class);
        target.mLoadingLayout = Utils.findRequiredView(source, vn.soltavel.app.R.id.loading_layout, "field 'mLoadingLayout'");
        target.mNoNetworkLayout = Utils.findRequiredView(source, vn.soltavel.app.R.id.no_network_layout, "field 'mNoNetworkLayout'");
        target.mCheckedInAlertLayout = Utils.findRequiredViewAsType(source, vn.soltavel.app.R.id.checked_in_alert, "field 'mCheckedInAlertLayout'", EmptyDataLayout.class);
        // The close button has no field in the dialog; only its handler is set up here.
        view = Utils.findRequiredView(source, vn.soltavel.app.R.id.btn_close_dialog, "method 'onCloseClick'");
        closeButtonClickView2131361987 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        CheckInResultDialog target = this.target;
        // A second unbind throws, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.mGiftList = null;
        target.mCheckInHistoryButton = null;
        target.mCheckInHistoryButtonInAlertLayout = null;
        target.mNextCheckInTime = null;
        target.mLoadingLayout = null;
        target.mNoNetworkLayout = null;
        target.mCheckedInAlertLayout = null;

        // Removing the handlers stops clicks from reaching a dialog whose fields are now null.
        historyButtonClickView2131361985.setOnClickListener(null);
        historyButtonClickView2131361985 = null;
        alertHistoryButtonClickView2131361986.setOnClickListener(null);
        alertHistoryButtonClickView2131361986 = null;
        closeButtonClickView2131361987.setOnClickListener(null);
        closeButtonClickView2131361987 = null;
    }
}
