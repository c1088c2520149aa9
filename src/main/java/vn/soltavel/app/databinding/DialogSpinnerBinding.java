/*
 * Holds the dialog_spinner layout's LinearLayout root and its single AppCompatSpinner. inflate
 * creates the view tree and calls bind. bind throws a NullPointerException naming dialogSpinner if
 * that child is not found below the root.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class DialogSpinnerBinding {
  private final LinearLayout rootView;

  public final AppCompatSpinner dialogSpinner;

  private DialogSpinnerBinding(LinearLayout rootView, AppCompatSpinner dialogSpinner) {
    this.rootView = rootView;
    this.dialogSpinner = dialogSpinner;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogSpinnerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSpinnerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing attach false keeps inflation returning the inflated root. Adding it to the parent is
    // done separately, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSpinnerBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dialogSpinner;
      AppCompatSpinner dialogSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dialogSpinner == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogSpinnerBinding((LinearLayout) rootView, dialogSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
