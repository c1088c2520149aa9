/*
 * Binds the two text views of live_message_policy_row, whose root is a LinearLayout. The inflate
 * overloads create the row unattached, add it to a parent only on request, then call bind on the
 * new root. bind returns the binding or throws, naming the first id not found.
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

public final class LiveMessagePolicyRowBinding {
  private final @NonNull LinearLayout rootView;

  @NonNull
  public final CustomFontTextView tvMessageChatPolicy;

  @NonNull
  public final CustomFontTextView tvMessageNote;

  private LiveMessagePolicyRowBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView tvMessageChatPolicy,
      @NonNull CustomFontTextView tvMessageNote) {
    this.rootView = rootView;
    this.tvMessageChatPolicy = tvMessageChatPolicy;
    this.tvMessageNote = tvMessageNote;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be this layout's LinearLayout. The cast comes only after both lookups succeed,
   * so a missing child is reported first, and a root of another class then fails with
   * ClassCastException.
   */
  @NonNull
  public static LiveMessagePolicyRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_message_chat_policy;
      CustomFontTextView tvMessageChatPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageChatPolicy == null) {
        break missingId;
      }

      id = R.id.tv_message_note;
      CustomFontTextView tvMessageNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNote == null) {
        break missingId;
      }

      return new LiveMessagePolicyRowBinding((LinearLayout) rootView, tvMessageChatPolicy,
          tvMessageNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LiveMessagePolicyRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMessagePolicyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the row. When attachToParent is true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.live_message_policy_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
