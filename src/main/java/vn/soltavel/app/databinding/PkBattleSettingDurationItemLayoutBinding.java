/*
 * Binds pk_battle_setting_duration_item_layout, whose whole layout is a single CustomFontTextView.
 * bind needs no child lookups. It exposes that one view both as the root and as durationItem.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class PkBattleSettingDurationItemLayoutBinding {
  private final CustomFontTextView rootView;

  public final CustomFontTextView durationItem;

  private PkBattleSettingDurationItemLayoutBinding(CustomFontTextView rootView,
      CustomFontTextView durationItem) {
    this.rootView = rootView;
    this.durationItem = durationItem;
  }

  public CustomFontTextView getRoot() {
    return rootView;
  }

  public static PkBattleSettingDurationItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PkBattleSettingDurationItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pk_battle_setting_duration_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PkBattleSettingDurationItemLayoutBinding bind(View rootView) {
    // With no child lookup to fail, this explicit check is what keeps a binding from wrapping a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CustomFontTextView.
    CustomFontTextView durationItem = (CustomFontTextView) rootView;
    // rootView and durationItem end up referring to the same view object.
    return new PkBattleSettingDurationItemLayoutBinding((CustomFontTextView) rootView,
         durationItem);
  }
}
