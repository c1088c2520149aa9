/*
 * Binds the equipment_header_layout, whose root is a ConstraintLayout with two CustomFontTextView
 * children found by id. inflate builds the tree and passes its root to bind, which returns a
 * binding only when both children exist.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class EquipmentHeaderLayoutBinding {
  private final ConstraintLayout rootView;

  public final CustomFontTextView requiredLevel;

  public final CustomFontTextView unlockedDesc;

  /**
   * Both parameters are CustomFontTextView, so swapping them in the call from bind would compile
   * but put each view in the other's field.
   */
  private EquipmentHeaderLayoutBinding(ConstraintLayout rootView,
      CustomFontTextView requiredLevel, CustomFontTextView unlockedDesc) {
    this.rootView = rootView;
    this.requiredLevel = requiredLevel;
    this.unlockedDesc = unlockedDesc;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EquipmentHeaderLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EquipmentHeaderLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.equipment_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * required_level is checked before unlocked_desc, so if both are absent only required_level is
   * reported.
   */
  public static EquipmentHeaderLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.required_level;
      CustomFontTextView requiredLevel = ViewBindings.findChildViewById(rootView, id);
      if (requiredLevel == null) {
        break missingId;
      }

      id = R.id.unlocked_desc;
      CustomFontTextView unlockedDesc = ViewBindings.findChildViewById(rootView, id);
      if (unlockedDesc == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root class throws
      // ClassCastException even when both children were found.
      return new EquipmentHeaderLayoutBinding((ConstraintLayout) rootView, requiredLevel,
          unlockedDesc);
    }
    // id names whichever lookup failed, and its resource name is appended to the message of the
    // thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
