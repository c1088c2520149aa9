/*
 * Binds the six views of one check-in popup row to the CheckInDialogAdapter.CheckInPopupItemVH
 * holder for ButterKnife. The constructor looks each view up by id under the row's root view and
 * stores it on the holder. It fails with the quoted field name if a view is missing or has the
 * wrong type. unbind clears all six fields and drops the target.
 */
package vn.soltavel.app.ui.main.profile.checkin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public final class CheckInDialogAdapter$CheckInPopupItemVH_ViewBinding implements Unbinder {
  private CheckInDialogAdapter.CheckInPopupItemVH target;

  public CheckInDialogAdapter$CheckInPopupItemVH_ViewBinding(CheckInDialogAdapter.CheckInPopupItemVH target,
      View source) {
    this.target = target;

    target.mGiftTodayBackground = Utils.findRequiredViewAsType(source, R.id.gift_today_background, "field 'mGiftTodayBackground'", ImageView.class);
    target.mGiftBackground = Utils.findRequiredViewAsType(source, R.id.gift_background, "field 'mGiftBackground'", ImageView.class);
    target.mGiftImage = Utils.findRequiredViewAsType(source, R.id.gift_image, "field 'mGiftImage'", ImageView.class);
    target.mGiftDescription = Utils.findRequiredViewAsType(source, R.id.gift_description, "field 'mGiftDescription'", TextView.class);
    // Looked up without a type check, since the holder field is a plain View.
    target.mDimView = Utils.findRequiredView(source, R.id.view_dim, "field 'mDimView'");
    target.mReceivedIcon = Utils.findRequiredViewAsType(source, R.id.gift_received_icon, "field 'mReceivedIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckInDialogAdapter.CheckInPopupItemVH target = this.target;
    // A second unbind call throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGiftTodayBackground = null;
    target.mGiftBackground = null;
    target.mGiftImage = null;
    target.mGiftDescription = null;
    target.mDimView = null;
    target.mReceivedIcon = null;
  }
}
