/*
 * Inflates the dialog_medal layout or wraps one already inflated, and holds typed references to
 * its card root and the frame with id dialogContent. Both inflate overloads end in bind, so every
 * instance comes from bind after the lookup has found the frame.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class DialogMedalBinding {
  private final CardView rootView;

  public final FrameLayout dialogContent;

  private DialogMedalBinding(CardView rootView, FrameLayout dialogContent) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static DialogMedalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogMedalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only supplies layout params.
    // Attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMedalBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dialogContent;
      FrameLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      return new DialogMedalBinding((CardView) rootView, dialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
