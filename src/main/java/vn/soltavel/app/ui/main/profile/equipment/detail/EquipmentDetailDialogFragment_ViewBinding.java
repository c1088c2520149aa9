/*
 * Connects the dialog's layout views to the fragment's annotated fields, and sends taps on the
 * accept and cancel buttons to onAcceptClick and onCancelClick. unbind undoes all of this once,
 * clearing the fields and click listeners.
 */
package vn.soltavel.app.ui.main.profile.equipment.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import vn.soltavel.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class EquipmentDetailDialogFragment_ViewBinding implements Unbinder {

    private EquipmentDetailDialogFragment target;

    private View acceptViewRef;
    private View cancelViewRef;

    public EquipmentDetailDialogFragment_ViewBinding(EquipmentDetailDialogFragment dialogFragment, View source) {
        this.target = dialogFragment;

        // The required lookups fail at once if a view id is absent from the layout or has the
        // wrong type.
        dialogFragment.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTextView'", TextView.class);
        dialogFragment.mDescriptionTextView = Utils.findRequiredViewAsType(source, vn.soltavel.app.R.id.text_description, "field 'mDescriptionTextView'", TextView.class);
        View acceptView = Utils.findRequiredView(source, vn.soltavel.app.R.id.agree_button, "field 'mAcceptView' and method 'onAcceptClick'");
        dialogFragment.mAcceptView = acceptView;
        // Kept so unbind can remove the click listener from the same view.
        acceptViewRef = acceptView;
        // The debouncing listener ignores repeated taps that arrive before the first is handled,
        // so a quick double tap calls onAcceptClick once.
        acceptView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                dialogFragment.onAcceptClick();
            }

        });

        View cancelView = Utils.findRequiredView(source, vn.soltavel.app.R.id.cancel_button, "field 'mCancelView' and method 'onCancelClick'");
        dialogFragment.mCancelView = cancelView;
        cancelViewRef = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                dialogFragment.onCancelClick();
            }

        });

        dialogFragment.mProgressLayout = Utils.findRequiredView(source, vn.soltavel.app.R.id.layout_progress, "field 'mProgressLayout'");
    }

    @Override
    public void unbind() {
        EquipmentDetailDialogFragment dialogFragment = this.target;
        // A second unbind throws, because target is cleared on the first one; the fragment creates
        // a new binding in each onViewCreated.
        if (dialogFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            dialogFragment.mTitleTextView = null;
            dialogFragment.mDescriptionTextView = null;
            dialogFragment.mAcceptView = null;
            dialogFragment.mCancelView = null;
            dialogFragment.mProgressLayout = null;
            // Removing the listeners drops the anonymous classes that hold the fragment.
            this.acceptViewRef.setOnClickListener(null);
            this.acceptViewRef = null;
            this.cancelViewRef.setOnClickListener(null);
            this.cancelViewRef = null;
        }
    }

}
