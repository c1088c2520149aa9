/*
 * Gives typed access to the five children of the equipment_detail_confirm_dialog layout: four
 * CustomFontTextViews and a ProgressLayout. Either inflate builds the tree and passes its root to
 * bind, or a caller passes an existing tree to bind directly. bind returns a binding only after
 * every child is found.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.ProgressLayout;

public final class EquipmentDetailConfirmDialogBinding {
  private final ConstraintLayout rootView;

  public final CustomFontTextView agreeButton;

  public final CustomFontTextView cancelButton;

  public final CustomFontTextView description;

  public final ProgressLayout progressLayout;

  public final CustomFontTextView title;

  /**
   * Called only from bind. agreeButton, cancelButton, description and title are all
   * CustomFontTextView, so their order here and in the call must match or fields end up on the
   * wrong views.
   */
  private EquipmentDetailConfirmDialogBinding(ConstraintLayout rootView,
      CustomFontTextView agreeButton, CustomFontTextView cancelButton,
      CustomFontTextView description, ProgressLayout progressLayout,
      CustomFontTextView title) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.cancelButton = cancelButton;
    this.description = description;
    this.progressLayout = progressLayout;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EquipmentDetailConfirmDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EquipmentDetailConfirmDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here. Attaching happens
    // below, so the inflated root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.equipment_detail_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order agree_button, cancel_button, description, progress_layout, title, and
   * stops at the first one absent. The root must be a ConstraintLayout for the cast in the return.
   */
  public static EquipmentDetailConfirmDialogBinding bind(View rootView) {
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

      id = R.id.progress_layout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new EquipmentDetailConfirmDialogBinding((ConstraintLayout) rootView, agreeButton,
          cancelButton, description, progressLayout, title);
    }
    // id still holds the id of the failed lookup. If only title is missing, the first four checks
    // pass and the message names the title entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
