/*
 * Gives typed access to the avatar, timestamp and text views of the
 * private_chat_contact_message_layout tree. The inflate overloads create the tree and pass its top
 * view to bind. bind finds the three children by id in order and either builds the binding or
 * throws, naming the first id that was absent. The root must be a RelativeLayout, because bind
 * casts to that type. Once built, a binding's fields never change.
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
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class PrivateChatContactMessageLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CustomFontTextView messageCreatedTime;

  @NonNull
  public final CustomFontTextView messageText;

  private PrivateChatContactMessageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatar, @NonNull CustomFontTextView messageCreatedTime,
      @NonNull CustomFontTextView messageText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageCreatedTime = messageCreatedTime;
    this.messageText = messageText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateChatContactMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateChatContactMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout's own top view; attaching happens
    // afterwards, and only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.private_chat_contact_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateChatContactMessageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so when a lookup returns null and breaks out, id
    // identifies the view that was not found.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.message_created_time;
      CustomFontTextView messageCreatedTime = ViewBindings.findChildViewById(rootView, id);
      if (messageCreatedTime == null) {
        break missingId;
      }

      id = R.id.message_text;
      CustomFontTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all three children are found, and throws
      // ClassCastException for any other root type.
      return new PrivateChatContactMessageLayoutBinding((RelativeLayout) rootView, avatar,
          messageCreatedTime, messageText);
    }
    // Turns the failing id into its resource name for the message; for example, a tree without
    // message_text but with the other two views reports message_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
