/*
 * Wraps the live_gift_message_row layout and exposes its one child, tv_message, as a typed field.
 * Both inflate overloads end in bind. bind either builds the binding or throws an exception naming
 * the missing id, so an instance only exists when the child was found.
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

public final class LiveGiftMessageRowBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView tvMessage;

  private LiveGiftMessageRowBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveGiftMessageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGiftMessageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while
    // parent still supplies the layout params; attaching is then done by hand, and bind gets the
    // row itself.
    View root = inflater.inflate(R.layout.live_gift_message_row, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveGiftMessageRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_message;
      CustomFontTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new LiveGiftMessageRowBinding((LinearLayout) rootView, tvMessage);
    }
    // getResourceName turns the int id into a readable name, e.g. "<package>:id/tv_message", for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
