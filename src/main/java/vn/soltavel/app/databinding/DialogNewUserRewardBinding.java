/*
 * Builds a holder for the dialog_new_user_reward layout: a constraint root with a close image, an
 * icon and four custom-font text views. The inflate overloads produce a view and hand it to bind.
 * bind checks each required id before calling the private constructor, so all six public fields
 * are non-null on any returned instance.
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

public final class DialogNewUserRewardBinding {
  private final ConstraintLayout rootView;

  public final ImageView btnCloseDialog;

  public final CustomFontTextView getButton;

  public final ImageView icon;

  public final CustomFontTextView message;

  public final CustomFontTextView quantity;

  public final CustomFontTextView title;

  private DialogNewUserRewardBinding(ConstraintLayout rootView, ImageView btnCloseDialog,
      CustomFontTextView getButton, ImageView icon, CustomFontTextView message,
      CustomFontTextView quantity, CustomFontTextView title) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.getButton = getButton;
    this.icon = icon;
    this.message = message;
    this.quantity = quantity;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogNewUserRewardBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML are not turned into layout params
    // during inflation.
    return inflate(inflater, null, false);
  }

  public static DialogNewUserRewardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and then calling addView means the root passed to bind is always
    // the inflated view, not the parent. If attachToParent is true with a null parent, the call
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_new_user_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogNewUserRewardBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, the exception names the
      // first of them; the close button is reported before any of the others.
      id = R.id.btn_close_dialog;
      ImageView btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.get_button;
      CustomFontTextView getButton = ViewBindings.findChildViewById(rootView, id);
      if (getButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      CustomFontTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.quantity;
      CustomFontTextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child was found.
      return new DialogNewUserRewardBinding((ConstraintLayout) rootView, btnCloseDialog, getButton,
          icon, message, quantity, title);
    }
    // getResourceName gives the full package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
