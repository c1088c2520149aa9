/*
 * Binds the views of the live_suggest_chat_message_row layout to typed fields. inflate builds the
 * view tree from the layout resource and hands its root to bind. bind looks up the send button and
 * the message text by id, then stores them with the root. The root is stored twice, as rootView
 * behind getRoot and as parentView, so both refer to one LinearLayoutCompat.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class LiveSuggestChatMessageRowBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final LinearLayoutCompat parentView;

  @NonNull
  public final CustomFontTextView tvMessage;

  private LiveSuggestChatMessageRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView btnSend, @NonNull LinearLayoutCompat parentView,
      @NonNull CustomFontTextView tvMessage) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.parentView = parentView;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSuggestChatMessageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSuggestChatMessageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added to parent by hand below;
    // parent is still passed so that its layout params are applied to the root. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.live_suggest_chat_message_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSuggestChatMessageRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // No lookup is needed here because the root is itself the parent view; the cast throws
      // ClassCastException if bind gets a root of another type.
      LinearLayoutCompat parentView = (LinearLayoutCompat) rootView;

      id = R.id.tv_message;
      CustomFontTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new LiveSuggestChatMessageRowBinding((LinearLayoutCompat) rootView, btnSend,
          parentView, tvMessage);
    }
    // Reached only through a break, with id holding the resource id of the missing view, which is
    // turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
