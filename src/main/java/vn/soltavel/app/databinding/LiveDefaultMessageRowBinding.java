/*
 * Gives typed access to the views of the message-row layout. inflate builds the tree and passes
 * its root to bind, which finds the required child and fails fast if it is missing; the fields
 * then stay fixed for the binding's life.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.MultiLineWrappingTextView;

public final class LiveDefaultMessageRowBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MultiLineWrappingTextView tvMessage;

  @NonNull
  public final RelativeLayout viewMsgBg;

  private LiveDefaultMessageRowBinding(@NonNull RelativeLayout rootView,
      @NonNull MultiLineWrappingTextView tvMessage, @NonNull RelativeLayout viewMsgBg) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.viewMsgBg = viewMsgBg;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDefaultMessageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDefaultMessageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the root is added below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.live_default_message_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDefaultMessageRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      MultiLineWrappingTextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tv_message);
      if (tvMessage == null) {
        id = R.id.tv_message;
        break missingId;
      }

      // Not looked up: the background is the root itself, so viewMsgBg and getRoot() return the
      // same RelativeLayout.
      RelativeLayout viewMsgBg = (RelativeLayout) rootView;

      return new LiveDefaultMessageRowBinding((RelativeLayout) rootView, tvMessage, viewMsgBg);
    }
    // Any break above lands here; the id becomes its resource name, such as one ending in
    // id/tv_message, for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
