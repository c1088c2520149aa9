/*
 * Binds the live_system_message_row layout, which has a single child with an id, the message text.
 * inflate builds the view tree and passes its root to bind. bind finds tv_message and stores it
 * together with the root, which it keeps both as rootView and as parentView.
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

public final class LiveSystemMessageRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final CustomFontTextView tvMessage;

  private LiveSystemMessageRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentView, @NonNull CustomFontTextView tvMessage) {
    this.rootView = rootView;
    this.parentView = parentView;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSystemMessageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSystemMessageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens by hand below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_system_message_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSystemMessageRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root doubles as parentView, so both fields point to the same LinearLayout. This cast
      // runs before any lookup, so a root of another type throws ClassCastException even when
      // tv_message exists.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.tv_message;
      CustomFontTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new LiveSystemMessageRowBinding((LinearLayout) rootView, parentView, tvMessage);
    }
    // Only tv_message is looked up, so this path can only ever report that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
