/*
 * Connects one gift cell: it looks up five views inside source and stores them in the
 * CheckInPopupItemVH fields. ButterKnife's Utils throws when an id is missing or has the wrong
 * type, and the quoted field name appears in the message. unbind nulls every field and forgets
 * target, so calling it twice throws IllegalStateException.
 */
package vn.soltavel.app.ui.main.profile.checkin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.soltavel.app.R;

public final class CheckInResultDialogAdapter$CheckInPopupItemVH_ViewBinding implements Unbinder {
    private CheckInResultDialogAdapter.CheckInPopupItemVH target;

    public CheckInResultDialogAdapter$CheckInPopupItemVH_ViewBinding(CheckInResultDialogAdapter.CheckInPopupItemVH target,
                                                                     View source) {
        this.target = target;

        target.mGiftBackground = Utils.findRequiredViewAsType(source, R.id.gift_background, "field 'mGiftBackground'", ImageView.class);
        target.mGiftImage = Utils.findRequiredViewAsType(source, R.id.gift_image, "field 'mGiftImage'", ImageView.class);
        target.mGiftDescription = Utils.findRequiredViewAsType(source, R.id.gift_description, "field 'mGiftDescription'", TextView.class);
        target.mDimView = Utils.findRequiredView(source, R.id.view_dim, "field 'mDimView'");
        target.mReceivedIcon = Utils.findRequiredViewAsType(source, R.id.gift_received_icon, "field 'mReceivedIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        CheckInResultDialogAdapter.CheckInPopupItemVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the guard above catches any repeated call.
        this.target = null;

        target.mGiftBackground = null;
        target.mGiftImage = null;
        target.mGiftDescription = null;
        target.mDimView = null;
        target.mReceivedIcon = null;
    }
}
