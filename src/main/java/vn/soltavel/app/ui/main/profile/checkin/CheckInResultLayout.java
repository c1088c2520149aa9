/*
 * A self-inflating ConstraintLayout version of the check-in result view. It inflates
 * check_in_result_layout into itself, binds its views and shows gifts with the same
 * CheckInResultDialogAdapter. Unlike the dialog it runs no presenter: the owner pushes state
 * through setResult and the show/hide methods, and learns of the close button through
 * OnCloseClickListener. Views are bound once, in the constructor, and unbound in
 * onDetachedFromWindow; after that the view fields stay null and the null checks turn the display
 * methods into no-ops.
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
import vn.soltavel.app.data.model.CheckInData;
import vn.soltavel.app.ui.widget.EmptyDataLayout;

public class CheckInResultLayout extends ConstraintLayout {
    @BindView(vn.soltavel.app.R.id.title) TextView mTitleText;
    @BindView(vn.soltavel.app.R.id.gift_list) RecyclerView mGiftList;
    @BindView(vn.soltavel.app.R.id.next_check_in_time) TextView mNextCheckInTime;
    @BindView(vn.soltavel.app.R.id.loading_layout) View mLoadingLayout;
    @BindView(vn.soltavel.app.R.id.no_network_layout) View mNoNetworkLayout;
    @BindView(vn.soltavel.app.R.id.checked_in_alert) EmptyDataLayout mCheckedInAlertLayout;
    /**
     * Built in initLayout and never unbound, so setResult can still update its list after detach.
     */
    private CheckInResultDialogAdapter adapter;
    private OnCloseClickListener closeClickListener;
    private Unbinder unbinder;

    public CheckInResultLayout(Context context) {
        super(context);
        initLayout(context, null);
    }

    public CheckInResultLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    public CheckInResultLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context, attrs);
    }

    private void initLayout(Context context, AttributeSet attrs) {
        // Inflating with this as root adds the layout's children directly to this view, which is
        // why ButterKnife.bind(this) finds them with the view itself as source.
        LayoutInflater.from(context).inflate(R.layout.check_in_result_layout, this);
        unbinder = ButterKnife.bind(this);

        adapter = new CheckInResultDialogAdapter();

        mTitleText.setText(vn.soltavel.app.R.string.check_in_dialog_result_title);
        mGiftList.setLayoutManager(new LinearLayoutManager(
                getContext(),
                RecyclerView.HORIZONTAL,
                false));
        mGiftList.setHasFixedSize(true);
        mGiftList.setAdapter(adapter);
    }

    public void hideLoadingLayout() {
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(GONE);
        }
    }

    public void hideNoNetworkLayout() {
        if (mNoNetworkLayout != null) {
            mNoNetworkLayout.setVisibility(GONE);
        }
    }

    @OnClick(vn.soltavel.app.R.id.btn_close_dialog)
    public void onCloseClick() {
        // With no listener set, the close button does nothing here; closing is left to the owner.
        if (closeClickListener != null) {
            closeClickListener.onCloseClick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unbinding nulls the view fields and removes the close handler; clearing
        // closeClickListener as well means the detached view no longer refers to its owner.
        if (unbinder != null) {
            unbinder.unbind();
        }
        closeClickListener = null;
        super.onDetachedFromWindow();
    }

    public void setOnCloseClickListener(OnCloseClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }

    public void setResult(CheckInData checkInData) {
        // Needs a non-null checkInData; like the show and hide methods, the text is skipped once
        // the view is unbound.
        adapter.setData(checkInData.getGifts());
        if (mNextCheckInTime != null) {
            mNextCheckInTime.setText(checkInData.getMessage());
        }
    }

    public void showErrorLayout(String errorMessage) {
        if (mCheckedInAlertLayout != null) {
            // Sets only the alert's text; its visibility is not changed here.
            mCheckedInAlertLayout.setEmptyText(errorMessage);
        }
    }

    public void showLoadingLayout() {
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(VISIBLE);
        }
    }

    public void showNoNetworkLayout() {
        if (mNoNetworkLayout != null) {
            mNoNetworkLayout.setVisibility(VISIBLE);
        }
    }
}
