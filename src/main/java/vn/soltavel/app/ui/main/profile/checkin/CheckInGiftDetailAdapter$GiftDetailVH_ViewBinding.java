/*
 * Binds the icon, name and description views of one gift-detail row to
 * CheckInGiftDetailAdapter.GiftDetailVH for ButterKnife. Each view is required and type-checked.
 * unbind clears the three fields and the target, so it may run only once.
 */
package vn.soltavel.app.ui.main.profile.checkin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public final class CheckInGiftDetailAdapter$GiftDetailVH_ViewBinding implements Unbinder {
  private CheckInGiftDetailAdapter.GiftDetailVH target;

  public CheckInGiftDetailAdapter$GiftDetailVH_ViewBinding(CheckInGiftDetailAdapter.GiftDetailVH target,
      View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckInGiftDetailAdapter.GiftDetailVH target = this.target;
    // A second unbind call throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mName = null;
    target.mDescription = null;
  }
}
