/*
 * Wires CheckInRewardsLayout to its child views. It stores four views in the layout's fields and
 * gives the check-in and close buttons debounced handlers that call onCheckInClick and
 * onCloseClick. The one-argument constructor uses the layout as its own source. unbind nulls the
 * fields and removes both handlers; a repeated call throws IllegalStateException.
 */
package vn.soltavel.app.ui.main.profile.checkin;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import vn.soltavel.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CheckInRewardsLayout_ViewBinding implements Unbinder {
    private CheckInRewardsLayout target;

    /**
     * Button references are kept only so unbind can remove their handlers.
     */
    private View checkInButtonClickView2131362012;
    private View closeButtonClickView2131361987;

    public CheckInRewardsLayout_ViewBinding(CheckInRewardsLayout target) {
        this(target, target);
    }

    public CheckInRewardsLayout_ViewBinding(CheckInRewardsLayout target, View source) {
        this.target = target;

        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleText'", TextView.class);
        target.mGiftList = Utils.findRequiredViewAsType(source, vn.soltavel.app.R.id.gift_list, "field 'mGiftList'", RecyclerView.class);
        // The check-in button is both stored as mCheckInButton and given its click handler, so one
        // lookup serves both.
        View view = Utils.findRequiredView(source, vn.soltavel.app.R.id.btn_check_in, "field 'mCheckInButton' and method 'onCheckInClick'");
        target.mCheckInButton = view;
        checkInButtonClickView2131362012 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCheckInClick();
            }
        });
        target.mNextCheckInTime = Utils.findRequiredViewAsType(source, vn.soltavel.app.R.id.next_check_in_time, "field 'mNextCheckInTime'", TextView.class);
        // The close button is not stored in the layout; only its handler is set.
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
        CheckInRewardsLayout target = this.target;
        // target is cleared before the fields, so the check catches a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.mGiftList = null;
        target.mCheckInButton = null;
        target.mNextCheckInTime = null;

        checkInButtonClickView2131362012.setOnClickListener(null);
        checkInButtonClickView2131362012 = null;
        closeButtonClickView2131361987.setOnClickListener(null);
        closeButtonClickView2131361987 = null;
    }
}
