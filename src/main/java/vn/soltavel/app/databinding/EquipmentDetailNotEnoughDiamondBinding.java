/*
 * Wraps the equipment_detail_not_enough_diamond layout, whose root is a ConstraintLayout with four
 * CustomFontTextView children. inflate builds the tree and passes its root to bind. bind finds
 * each child by id and builds the binding only when all four are present; otherwise it throws with
 * the missing id's name.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class EquipmentDetailNotEnoughDiamondBinding {
  private final ConstraintLayout rootView;

  public final CustomFontTextView agreeButton;

  public final CustomFontTextView cancelButton;

  public final CustomFontTextView description;

  public final CustomFontTextView title;

  /**
   * Only bind calls this. All four child parameters share one type, so the order in bind's call is
   * the only thing tying each field to its view.
   */
  private EquipmentDetailNotEnoughDiamondBinding(ConstraintLayout rootView,
      CustomFontTextView agreeButton, CustomFontTextView cancelButton,
      CustomFontTextView description, CustomFontTextView title) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.cancelButton = cancelButton;
    this.description = description;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EquipmentDetailNotEnoughDiamondBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EquipmentDetailNotEnoughDiamondBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root. When attachToParent is true, a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.equipment_detail_not_enough_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose tree holds all four ids; the cast in the return
   * throws otherwise.
   */
  public static EquipmentDetailNotEnoughDiamondBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.agree_button;
      CustomFontTextView agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      CustomFontTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.description;
      CustomFontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new EquipmentDetailNotEnoughDiamondBinding((ConstraintLayout) rootView, agreeButton,
          cancelButton, description, title);
    }
    // Reached only through break, with id set to the first id not found. getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
