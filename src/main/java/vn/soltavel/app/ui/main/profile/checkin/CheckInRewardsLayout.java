/*
 * A self-inflating ConstraintLayout that shows the gifts on offer alongside a check-in button. It
 * inflates check_in_rewards_layout into itself, binds its views and lists gifts through a
 * horizontal CheckInDialogAdapter. The owner supplies data with setCheckInStatusData and hears
 * about the check-in and close buttons through two listeners. On close it first calls
 * UserManager.markAsCheckIn(false) and then notifies the listener. Views are bound once in the
 * constructor and unbound on detach, when both listeners are also cleared.
 */
package vn.soltavel.app.ui.main.profile.checkin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.CheckInStatusData;

public class CheckInRewardsLayout extends ConstraintLayout {

    public interface CheckInClickListener {
        /**
         * Called when the check-in button is clicked
         */
        void onCheckInClick();
    }

    @BindView(R.id.title) TextView mTitleText;
    @BindView(R.id.gift_list) RecyclerView mGiftList;
    @BindView(R.id.btn_check_in) View mCheckInButton;
    @BindView(R.id.next_check_in_time) TextView mNextCheckInTime;
    /**
     * Unlike the result views, this uses CheckInDialogAdapter, fed from CheckInStatusData.
     */
    private CheckInDialogAdapter adapter;
    private CheckInClickListener checkInClickListener;
    private OnCloseClickListener closeClickListener;
    private Unbinder unbinder;

    public CheckInRewardsLayout(Context context) {
        super(context);
        initLayout(context, null);
    }

    public CheckInRewardsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    public CheckInRewardsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context, attrs);
    }

    private void initLayout(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.check_in_rewards_layout, this);
        unbinder = ButterKnife.bind(this);

        adapter = new CheckInDialogAdapter();

        mTitleText.setText(R.string.check_in_dialog_title);
        mGiftList.setLayoutManager(new LinearLayoutManager(
                getContext(),
                RecyclerView.HORIZONTAL,
                false));
        mGiftList.setHasFixedSize(true);
        mGiftList.setAdapter(adapter);
    }

    @OnClick(R.id.btn_check_in)
    public void onCheckInClick() {
        if (checkInClickListener != null) {
            checkInClickListener.onCheckInClick();
        }
    }

    @OnClick(R.id.btn_close_dialog)
    public void onCloseClick() {
        // Runs even when no close listener is set, and always before the listener is called.
        UserManager.markAsCheckIn(false);
        if (closeClickListener != null) {
            closeClickListener.onCloseClick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the listeners together with the bindings stops a detached layout from holding
        // its owner.
        if (unbinder != null) {
            unbinder.unbind();
        }
        checkInClickListener = null;
        closeClickListener = null;
        super.onDetachedFromWindow();
    }

    public void setCheckInClickListener(CheckInClickListener checkInClickListener) {
        this.checkInClickListener = checkInClickListener;
    }

    /**
     * Needs non-null data and bound views; mNextCheckInTime is used without a check, so call this
     * before the layout is detached.
     */
    public void setCheckInStatusData(CheckInStatusData checkInData) {
        adapter.setData(checkInData.getGifts());
        mNextCheckInTime.setText(checkInData.getMessage());
    }

    public void setOnCloseClickListener(OnCloseClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }
}
