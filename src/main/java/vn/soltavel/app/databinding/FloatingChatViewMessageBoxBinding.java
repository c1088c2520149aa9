/*
 * Binds a LinearLayout root holding a TextView and an EditText, found by the btn_send_chat and
 * et_input_chat_message IDs. inflate produces the hierarchy and bind resolves both children once,
 * keeping them in final fields for callers to use.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class FloatingChatViewMessageBoxBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSendChat;

  @NonNull
  public final EditText etInputChatMessage;

  private FloatingChatViewMessageBoxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSendChat, @NonNull EditText etInputChatMessage) {
    this.rootView = rootView;
    this.btnSendChat = btnSendChat;
    this.etInputChatMessage = etInputChatMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingChatViewMessageBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingChatViewMessageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.floating_chat_view_message_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingChatViewMessageBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_send_chat is checked first, so if both children are absent the exception names
      // btn_send_chat, not the input.
      id = R.id.btn_send_chat;
      TextView btnSendChat = ViewBindings.findChildViewById(rootView, id);
      if (btnSendChat == null) {
        break missingId;
      }

      id = R.id.et_input_chat_message;
      EditText etInputChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (etInputChatMessage == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout for the cast to
      // pass.
      return new FloatingChatViewMessageBoxBinding((LinearLayout) rootView, btnSendChat,
          etInputChatMessage);
    }
    // id still holds whichever lookup returned null, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
