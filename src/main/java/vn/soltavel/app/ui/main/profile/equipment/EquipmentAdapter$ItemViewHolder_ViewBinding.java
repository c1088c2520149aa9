/*
 * Injects the five views of EquipmentAdapter.ItemViewHolder; ButterKnife.bind(this, itemView) runs
 * this when the holder is created. Two views stay plain Views, the image is a Fresco
 * SimpleDraweeView and two are TextViews. Unbind nulls all five and throws if it is called again.
 */
package vn.soltavel.app.ui.main.profile.equipment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

import vn.soltavel.app.R;

public final class EquipmentAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private EquipmentAdapter.ItemViewHolder target;

  public EquipmentAdapter$ItemViewHolder_ViewBinding(EquipmentAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // The border and the check mark are only given a background, an alpha or a visibility, so they
    // are not cast to a narrower type.
    target.mBackgroundBorder = Utils.findRequiredView(source, R.id.background_border, "field 'mBackgroundBorder'");
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'mImageView'", SimpleDraweeView.class);
    target.mExpiredDurationView = Utils.findRequiredViewAsType(source, R.id.expired_duration, "field 'mExpiredDurationView'", TextView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameView'", TextView.class);
    target.mCheckedUse = Utils.findRequiredView(source, R.id.checked_use, "field 'mCheckedUse'");
  }

  @Override
  public void unbind() {
    EquipmentAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as spent for the check above.
    this.target = null;

    target.mBackgroundBorder = null;
    target.mImageView = null;
    target.mExpiredDurationView = null;
    target.mNameView = null;
    target.mCheckedUse = null;
  }
}
