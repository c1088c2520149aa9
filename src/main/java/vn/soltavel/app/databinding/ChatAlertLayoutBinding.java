/*
 * Wraps the chat alert layout, a LinearLayout root holding a message text and three action texts,
 * so callers get typed references instead of repeated view lookups. Callers either inflate the
 * layout through one of the inflate overloads, which pass the new view to bind, or pass an
 * existing view to bind directly. bind looks up every required child and fails fast if one is
 * absent.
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

public final class ChatAlertLayoutBinding {
  /**
   * Same instance as rootLayout, since bind casts the root view for both.
   */
  @NonNull
  public final LinearLayout alertLayout;

  @NonNull
  public final CustomFontTextView alertMessage;

  @NonNull
  public final CustomFontTextView btnRequestFriend;

  @NonNull
  public final CustomFontTextView btnResponseFriendRequest;

  @NonNull
  public final CustomFontTextView btnUnblock;

  @NonNull
  private final LinearLayout rootLayout;

  private ChatAlertLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout alertLayout, @NonNull CustomFontTextView alertMessage,
      @NonNull CustomFontTextView btnRequestFriend,
      @NonNull CustomFontTextView btnResponseFriendRequest, @NonNull CustomFontTextView btnUnblock) {
    this.rootLayout = rootLayout;
    this.alertLayout = alertLayout;
    this.alertMessage = alertMessage;
    this.btnRequestFriend = btnRequestFriend;
    this.btnResponseFriendRequest = btnResponseFriendRequest;
    this.btnUnblock = btnUnblock;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ChatAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chat_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAlertLayoutBinding bind(@NonNull View rootView) {
    // The root itself is cast, so a root that is not a LinearLayout throws ClassCastException
    // before any child lookup.
    LinearLayout alertLayout = (LinearLayout) rootView;

    // id holds the lookup in progress, so the error names the first absent view; e.g. if
    // alert_message exists but btn_request_friend does not, id is R.id.btn_request_friend at the
    // break.
    int id;
    missingId: {
      id = R.id.alert_message;
      CustomFontTextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.btn_request_friend;
      CustomFontTextView btnRequestFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestFriend == null) {
        break missingId;
      }

      id = R.id.btn_response_friend_request;
      CustomFontTextView btnResponseFriendRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnResponseFriendRequest == null) {
        break missingId;
      }

      id = R.id.btn_unblock;
      CustomFontTextView btnUnblock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnblock == null) {
        break missingId;
      }

      return new ChatAlertLayoutBinding((LinearLayout) rootView, alertLayout, alertMessage,
          btnRequestFriend, btnResponseFriendRequest, btnUnblock);
    }
    // Reached only through a break; the resource name makes the missing view readable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
