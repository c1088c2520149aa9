/*
 * Wires an admin row's views and its remove button to the row holder, and undoes that wiring. The
 * constructor looks up each required view by id in the inflated row and stores it in the holder's
 * fields. It then attaches a debounced click listener that calls the holder's remove-click method.
 * unbind clears those fields and the listener, and works only once per binding.
 */
package vn.soltavel.app.ui.main.streaming.push.adminlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class AdminListAdapter$AdminVH_ViewBinding implements Unbinder {

  private AdminListAdapter.AdminVH target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View removeAdminButton;

  @UiThread
  public AdminListAdapter$AdminVH_ViewBinding(final AdminListAdapter.AdminVH target, View source) {
    this.target = target;

    View view;
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mAvatarView'", ImageView.class);
    target.mTopFanCrown = Utils.findRequiredViewAsType(source, R.id.top_fan_crown, "field 'mTopFanCrown'", ImageView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameView'", TextView.class);
    target.mDonatedDiamondsView = Utils.findRequiredViewAsType(source, R.id.donated_diamonds, "field 'mDonatedDiamondsView'", TextView.class);
    target.mLevelView = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mLevelView'", TextView.class);
    // findRequiredView throws if the row layout has no view with this id, so a layout without the
    // remove button fails when the row is bound, not later on click.
    view = Utils.findRequiredView(source, R.id.remove_admin_button, "method 'onRemoveAdminClick'");
    removeAdminButton = view;
    // The debouncing listener ignores further clicks until its reset runs, so a quick double tap
    // sends a single remove request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveAdminClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminListAdapter.AdminVH target = this.target;
    // A second unbind throws instead of silently doing nothing, because the target reference is
    // cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarView = null;
    target.mTopFanCrown = null;
    target.mNameView = null;
    target.mDonatedDiamondsView = null;
    target.mLevelView = null;

    removeAdminButton.setOnClickListener(null);
    removeAdminButton = null;
  }
}
