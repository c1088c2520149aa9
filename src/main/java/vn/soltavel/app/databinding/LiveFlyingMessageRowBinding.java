/*
 * Binds a flying-message row that shows a sender avatar, display name and message inside a content
 * container on a FrameLayout root. inflate and bind work as in the free row variant, with five
 * required children looked up in a fixed order; the first absent one is named in the thrown
 * exception, and a binding is only created when all five exist.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class LiveFlyingMessageRowBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A Space from androidx.legacy.widget, which draws nothing and only occupies layout room.
   */
  @NonNull
  public final Space avatarMarginEnd;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final CustomFontTextView tvDisplayName;

  @NonNull
  public final CustomFontTextView tvMessage;

  @NonNull
  public final LinearLayout viewContent;

  private LiveFlyingMessageRowBinding(@NonNull FrameLayout rootView,
      @NonNull Space avatarMarginEnd, @NonNull CircleImageView imgAvatar,
      @NonNull CustomFontTextView tvDisplayName, @NonNull CustomFontTextView tvMessage,
      @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.avatarMarginEnd = avatarMarginEnd;
    this.imgAvatar = imgAvatar;
    this.tvDisplayName = tvDisplayName;
    this.tvMessage = tvMessage;
    this.viewContent = viewContent;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFlyingMessageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFlyingMessageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent is used for layout params and addView below
    // attaches only on request.
    View root = inflater.inflate(R.layout.live_flying_message_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFlyingMessageRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The generic lookup casts on assignment, so a view of the wrong type under
      // avatar_margin_end throws ClassCastException instead of taking the missing-view path.
      Space avatarMarginEnd = ViewBindings.findChildViewById(rootView, R.id.avatar_margin_end);
      if (avatarMarginEnd == null) {
        id = R.id.avatar_margin_end;
        break missingId;
      }

      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, R.id.img_avatar);
      if (imgAvatar == null) {
        id = R.id.img_avatar;
        break missingId;
      }

      CustomFontTextView tvDisplayName = ViewBindings.findChildViewById(rootView, R.id.tv_display_name);
      if (tvDisplayName == null) {
        id = R.id.tv_display_name;
        break missingId;
      }

      CustomFontTextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tv_message);
      if (tvMessage == null) {
        id = R.id.tv_message;
        break missingId;
      }

      // By this point four views are found; a missing view_content still aborts the whole binding,
      // leaving no partial object.
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, R.id.view_content);
      if (viewContent == null) {
        id = R.id.view_content;
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout.
      return new LiveFlyingMessageRowBinding((FrameLayout) rootView, avatarMarginEnd, imgAvatar,
          tvDisplayName, tvMessage, viewContent);
    }
    // Each break records one id; its resource name makes the message identify the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
