/*
 * Fills the six view fields of a CheckInHistoryAdapter day holder from its item view; the
 * CheckInDayVH constructor triggers this through ButterKnife.bind. Every lookup is required, so
 * checkin_history_item must contain all six ids, or binding throws. unbind nulls the same fields
 * and throws if it is called twice.
 */
package vn.soltavel.app.ui.main.profile.checkin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.soltavel.app.R;

public final class CheckInHistoryAdapter$CheckInDayVH_ViewBinding implements Unbinder {
  private CheckInHistoryAdapter.CheckInDayVH target;

  public CheckInHistoryAdapter$CheckInDayVH_ViewBinding(CheckInHistoryAdapter.CheckInDayVH target, View source) {
    this.target = target;

    target.mReceivedIcon = Utils.findRequiredViewAsType(source, R.id.img_received_icon, "field 'mReceivedIcon'", ImageView.class);
    target.mGiftImageVg = Utils.findRequiredViewAsType(source, R.id.vg_gift_image, "field 'mGiftImageVg'", ViewGroup.class);
    target.mGiftBase = Utils.findRequiredViewAsType(source, R.id.img_gift_base, "field 'mGiftBase'", ImageView.class);
    target.mGiftImage = Utils.findRequiredViewAsType(source, R.id.img_gift, "field 'mGiftImage'", ImageView.class);
    target.mGiftQuantity = Utils.findRequiredViewAsType(source, R.id.txt_gift_message, "field 'mGiftQuantity'", TextView.class);
    // Kept as a plain View because the holder only changes its visibility.
    target.mDimView = Utils.findRequiredView(source, R.id.view_dim, "field 'mDimView'");
  }

  @Override
  public void unbind() {
    CheckInHistoryAdapter.CheckInDayVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReceivedIcon = null;
    target.mGiftImageVg = null;
    target.mGiftBase = null;
    target.mGiftImage = null;
    target.mGiftQuantity = null;
    target.mDimView = null;
  }
}
