/*
 * Binds the live_policy_message_row layout, a LinearLayout holding two CustomFontTextView
 * children, tvMessageChatPolicy and tvMessageNote. inflate creates the row and passes its root to
 * bind. bind requires both children and throws naming the first one it cannot find.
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

public final class LivePolicyMessageRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView tvMessageChatPolicy;

  @NonNull
  public final CustomFontTextView tvMessageNote;

  private LivePolicyMessageRowBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView tvMessageChatPolicy, @NonNull CustomFontTextView tvMessageNote) {
    this.rootView = rootView;
    this.tvMessageChatPolicy = tvMessageChatPolicy;
    this.tvMessageNote = tvMessageNote;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePolicyMessageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePolicyMessageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind gets the row's root and not the parent. With
    // attachToParent true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.live_policy_message_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePolicyMessageRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip construction; id then holds the ID of the first
    // view not found.
    missingId: {
      id = R.id.tv_message_chat_policy;
      // Searched among rootView's descendants. A view of another class under this ID throws a
      // ClassCastException at this assignment.
      CustomFontTextView tvMessageChatPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageChatPolicy == null) {
        break missingId;
      }

      id = R.id.tv_message_note;
      CustomFontTextView tvMessageNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNote == null) {
        break missingId;
      }

      return new LivePolicyMessageRowBinding((LinearLayout) rootView, tvMessageChatPolicy,
          tvMessageNote);
    }
    // For example, a row lacking tv_message_note produces a message ending in
    // <package>:id/tv_message_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
