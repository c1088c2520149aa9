/*
 * Binds the live_popup_avatar_layout layout, whose FrameLayout root contains a CircleImageView
 * imgAvatar, an ImageView imgTopFan, a FrameLayout viewNormal and a LivePriorityAvatarLayout
 * viewVip. The binding sets no state on these views; callers change their visibility or content
 * directly. inflate creates the tree, optionally attaches it, and hands the root to bind, which
 * requires all four children.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.streaming.LivePriorityAvatarLayout;
import vn.soltavel.app.ui.widget.CircleImageView;

public final class LivePopupAvatarLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgTopFan;

  @NonNull
  public final FrameLayout viewNormal;

  /**
   * bind requires the view under view_vip to be this class; otherwise the assignment throws a
   * ClassCastException.
   */
  @NonNull
  public final LivePriorityAvatarLayout viewVip;

  private LivePopupAvatarLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull ImageView imgTopFan,
      @NonNull FrameLayout viewNormal, @NonNull LivePriorityAvatarLayout viewVip) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgTopFan = imgTopFan;
    this.viewNormal = viewNormal;
    this.viewVip = viewVip;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePopupAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePopupAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives this layout's own root; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.live_popup_avatar_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePopupAvatarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run img_avatar, img_top_fan, view_normal, view_vip. The first null ends the block
      // with id set to that ID.
      id = R.id.img_avatar;
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_top_fan;
      ImageView imgTopFan = ViewBindings.findChildViewById(rootView, id);
      if (imgTopFan == null) {
        break missingId;
      }

      id = R.id.view_normal;
      FrameLayout viewNormal = ViewBindings.findChildViewById(rootView, id);
      if (viewNormal == null) {
        break missingId;
      }

      id = R.id.view_vip;
      LivePriorityAvatarLayout viewVip = ViewBindings.findChildViewById(rootView, id);
      if (viewVip == null) {
        break missingId;
      }

      // Reached only when all four children exist. The cast throws a ClassCastException if the
      // root is not a FrameLayout.
      return new LivePopupAvatarLayoutBinding((FrameLayout) rootView, imgAvatar, imgTopFan,
          viewNormal, viewVip);
    }
    // Produces the full resource name for the message, for example <package>:id/view_vip when only
    // that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
