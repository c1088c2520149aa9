/*
 * Binds the in-app notification card: a CardView with a round icon and two text views for title
 * and content. inflate creates the card and passes it to bind, which resolves content, icon and
 * title in that order and builds the holder only when all three exist. The first absent id aborts
 * binding with a NullPointerException naming it. A caller therefore either gets every field set or
 * no binding.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class InAppNotificationBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomFontTextView inAppNotificationContent;

  @NonNull
  public final CircleImageView inAppNotificationIcon;

  @NonNull
  public final CustomFontTextView inAppNotificationTitle;

  private InAppNotificationBinding(@NonNull CardView rootView,
      @NonNull CustomFontTextView inAppNotificationContent,
      @NonNull CircleImageView inAppNotificationIcon,
      @NonNull CustomFontTextView inAppNotificationTitle) {
    this.rootView = rootView;
    this.inAppNotificationContent = inAppNotificationContent;
    this.inAppNotificationIcon = inAppNotificationIcon;
    this.inAppNotificationTitle = inAppNotificationTitle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params for the card without attaching it. The addView below attaches
    // it only when attachToParent is true, and needs parent non-null.
    View root = inflater.inflate(R.layout.in_app_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppNotificationBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // Content is looked up first, so a layout missing both content and title reports content.
      id = R.id.in_app_notification_content;
      CustomFontTextView inAppNotificationContent =
          ViewBindings.findChildViewById(rootView, id);
      if (inAppNotificationContent == null) {
        break missingId;
      }

      id = R.id.in_app_notification_icon;
      CircleImageView inAppNotificationIcon =
          ViewBindings.findChildViewById(rootView, id);
      if (inAppNotificationIcon == null) {
        break missingId;
      }

      id = R.id.in_app_notification_title;
      CustomFontTextView inAppNotificationTitle =
          ViewBindings.findChildViewById(rootView, id);
      if (inAppNotificationTitle == null) {
        break missingId;
      }

      // The root is cast to CardView after all lookups pass; another root type throws
      // ClassCastException at this point.
      return new InAppNotificationBinding((CardView) rootView, inAppNotificationContent,
          inAppNotificationIcon, inAppNotificationTitle);
    }
    // getResourceName yields the package:type/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
