/*
 * Shows a dialog telling the user they lack diamonds, with one button to buy more and one to
 * cancel. The layout is inflated in onCreateView and its buttons are bound in onViewCreated.
 * Either button dismisses the dialog, but only the agree button first notifies the listener set
 * through setOnBuyMoreClickListener.
 */
package vn.soltavel.app.ui.main.profile.equipment.detail;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.DialogUtils;

public class EquipmentNotEnoughDiamondFragment extends DialogFragment {
    public static final String TAG = "EquipmentNotEnoughDiamondFragment";
    /**
     * Optional, so a click with no listener just dismisses the dialog; it is cleared in onDestroy
     * to drop the reference to the caller's callback.
     */
    private OnBuyMoreClickListener onBuyMoreClickListener;
    private Unbinder unbinder;

    public interface OnBuyMoreClickListener {
        void onBuyMore();
    }

    public static EquipmentNotEnoughDiamondFragment newInstance() {
        return new EquipmentNotEnoughDiamondFragment();
    }

    @OnClick({R.id.agree_button})
    public void onBuyMoreClick() {
        OnBuyMoreClickListener onBuyMoreClickListener = this.onBuyMoreClickListener;
        if (onBuyMoreClickListener != null) {
            onBuyMoreClickListener.onBuyMore();
        }
        DialogUtils.dismiss(getActivity(), this);
    }

    @OnClick({R.id.cancel_button})
    public void onCancelClick() {
        DialogUtils.dismiss(getActivity(), this);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        // The window can be null, in which case the dialog is returned without these changes.
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            window.requestFeature(1);
            // Colour 0 is fully transparent in ARGB, so only the inflated layout's own background
            // is drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        return onCreateDialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.equipment_detail_not_enough_diamond, viewGroup, false);
    }

    @Override
    public void onDestroy() {
        Unbinder unbinder = this.unbinder;
        // unbinder is null if the view was never created; unbinding removes the button click
        // listeners.
        if (unbinder != null) {
            unbinder.unbind();
        }
        this.onBuyMoreClickListener = null;
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.unbinder = ButterKnife.bind(this, view);
    }

    public void setOnBuyMoreClickListener(OnBuyMoreClickListener onBuyMoreClickListener) {
        this.onBuyMoreClickListener = onBuyMoreClickListener;
    }
}
