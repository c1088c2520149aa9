/*
 * Binds the two views of live_priority_avatar_layout, an avatar image and its background. Unlike
 * the other inflate methods here, inflate adds the layout's views straight into the given parent
 * and binds against parent, so parent itself becomes the root.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;

public final class LivePriorityAvatarLayoutBinding {
  @NonNull
  public final CircleImageView vipAvatar;

  @NonNull
  public final SimpleDraweeView vipAvatarBackground;

  private LivePriorityAvatarLayoutBinding(@NonNull View rootView,
      @NonNull CircleImageView vipAvatar, @NonNull SimpleDraweeView vipAvatarBackground) {
    this.root = rootView;
    this.vipAvatar = vipAvatar;
    this.vipAvatarBackground = vipAvatarBackground;
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  private final View root;

  /**
   * The two-argument inflate with a non-null root attaches the inflated content to parent and
   * returns parent, which is why parent, not the inflate result, is handed to bind. requireNonNull
   * fails fast with the message parent before anything is inflated.
   */
  @NonNull
  public static LivePriorityAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.live_priority_avatar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LivePriorityAvatarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vip_avatar;
      CircleImageView vipAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vipAvatar == null) {
        break missingId;
      }

      id = R.id.vip_avatar_background;
      SimpleDraweeView vipAvatarBackground = ViewBindings.findChildViewById(rootView, id);
      if (vipAvatarBackground == null) {
        break missingId;
      }

      // Both views are required, so a returned binding always has non-null vipAvatar and
      // vipAvatarBackground.
      return new LivePriorityAvatarLayoutBinding(rootView, vipAvatar, vipAvatarBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
