/*
 * Binds video_profile_info_layout, a LinearLayout root with four required children. bind looks up
 * the avatar, the follow button and the two text views in order, throwing with the first missing
 * id's name. It then exposes the root twice: privately as rootView and publicly as
 * viewParentBackground. Both inflate overloads build the tree and defer to bind.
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
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class VideoProfileInfoLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final CustomFontTextView tvDisplayName;

  @NonNull
  public final CustomFontTextView tvViewCount;

  /**
   * Same object as the root; findChildViewById skips rootView itself, so bind casts the root
   * instead of looking this up.
   */
  @NonNull
  public final LinearLayout viewParentBackground;

  private VideoProfileInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageView btnFollow,
      @NonNull CustomFontTextView tvDisplayName, @NonNull CustomFontTextView tvViewCount,
      @NonNull LinearLayout viewParentBackground) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnFollow = btnFollow;
    this.tvDisplayName = tvDisplayName;
    this.tvViewCount = tvViewCount;
    this.viewParentBackground = viewParentBackground;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoProfileInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoProfileInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; a true attachToParent requires it to be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.video_profile_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoProfileInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // The block is left only by a break, and success returns inside it.
    missingId: {
      // Order matters for the message: if btn_follow and tv_view_count were both missing,
      // btn_follow would be named.
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      ImageView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      CustomFontTextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      CustomFontTextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      // No null check is needed because this is rootView itself; a root that is not a LinearLayout
      // throws ClassCastException here, after all four children were found.
      LinearLayout viewParentBackground = (LinearLayout) rootView;

      return new VideoProfileInfoLayoutBinding((LinearLayout) rootView, avatar, btnFollow,
          tvDisplayName, tvViewCount, viewParentBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
