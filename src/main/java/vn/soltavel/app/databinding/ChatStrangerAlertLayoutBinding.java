/*
 * Binds the stranger alert layout, a FrameLayout root with one message text. inflate creates the
 * view, and bind checks for the required child before building the holder.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ChatStrangerAlertLayoutBinding {
  @NonNull
  public final CustomFontTextView alertMessage;

  @NonNull
  public final FrameLayout strangerAlertLayout;

  @NonNull
  private final FrameLayout rootLayout;

  private ChatStrangerAlertLayoutBinding(@NonNull FrameLayout rootLayout,
      @NonNull CustomFontTextView alertMessage, @NonNull FrameLayout strangerAlertLayout) {
    this.rootLayout = rootLayout;
    this.alertMessage = alertMessage;
    this.strangerAlertLayout = strangerAlertLayout;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ChatStrangerAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatStrangerAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the view joins parent solely through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_stranger_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatStrangerAlertLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one child is required, so the exception below can name nothing but alert_message.
      id = R.id.alert_message;
      CustomFontTextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      // strangerAlertLayout and rootLayout end up as the same FrameLayout instance; the cast
      // throws ClassCastException if the layout root is another type.
      FrameLayout strangerAlertLayout = (FrameLayout) rootView;

      return new ChatStrangerAlertLayoutBinding((FrameLayout) rootView, alertMessage,
          strangerAlertLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
