/*
 * Binds CheckInDialog's root ConstraintLayout and its two custom layouts for ButterKnife. Each one
 * is looked up by id under the given source view, and binding fails with the field name if one is
 * missing. unbind nulls the three fields, and a second call throws.
 */
package vn.soltavel.app.ui.main.profile.checkin;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class CheckInDialog_ViewBinding implements Unbinder {
  private CheckInDialog target;

  public CheckInDialog_ViewBinding(CheckInDialog target, View source) {
    this.target = target;

    // The root must be a ConstraintLayout, because the dialog applies a ConstraintSet to it when
    // animating.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", ConstraintLayout.class);
    target.mCheckInRewardsLayout = Utils.findRequiredViewAsType(source, R.id.check_in_reward_layout, "field 'mCheckInRewardsLayout'", CheckInRewardsLayout.class);
    target.mCheckInResultLayout = Utils.findRequiredViewAsType(source, R.id.check_in_result_layout, "field 'mCheckInResultLayout'", CheckInResultLayout.class);
  }

  @Override
  public void unbind() {
    CheckInDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mCheckInRewardsLayout = null;
    target.mCheckInResultLayout = null;
  }
}
