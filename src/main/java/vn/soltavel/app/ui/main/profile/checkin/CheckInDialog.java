/*
 * Shows the daily check-in popup as a dialog fragment. Its arguments carry a CheckInStatusData
 * that fills the rewards layout. Tapping check-in animates the root ConstraintLayout into the
 * result layout's constraints, then asks a CheckInDialogPresenter to call the server. The
 * presenter reports back through the view-interface methods, each forwarded to the result layout.
 * The presenter is created in onViewCreated and detached in onDestroy, and close clicks from
 * either layout dismiss the dialog.
 */
package vn.soltavel.app.ui.main.profile.checkin;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.soltavel.app.R;
import vn.soltavel.app.SimpleTransitionListener;
import vn.soltavel.app.data.model.CheckInData;
import vn.soltavel.app.data.model.CheckInStatusData;
import vn.soltavel.app.utils.DialogUtils;

public class CheckInDialog extends DialogFragment
        implements CheckInResultDialogView, CheckInRewardsLayout.CheckInClickListener, OnCloseClickListener {

    public static final String TAG = "CheckInDialog";

    @BindView(R.id.root_view)
    ConstraintLayout mRootView;

    @BindView(R.id.check_in_reward_layout)
    CheckInRewardsLayout mCheckInRewardsLayout;

    @BindView(R.id.check_in_result_layout)
    CheckInResultLayout mCheckInResultLayout;

    /**
     * Created in onViewCreated and null before that, so the transition callback and onDestroy both
     * check it.
     */
    private CheckInDialogPresenter presenter;
    /**
     * Read from the arguments in onCreate. It stays null if the arguments lack it, and onResume
     * then dismisses the dialog.
     */
    private CheckInStatusData statusData;

    private void bindStatus() {
        if (statusData != null) {
            mCheckInRewardsLayout.setCheckInStatusData(statusData);
        }
    }

    private void attachPresenter() {
        presenter = new CheckInDialogPresenter();
        presenter.attachView(this);
    }

    private void initViews() {
        mCheckInRewardsLayout.setCheckInClickListener(this);
        mCheckInRewardsLayout.setOnCloseClickListener(this);
        mCheckInResultLayout.setOnCloseClickListener(this);
    }

    @Override
    public void onCheckInClick() {
        // mRootView is null until ButterKnife has bound the views.
        if (mRootView != null) {
            ConstraintSet constraintSet = new ConstraintSet();
            // Only the constraints are read from the result layout; the views already in mRootView
            // with matching ids are the ones repositioned.
            constraintSet.clone(getContext(), R.layout.dialog_check_in_result_layout);
            Transition transition = new AutoTransition();
            // The check-in request is deferred until the animation finishes.
            transition.addListener(new SimpleTransitionListener() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    if (presenter != null) {
                        presenter.checkin();
                    }
                }
            });
            // Must come before applyTo: beginDelayedTransition records the current layout so the
            // constraint change below is animated rather than applied instantly.
            TransitionManager.beginDelayedTransition(mRootView, transition);

            constraintSet.applyTo(mRootView);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // Feature requests have to happen before content is set, which holds here because the
            // dialog comes straight from super.onCreateDialog.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Outside touches are ignored, so closing goes through onCloseClick or back.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_check_in_rewards_layout, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initViews();
        // The presenter is attached after the views are bound, since its callbacks end up on
        // mCheckInResultLayout.
        attachPresenter();
        bindStatus();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key must match the one written by newInstance.
            statusData = bundle.getParcelable("key_check_in_status_data");
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no status data nothing can be shown, so the dialog closes itself as soon as it
        // resumes.
        if (statusData == null) {
            dismiss();
        }
    }

    @Override
    public void hideLoadingLayout() {
        // All six view-interface methods null-check mCheckInResultLayout, so calls that arrive
        // before the views are bound do nothing.
        if (mCheckInResultLayout != null) {
            mCheckInResultLayout.hideLoadingLayout();
        }
    }

    @Override
    public void hideNoNetworkLayout() {
        if (mCheckInResultLayout != null) {
            mCheckInResultLayout.hideNoNetworkLayout();
        }
    }

    @Override
    public void showLoadingLayout() {
        if (mCheckInResultLayout != null) {
            mCheckInResultLayout.showLoadingLayout();
        }
    }

    @Override
    public void setResult(CheckInData data) {
        if (mCheckInResultLayout != null) {
            mCheckInResultLayout.setResult(data);
        }
    }

    @Override
    public void showNoNetworkLayout() {
        if (mCheckInResultLayout != null) {
            mCheckInResultLayout.showNoNetworkLayout();
        }
    }

    @Override
    public void showErrorLayout(String message) {
        if (mCheckInResultLayout != null) {
            mCheckInResultLayout.showErrorLayout(message);
        }
    }

    /**
     * Puts the status data into the arguments bundle, which Android keeps across fragment
     * re-creation, and onCreate reads it back.
     */
    public static CheckInDialog newInstance(CheckInStatusData statusData) {
        CheckInDialog checkInDialog = new CheckInDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_check_in_status_data", statusData);
        checkInDialog.setArguments(bundle);
        return checkInDialog;
    }

    @Override
    public void onCloseClick() {
        // Both layouts share this listener, so either close control dismisses the whole dialog.
        DialogUtils.dismiss(getActivity(), this);
    }
}
