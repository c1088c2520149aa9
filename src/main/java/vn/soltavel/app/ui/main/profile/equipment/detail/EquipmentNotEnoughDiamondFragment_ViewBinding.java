/*
 * Connects the not-enough-diamond dialog's agree and cancel buttons to onBuyMoreClick and
 * onCancelClick, and removes both listeners again when unbind is called.
 */
package vn.soltavel.app.ui.main.profile.equipment.detail;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class EquipmentNotEnoughDiamondFragment_ViewBinding implements Unbinder {
    private EquipmentNotEnoughDiamondFragment target;
    private View agreeButton;
    private View cancelButton;

    public EquipmentNotEnoughDiamondFragment_ViewBinding(final EquipmentNotEnoughDiamondFragment equipmentNotEnoughDiamondFragment, View view) {
        this.target = equipmentNotEnoughDiamondFragment;
        // Throws if agree_button is absent from the layout; the quoted text names the bound method
        // in that exception message.
        View agree = Utils.findRequiredView(view, R.id.agree_button, "method 'onBuyMoreClick'");
        this.agreeButton = agree;
        // Debounced, so taps arriving together notify the buy-more listener once.
        agree.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                equipmentNotEnoughDiamondFragment.onBuyMoreClick();
            }
        });
        View cancel = Utils.findRequiredView(view, R.id.cancel_button, "method 'onCancelClick'");
        this.cancelButton = cancel;
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                equipmentNotEnoughDiamondFragment.onCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so a second call throws.
        if (this.target != null) {
            this.target = null;
            // Clearing the listeners stops the views from keeping the dialog fragment reachable
            // through the captured reference.
            this.agreeButton.setOnClickListener(null);
            this.agreeButton = null;
            this.cancelButton.setOnClickListener(null);
            this.cancelButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
