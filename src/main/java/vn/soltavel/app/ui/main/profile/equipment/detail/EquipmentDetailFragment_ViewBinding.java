/*
 * Looks up every view the equipment detail screen needs in the inflated layout, assigns each one
 * to the matching field of EquipmentDetailFragment, and wires three buttons to the fragment's
 * click handlers. The constructor must run after the layout exists, because each lookup throws
 * when its id is absent or, for typed lookups, of the wrong class. unbind reverses this work: it
 * nulls the fragment's fields and detaches the three listeners, and it may be called only once.
 */
package vn.soltavel.app.ui.main.profile.equipment.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.ProgressLayout;

public final class EquipmentDetailFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind, where it is set to null; a null value marks the bindings as cleared, so a
     * second unbind throws.
     */
    private EquipmentDetailFragment target;
    /**
     * The three button views are kept here, not only on the fragment, so unbind can still remove
     * their click listeners after the fragment's fields are nulled.
     */
    private View unlockedButton;
    private View renewButton;
    private View enableButton;

    public EquipmentDetailFragment_ViewBinding(EquipmentDetailFragment fragment, View source) {
        this.target = fragment;
        // The quoted text is used only in the exception message when the lookup fails, naming the
        // field that could not be bound.
        fragment.mDraweeView = Utils.findRequiredViewAsType(source, R.id.img_equipment, "field 'mDraweeView'", SimpleDraweeView.class);
        fragment.mNameTextView = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameTextView'", TextView.class);
        fragment.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatusTextView'", TextView.class);
        fragment.mStatusGuidelineTextView = Utils.findRequiredViewAsType(source, R.id.status_guideline, "field 'mStatusGuidelineTextView'", TextView.class);
        fragment.mDiscountVipHeaderDescTextView = Utils.findRequiredViewAsType(source, R.id.discount_vip_description, "field 'mDiscountVipHeaderDescTextView'", TextView.class);
        // The view is fetched untyped first so the same instance can be cast for the field and
        // also receive the click listener; castView throws if unlocked_button is not a TextView.
        View buyButtonTextView = Utils.findRequiredView(source, R.id.unlocked_button, "field 'mBuyButtonTextView' and method 'onUnlockedButtonClick'");
        fragment.mBuyButtonTextView = Utils.castView(buyButtonTextView, R.id.unlocked_button, "field 'mBuyButtonTextView'", TextView.class);
        this.unlockedButton = buyButtonTextView;
        // DebouncingOnClickListener ignores further clicks until the main thread has moved on, so
        // taps arriving together call onUnlockedButtonClick once.
        buyButtonTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onUnlockedButtonClick();
            }
        });
        fragment.mRequiredLevelDescTextView = Utils.findRequiredViewAsType(source, R.id.required_level_description, "field 'mRequiredLevelDescTextView'", TextView.class);
        fragment.mRemainingTimeDescTextView = Utils.findRequiredViewAsType(source, R.id.remaining_time_description, "field 'mRemainingTimeDescTextView'", TextView.class);
        fragment.mRenewDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.renew_description, "field 'mRenewDescriptionTextView'", TextView.class);
        fragment.mVipDiscountTextView = Utils.findRequiredViewAsType(source, R.id.vip_discount, "field 'mVipDiscountTextView'", TextView.class);
        fragment.mRenewDiscountTextView = Utils.findRequiredViewAsType(source, R.id.renew_discount, "field 'mRenewDiscountTextView'", TextView.class);
        View renewButtonTextView = Utils.findRequiredView(source, R.id.renew_button, "field 'mRenewButtonTextView' and method 'onRenewButtonClick'");
        fragment.mRenewButtonTextView = Utils.castView(renewButtonTextView, R.id.renew_button, "field 'mRenewButtonTextView'", TextView.class);
        this.renewButton = renewButtonTextView;
        renewButtonTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onRenewButtonClick();
            }
        });
        // No cast is made here, so any view class under divider_2 is accepted.
        fragment.mDivider2View = Utils.findRequiredView(source, R.id.divider_2, "field 'mDivider2View'");
        // Same lookup, cast, store and debounce pattern as the unlock and renew buttons above.
        View enableButton = Utils.findRequiredView(source, R.id.enable_button, "field 'mEnableButton' and method 'onChangeStatusButtonClick'");
        fragment.mEnableButton = Utils.castView(enableButton, R.id.enable_button, "field 'mEnableButton'", TextView.class);
        this.enableButton = enableButton;
        enableButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onChangeStatusButtonClick();
            }
        });
        fragment.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
        fragment.mRenewLayout = Utils.findRequiredViewAsType(source, R.id.renew_layout, "field 'mRenewLayout'", ViewGroup.class);
        fragment.mRequirementLayout = Utils.findRequiredViewAsType(source, R.id.requirement_layout, "field 'mRequirementLayout'", ViewGroup.class);
        fragment.mRequiredLevelLayout = Utils.findRequiredViewAsType(source, R.id.required_level_layout, "field 'mRequiredLevelLayout'", ViewGroup.class);
        fragment.mSpecialDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.special_description_layout, "field 'mSpecialDescriptionLayout'", ViewGroup.class);
        fragment.mSpecialDescription = Utils.findRequiredViewAsType(source, R.id.special_description, "field 'mSpecialDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read into a local before the field is cleared, so the fragment's fields can still be
        // nulled through it.
        EquipmentDetailFragment fragment = this.target;
        if (fragment != null) {
            this.target = null;
            fragment.mDraweeView = null;
            fragment.mNameTextView = null;
            fragment.mStatusTextView = null;
            fragment.mStatusGuidelineTextView = null;
            fragment.mDiscountVipHeaderDescTextView = null;
            fragment.mBuyButtonTextView = null;
            fragment.mRequiredLevelDescTextView = null;
            fragment.mRemainingTimeDescTextView = null;
            fragment.mRenewDescriptionTextView = null;
            fragment.mVipDiscountTextView = null;
            fragment.mRenewDiscountTextView = null;
            fragment.mRenewButtonTextView = null;
            fragment.mDivider2View = null;
            fragment.mEnableButton = null;
            fragment.mProgressLayout = null;
            fragment.mRenewLayout = null;
            fragment.mRequirementLayout = null;
            fragment.mRequiredLevelLayout = null;
            fragment.mSpecialDescriptionLayout = null;
            fragment.mSpecialDescription = null;
            // The anonymous listeners capture the fragment, so removing them stops the views from
            // keeping it reachable.
            this.unlockedButton.setOnClickListener(null);
            this.unlockedButton = null;
            this.renewButton.setOnClickListener(null);
            this.renewButton = null;
            this.enableButton.setOnClickListener(null);
            this.enableButton = null;
            return;
        }
        // Reached only on a second call, after target has already been set to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
