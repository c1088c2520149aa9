/*
 * Gives typed access to the profile_detail_top_fan_layout, a ConstraintLayout holding a see-more
 * icon, three CircleImageView avatars and three Fresco SimpleDraweeView images. Callers either
 * inflate it, optionally attaching it to a parent, or bind an existing view; both paths end in
 * bind, which resolves all seven ids and hands them with the root to the private constructor. A
 * returned binding never has a null field; otherwise bind throws.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;

public final class ProfileDetailTopFanLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icSeeMore;

  @NonNull
  public final CircleImageView imgAvatarTop1;

  @NonNull
  public final CircleImageView imgAvatarTop2;

  @NonNull
  public final CircleImageView imgAvatarTop3;

  @NonNull
  public final SimpleDraweeView imgTopFan1;

  @NonNull
  public final SimpleDraweeView imgTopFan2;

  @NonNull
  public final SimpleDraweeView imgTopFan3;

  private ProfileDetailTopFanLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icSeeMore, @NonNull CircleImageView imgAvatarTop1,
      @NonNull CircleImageView imgAvatarTop2, @NonNull CircleImageView imgAvatarTop3,
      @NonNull SimpleDraweeView imgTopFan1, @NonNull SimpleDraweeView imgTopFan2,
      @NonNull SimpleDraweeView imgTopFan3) {
    this.rootView = rootView;
    this.icSeeMore = icSeeMore;
    this.imgAvatarTop1 = imgAvatarTop1;
    this.imgAvatarTop2 = imgAvatarTop2;
    this.imgAvatarTop3 = imgAvatarTop3;
    this.imgTopFan1 = imgTopFan1;
    this.imgTopFan2 = imgTopFan2;
    this.imgTopFan3 = imgTopFan3;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailTopFanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDetailTopFanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached in every case; attachment, if requested, is done by addView below so that
    // the returned root is always the layout's own ConstraintLayout.
    View root = inflater.inflate(R.layout.profile_detail_top_fan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailTopFanLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, ic_see_more through img_top_fan_3; for example, if
    // img_avatar_top2 is absent, the break leaves id at that value and img_avatar_top3 and the
    // three fan images are never searched.
    missingId: {
      id = R.id.ic_see_more;
      ImageView icSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (icSeeMore == null) {
        break missingId;
      }

      id = R.id.img_avatar_top1;
      CircleImageView imgAvatarTop1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarTop1 == null) {
        break missingId;
      }

      id = R.id.img_avatar_top2;
      CircleImageView imgAvatarTop2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarTop2 == null) {
        break missingId;
      }

      id = R.id.img_avatar_top3;
      CircleImageView imgAvatarTop3 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarTop3 == null) {
        break missingId;
      }

      id = R.id.img_top_fan_1;
      SimpleDraweeView imgTopFan1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTopFan1 == null) {
        break missingId;
      }

      id = R.id.img_top_fan_2;
      SimpleDraweeView imgTopFan2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTopFan2 == null) {
        break missingId;
      }

      id = R.id.img_top_fan_3;
      SimpleDraweeView imgTopFan3 = ViewBindings.findChildViewById(rootView, id);
      if (imgTopFan3 == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a different root type fails here with
      // ClassCastException even when all seven children were found.
      return new ProfileDetailTopFanLayoutBinding((ConstraintLayout) rootView, icSeeMore,
          imgAvatarTop1, imgAvatarTop2, imgAvatarTop3, imgTopFan1, imgTopFan2, imgTopFan3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
