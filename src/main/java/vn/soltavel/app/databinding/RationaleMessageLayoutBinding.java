/*
 * Binds a small LinearLayout-rooted layout holding a title and a message, both CustomFontTextView.
 * inflate can leave the new root detached or add it to a parent, then binds that root. bind finds
 * both texts below the root and throws if either is missing, naming the first absent id.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class RationaleMessageLayoutBinding {
  /**
   * The view given to bind, cast to LinearLayout only after both texts are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView message;

  @NonNull
  public final CustomFontTextView title;

  private RationaleMessageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView message, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.message = message;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RationaleMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RationaleMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater still uses it for layout parameters, but attachment is
    // left to the check below.
    View root = inflater.inflate(R.layout.rationale_message_layout, parent, false);
    // Attaches only on request. A caller passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RationaleMessageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // message is checked before title, so a layout missing both reports message.
      id = R.id.message;
      CustomFontTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast comes last, so a missing child is reported before a root that is not a
      // LinearLayout fails with ClassCastException.
      return new RationaleMessageLayoutBinding((LinearLayout) rootView, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
