/*
 * Binds the views of one top-fan row into the holder's fields and clears them again. The
 * constructor looks up each view by id inside the row and assigns it to the matching field. unbind
 * nulls every one of those fields so the holder no longer points at the row's views. unbind can
 * run once per binding; a second call throws because the target is already gone.
 */
package vn.soltavel.app.ui.main.profile.topfans;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;

public class TopFansItemAdapter$TopFanVH_ViewBinding implements Unbinder {
  private TopFansItemAdapter.TopFanVH target;

  public TopFansItemAdapter$TopFanVH_ViewBinding(TopFansItemAdapter.TopFanVH target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is absent from the row
    // or the view has another type, so the row layout must contain every id listed here.
    target.mNumberView = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumberView'", TextView.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatarView'", CircleImageView.class);
    target.mTopThreeCrown = Utils.findRequiredViewAsType(source, R.id.top_three_crown, "field 'mTopThreeCrown'", SimpleDraweeView.class);
    target.mDisplayNameView = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'mDisplayNameView'", TextView.class);
    target.mDonatedStars = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mDonatedStars'", TextView.class);
    target.mLevelView = Utils.findRequiredViewAsType(source, R.id.level, "field 'mLevelView'", TextView.class);
    // The divider is kept as a plain View, so no type is checked for it.
    target.mDividerView = Utils.findRequiredView(source, R.id.top_fan_divider_2, "field 'mDividerView'");
  }

  @Override
  public void unbind() {
    TopFansItemAdapter.TopFanVH target = this.target;
    // This guards against a second unbind; the target reference is dropped before its fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberView = null;
    target.mAvatarView = null;
    target.mTopThreeCrown = null;
    target.mDisplayNameView = null;
    target.mDonatedStars = null;
    target.mLevelView = null;
    target.mDividerView = null;
  }
}
