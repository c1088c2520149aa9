/*
 * Binds the live_viewer_priority_layout layout: two CircleImageView avatars and two
 * SimpleDraweeView backgrounds, one pair for a top-fan slot and one for a VIP slot, each inside
 * its own FrameLayout. inflate builds the tree and passes its root to bind. bind looks up all six
 * views in the order avatars, backgrounds, containers, then constructs the instance. The root
 * FrameLayout is kept only behind getRoot and is not exposed as a public field.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;

public final class LiveViewerPriorityLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView imgAvatarTopFan;

  @NonNull
  public final CircleImageView imgAvatarVip;

  @NonNull
  public final SimpleDraweeView imgBgTopFan;

  @NonNull
  public final SimpleDraweeView imgBgVip;

  /**
   * Container for the top-fan avatar and background. It has its own id, separate from the root, so
   * bind finds it by lookup instead of casting the root.
   */
  @NonNull
  public final FrameLayout viewTopFan;

  @NonNull
  public final FrameLayout viewVip;

  private LiveViewerPriorityLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView imgAvatarTopFan, @NonNull CircleImageView imgAvatarVip,
      @NonNull SimpleDraweeView imgBgTopFan, @NonNull SimpleDraweeView imgBgVip,
      @NonNull FrameLayout viewTopFan, @NonNull FrameLayout viewVip) {
    this.rootView = rootView;
    this.imgAvatarTopFan = imgAvatarTopFan;
    this.imgAvatarVip = imgAvatarVip;
    this.imgBgTopFan = imgBgTopFan;
    this.imgBgVip = imgBgVip;
    this.viewTopFan = viewTopFan;
    this.viewVip = viewVip;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewerPriorityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewerPriorityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent, but the inflater is never asked to attach. The addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_viewer_priority_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewerPriorityLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Six ids are tried in order. If img_bg_vip and view_vip are both missing, the message names
    // img_bg_vip because it comes first.
    missingId: {
      id = R.id.img_avatar_top_fan;
      CircleImageView imgAvatarTopFan = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarTopFan == null) {
        break missingId;
      }

      id = R.id.img_avatar_vip;
      CircleImageView imgAvatarVip = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarVip == null) {
        break missingId;
      }

      id = R.id.img_bg_top_fan;
      SimpleDraweeView imgBgTopFan = ViewBindings.findChildViewById(rootView, id);
      if (imgBgTopFan == null) {
        break missingId;
      }

      id = R.id.img_bg_vip;
      SimpleDraweeView imgBgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgBgVip == null) {
        break missingId;
      }

      id = R.id.view_top_fan;
      FrameLayout viewTopFan = ViewBindings.findChildViewById(rootView, id);
      if (viewTopFan == null) {
        break missingId;
      }

      id = R.id.view_vip;
      FrameLayout viewVip = ViewBindings.findChildViewById(rootView, id);
      if (viewVip == null) {
        break missingId;
      }

      // The root is cast only now, after every lookup, so a root of the wrong type surfaces as
      // ClassCastException only once all six views were found.
      return new LiveViewerPriorityLayoutBinding((FrameLayout) rootView, imgAvatarTopFan,
          imgAvatarVip, imgBgTopFan, imgBgVip, viewTopFan, viewVip);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into the
    // readable name used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
