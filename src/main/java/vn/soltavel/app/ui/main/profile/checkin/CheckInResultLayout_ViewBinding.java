package vn.soltavel.app.ui.main.profile.checkin;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import coil.base.R;

import i1.b_2;
import i1.c_2;

import vn.soltavel.app.ui.widget.EmptyDataLayout;

/**
 * Sets CheckInResultLayout's fields and close click; unbind() clears them.
 */
public class CheckInResultLayout_ViewBinding implements Unbinder {
    private CheckInResultLayout target;

    /**
     * Kept only so unbind() can remove the close listener.
     */
    private View closeButtonClickView2131361987;

    public CheckInResultLayout_ViewBinding(CheckInResultLayout target) {
        // The layout is its own source view, the form ButterKnife.bind(this) uses for a View.
        this(target, target);
    }

    public CheckInResultLayout_ViewBinding(CheckInResultLayout target, View source) {
        this.target = target;

        target.mTitleText = c_2.d(source, R.id.title, "field 'mTitleText'", TextView.class);
        target.mGiftList = c_2.d(source, vn.soltavel.app.R.id.gift_list, "field 'mGiftList'", RecyclerView.class);
        target.mNextCheckInTime = c_2.d(source, vn.soltavel.app.R.id.next_check_in_time, "field 'mNextCheckInTime'", TextView.class);
        target.mLoadingLayout = c_2.c(source, vn.soltavel.app.R.id.loading_layout, "field 'mLoadingLayout'");
        target.mNoNetworkLayout = c_2.c(source, vn.soltavel.app.R.id.no_network_layout, "field 'mNoNetworkLayout'");
        target.mCheckedInAlertLayout = c_2.d(source, vn.soltavel.app.R.id.checked_in_alert, "field 'mCheckedInAlertLayout'", EmptyDataLayout.class);
        View view = c_2.c(source, vn.soltavel.app.R.id.btn_close_dialog, "method 'onCloseClick'");
        closeButtonClickView2131361987 = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View clickedView) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        CheckInResultLayout target = this.target;
        // unbind() works once; a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.mGiftList = null;
        target.mNextCheckInTime = null;
        target.mLoadingLayout = null;
        target.mNoNetworkLayout = null;
        target.mCheckedInAlertLayout = null;

        // The listener holds the constructor's target, so it is removed explicitly instead of
        // relying on this.target being null.
        closeButtonClickView2131361987.setOnClickListener(null);
        closeButtonClickView2131361987 = null;
    }
}
