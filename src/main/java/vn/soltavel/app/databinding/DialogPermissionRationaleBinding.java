/*
 * Wraps the dialog_permission_rationale layout: a LinearLayout root holding a title, a
 * RecyclerView for rationale messages, and allow and deny text views. The two inflate overloads
 * funnel into bind. bind resolves all four ids before building the holder, so the public fields
 * are never null on a returned object.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class DialogPermissionRationaleBinding {
  private final LinearLayout rootView;

  public final CustomFontTextView allowButton;

  public final CustomFontTextView denyButton;

  public final RecyclerView rationaleMessageList;

  public final CustomFontTextView title;

  private DialogPermissionRationaleBinding(LinearLayout rootView, CustomFontTextView allowButton,
      CustomFontTextView denyButton, RecyclerView rationaleMessageList,
      CustomFontTextView title) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.denyButton = denyButton;
    this.rationaleMessageList = rationaleMessageList;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogPermissionRationaleBinding inflate(LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the result still goes through bind.
    return inflate(inflater, null, false);
  }

  public static DialogPermissionRationaleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater, so the
    // root passed to bind is the inflated layout itself.
    View root = inflater.inflate(R.layout.dialog_permission_rationale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPermissionRationaleBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The ids are checked in the order allow, deny, list, title. If the layout lacks both
      // buttons, the message names allow_button.
      id = R.id.allow_button;
      CustomFontTextView allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.deny_button;
      CustomFontTextView denyButton = ViewBindings.findChildViewById(rootView, id);
      if (denyButton == null) {
        break missingId;
      }

      id = R.id.rationale_message_list;
      RecyclerView rationaleMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rationaleMessageList == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogPermissionRationaleBinding((LinearLayout) rootView, allowButton, denyButton,
          rationaleMessageList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
