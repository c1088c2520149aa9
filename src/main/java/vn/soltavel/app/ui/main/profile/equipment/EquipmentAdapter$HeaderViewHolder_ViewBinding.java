/*
 * Injects the two TextViews of EquipmentAdapter.HeaderViewHolder from the holder's item view and
 * clears them on unbind. This is what ButterKnife.bind(this, itemView) runs in the holder's
 * constructor. A second unbind throws.
 */
package vn.soltavel.app.ui.main.profile.equipment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.soltavel.app.R;

public final class EquipmentAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private EquipmentAdapter.HeaderViewHolder target;

  public EquipmentAdapter$HeaderViewHolder_ViewBinding(EquipmentAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.mRequiredLevelView = Utils.findRequiredViewAsType(source, R.id.required_level, "field 'mRequiredLevelView'", TextView.class);
    target.mUnlockedDesc = Utils.findRequiredViewAsType(source, R.id.unlocked_desc, "field 'mUnlockedDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    EquipmentAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any later unbind call fail the check above.
    this.target = null;

    target.mRequiredLevelView = null;
    target.mUnlockedDesc = null;
  }
}
