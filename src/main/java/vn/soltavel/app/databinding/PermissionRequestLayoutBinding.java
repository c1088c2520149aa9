/*
 * Binds permission_request_layout, which has a close icon, a message text view and a button-like
 * text view under a ConstraintLayout root. inflate builds the view and calls bind. bind finds the
 * three children and reuses the root itself as permissionRequestLayout. A missing child stops bind
 * with a NullPointerException naming its resource.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class PermissionRequestLayoutBinding {
  private final ConstraintLayout rootView;

  public final ImageView btnCloseRationaleLayout;

  /**
   * Holds the same object as rootView, because bind assigns the root to this field instead of
   * looking it up by id.
   */
  public final ConstraintLayout permissionRequestLayout;

  public final CustomFontTextView requestMessage;

  public final CustomFontTextView turnOnPermissionButton;

  private PermissionRequestLayoutBinding(ConstraintLayout rootView,
      ImageView btnCloseRationaleLayout, ConstraintLayout permissionRequestLayout,
      CustomFontTextView requestMessage, CustomFontTextView turnOnPermissionButton) {
    this.rootView = rootView;
    this.btnCloseRationaleLayout = btnCloseRationaleLayout;
    this.permissionRequestLayout = permissionRequestLayout;
    this.requestMessage = requestMessage;
    this.turnOnPermissionButton = turnOnPermissionButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PermissionRequestLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PermissionRequestLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; attaching happens only through the addView
    // below.
    View root = inflater.inflate(R.layout.permission_request_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PermissionRequestLayoutBinding bind(View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_close_rationale_layout;
      ImageView btnCloseRationaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseRationaleLayout == null) {
        break missingId;
      }

      // This step performs no lookup, so it cannot break. id still holds the close-button id, but
      // the next assignment replaces it before any later break can use it.
      ConstraintLayout permissionRequestLayout = (ConstraintLayout) rootView;

      id = R.id.request_message;
      CustomFontTextView requestMessage = ViewBindings.findChildViewById(rootView, id);
      if (requestMessage == null) {
        break missingId;
      }

      id = R.id.turn_on_permission_button;
      CustomFontTextView turnOnPermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (turnOnPermissionButton == null) {
        break missingId;
      }

      // Both casts of rootView throw ClassCastException if the root is not a ConstraintLayout.
      return new PermissionRequestLayoutBinding((ConstraintLayout) rootView,
          btnCloseRationaleLayout, permissionRequestLayout, requestMessage, turnOnPermissionButton);
    }
    // For example, if request_message is absent, id was set to it just before the break, so the
    // error names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
