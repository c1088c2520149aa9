/*
 * Shows a bottom sheet with report and block items. A tap on either one passes the tapped view to
 * the single listener set by setListener and then closes the sheet. The content is inflated and
 * bound in setupDialog, and the bindings are released in onDestroy.
 */
package vn.soltavel.app.ui.main.profile;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import vn.soltavel.app.R;

/**
 * Bottom sheet menu with report and block actions for a profile
 */
public class ProfileActionReportMenuDialog extends BottomSheetDialogFragment {

    public static final String TAG = "ProfileDetailMenuSettings";

    /**
     * Shared by both actions, so the receiver must tell them apart by the view it gets.
     */
    private View.OnClickListener mListener;

    private Unbinder mUnbinder;

    @OnClick(R.id.tv_blocked)
    public void onClickBlock(View v) {
        if (mListener != null) {
            mListener.onClick(v);
        }
        // The sheet closes even when no listener is set.
        dismiss();
    }

    @OnClick(R.id.tv_report)
    public void onClickReport(View v) {
        if (mListener != null) {
            mListener.onClick(v);
        }
        dismiss();
    }

    @Override
    public void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    public void setListener(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.profile_action_report_menu, null);
        dialog.setContentView(contentView);
        // Binding happens here because the content is set directly on the dialog rather than
        // returned from onCreateView.
        mUnbinder = ButterKnife.bind(this, contentView);
    }

}
