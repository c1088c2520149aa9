/*
 * Maps the viewer_list_row_vip row layout onto fields. The root is a LinearLayoutCompat, and its
 * children are a VIP level ImageView, three CustomFontTextView fields, a divider, a
 * CircleImageView avatar and a Fresco SimpleDraweeView background. inflate creates the tree and
 * hands it to bind. bind looks up the seven children in a fixed order and returns the holder only
 * if all are present; otherwise it throws NullPointerException naming the first missing id.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ViewerListRowVipBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imgVipLevel;

  @NonNull
  public final CustomFontTextView tvBio;

  @NonNull
  public final CustomFontTextView tvDisplayName;

  @NonNull
  public final CustomFontTextView tvLevel;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final CircleImageView viewerAvatar;

  @NonNull
  public final SimpleDraweeView viewerBg;

  private ViewerListRowVipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imgVipLevel, @NonNull CustomFontTextView tvBio,
      @NonNull CustomFontTextView tvDisplayName, @NonNull CustomFontTextView tvLevel,
      @NonNull View viewDivider, @NonNull CircleImageView viewerAvatar,
      @NonNull SimpleDraweeView viewerBg) {
    this.rootView = rootView;
    this.imgVipLevel = imgVipLevel;
    this.tvBio = tvBio;
    this.tvDisplayName = tvDisplayName;
    this.tvLevel = tvLevel;
    this.viewDivider = viewDivider;
    this.viewerAvatar = viewerAvatar;
    this.viewerBg = viewerBg;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewerListRowVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewerListRowVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view. The addView call below attaches
    // it instead, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.viewer_list_row_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewerListRowVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break from this block leaves id holding the id whose lookup returned null, and the
    // exception reports that id.
    missingId: {
      // Lookup order is img_vip_level, tv_bio, tv_display_name, tv_level, view_divider,
      // viewer_avatar, viewer_bg. If tv_level and viewer_bg are both absent, for example, only
      // tv_level is reported.
      id = R.id.img_vip_level;
      ImageView imgVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgVipLevel == null) {
        break missingId;
      }

      id = R.id.tv_bio;
      CustomFontTextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      CustomFontTextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_level;
      CustomFontTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewer_avatar;
      CircleImageView viewerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewerAvatar == null) {
        break missingId;
      }

      id = R.id.viewer_bg;
      SimpleDraweeView viewerBg = ViewBindings.findChildViewById(rootView, id);
      if (viewerBg == null) {
        break missingId;
      }

      // Reached only with all seven views found. A root that is not a LinearLayoutCompat fails
      // this cast with ClassCastException.
      return new ViewerListRowVipBinding((LinearLayoutCompat) rootView, imgVipLevel, tvBio,
          tvDisplayName, tvLevel, viewDivider, viewerAvatar, viewerBg);
    }
    // getResourceName turns the failing id into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
