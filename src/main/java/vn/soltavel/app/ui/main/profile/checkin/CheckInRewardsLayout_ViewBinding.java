package vn.soltavel.app.ui.main.profile.checkin;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import coil.base.R;

import i1.b_2;
import i1.c_2;

/**
 * Sets CheckInRewardsLayout's four view fields and its two click handlers; unbind() clears them.
 */
public class CheckInRewardsLayout_ViewBinding implements Unbinder {
    private CheckInRewardsLayout target;

    /**
     * Kept only so unbind() can remove these listeners; the close button has no target field.
     */
    private View checkInButtonClickView2131362012;
    private View closeButtonClickView2131361987;

    public CheckInRewardsLayout_ViewBinding(CheckInRewardsLayout target) {
        // The layout is its own source view, the form ButterKnife.bind(this) uses for a View.
        this(target, target);
    }

    public CheckInRewardsLayout_ViewBinding(CheckInRewardsLayout target, View source) {
        this.target = target;

        target.mTitleText = c_2.d(source, R.id.title, "field 'mTitleText'", TextView.class);
        target.mGiftList = c_2.d(source, vn.soltavel.app.R.id.gift_list, "field 'mGiftList'", RecyclerView.class);
        View view = c_2.c(source, vn.soltavel.app.R.id.btn_check_in, "field 'mCheckInButton' and method 'onCheckInClick'");
        target.mCheckInButton = view;
        checkInButtonClickView2131362012 = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View clickedView) {
                target.onCheckInClick();
            }
        });
        target.mNextCheckInTime = c_2.d(source, vn.soltavel.app.R.id.next_check_in_time, "field 'mNextCheckInTime'", TextView.class);
        view = c_2.c(source, vn.soltavel.app.R.id.btn_close_dialog, "method 'onCloseClick'");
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
        CheckInRewardsLayout target = this.target;
        // unbind() works once; a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.mGiftList = null;
        target.mCheckInButton = null;
        target.mNextCheckInTime = null;

        // The listeners hold the constructor's target, so they are removed explicitly.
        checkInButtonClickView2131362012.setOnClickListener(null);
        checkInButtonClickView2131362012 = null;
        closeButtonClickView2131361987.setOnClickListener(null);
        closeButtonClickView2131361987 = null;
    }
}
