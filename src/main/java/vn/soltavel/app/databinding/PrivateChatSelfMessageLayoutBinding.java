/*
 * Gives typed access to the views of the private_chat_self_message_layout tree: the message text
 * and time, plus a send-failure label and a retry image. The inflate overloads build the tree and
 * hand its top view to bind. bind looks up the four children in declaration order and returns a
 * binding with the root cast to LinearLayout, or throws for the first absent id. All four children
 * are required, so a layout variant that lacks the failure or retry views cannot be bound. The
 * fields are set once, in the private constructor.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class PrivateChatSelfMessageLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A required view like the others, so it has to exist in the tree even though it only matters
   * when sending fails.
   */
  @NonNull
  public final CustomFontTextView alertSendFail;

  @NonNull
  public final ImageView btnRetry;

  @NonNull
  public final CustomFontTextView messageCreatedTime;

  @NonNull
  public final CustomFontTextView messageText;

  private PrivateChatSelfMessageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView alertSendFail, @NonNull ImageView btnRetry,
      @NonNull CustomFontTextView messageCreatedTime, @NonNull CustomFontTextView messageText) {
    this.rootView = rootView;
    this.alertSendFail = alertSendFail;
    this.btnRetry = btnRetry;
    this.messageCreatedTime = messageCreatedTime;
    this.messageText = messageText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateChatSelfMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateChatSelfMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so root is its own top view; it is added to
    // parent only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.private_chat_self_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateChatSelfMessageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the next id before searching, so the first null result breaks out with that
    // id still set, and the later lookups are skipped.
    missingId: {
      id = R.id.alert_send_fail;
      CustomFontTextView alertSendFail = ViewBindings.findChildViewById(rootView, id);
      if (alertSendFail == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      ImageView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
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

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new PrivateChatSelfMessageLayoutBinding((LinearLayout) rootView, alertSendFail,
          btnRetry, messageCreatedTime, messageText);
    }
    // For example, a tree missing both btn_retry and message_text reports only btn_retry, because
    // that lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
