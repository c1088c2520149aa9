/*
 * Gives typed access to the views of pk_search_profile_item, rooted at a ConstraintLayout. inflate
 * creates the tree from that resource and attaches it only on request. bind resolves eight
 * required children by ID in a set order, throwing a NullPointerException with the resource name
 * of the first missing one. The root itself is taken by casting, not looked up.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class PkSearchProfileItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icProfileVerified;

  @NonNull
  public final CircleImageView imgProfileAvatar;

  @NonNull
  public final LinearLayout nameIdLayout;

  @NonNull
  public final LinearLayout pkInviteSent;

  @NonNull
  public final CustomFontTextView tvInvitePk;

  @NonNull
  public final CustomFontTextView tvProfileLevel;

  @NonNull
  public final CustomFontTextView tvProfileName;

  @NonNull
  public final CustomFontTextView tvUserId;

  private PkSearchProfileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icProfileVerified, @NonNull CircleImageView imgProfileAvatar,
      @NonNull LinearLayout nameIdLayout, @NonNull LinearLayout pkInviteSent,
      @NonNull CustomFontTextView tvInvitePk, @NonNull CustomFontTextView tvProfileLevel,
      @NonNull CustomFontTextView tvProfileName, @NonNull CustomFontTextView tvUserId) {
    this.rootView = rootView;
    this.icProfileVerified = icProfileVerified;
    this.imgProfileAvatar = imgProfileAvatar;
    this.nameIdLayout = nameIdLayout;
    this.pkInviteSent = pkInviteSent;
    this.tvInvitePk = tvInvitePk;
    this.tvProfileLevel = tvProfileLevel;
    this.tvProfileName = tvProfileName;
    this.tvUserId = tvUserId;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkSearchProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is built detached and without a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkSearchProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that container without adding
    // it. The root is added below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pk_search_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkSearchProfileItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups follow this order, so with several children missing the message names the
      // earliest: ic_profile_verified first and tv_user_id last.
      id = R.id.ic_profile_verified;
      ImageView icProfileVerified = ViewBindings.findChildViewById(rootView, id);
      if (icProfileVerified == null) {
        break missingId;
      }

      // R.id.img_profile_avatar and, further down, R.id.tv_profile_name are the same IDs that the
      // pk_disconnect_layout binding uses. Each lookup searches only below this rootView, so the
      // two layouts do not interfere.
      id = R.id.img_profile_avatar;
      CircleImageView imgProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileAvatar == null) {
        break missingId;
      }

      id = R.id.nameIdLayout;
      LinearLayout nameIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameIdLayout == null) {
        break missingId;
      }

      id = R.id.pk_invite_sent;
      LinearLayout pkInviteSent = ViewBindings.findChildViewById(rootView, id);
      if (pkInviteSent == null) {
        break missingId;
      }

      id = R.id.tvInvitePk;
      CustomFontTextView tvInvitePk = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitePk == null) {
        break missingId;
      }

      id = R.id.tv_profile_level;
      CustomFontTextView tvProfileLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileLevel == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      CustomFontTextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      CustomFontTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The root is cast only after all eight children were found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new PkSearchProfileItemBinding((ConstraintLayout) rootView, icProfileVerified,
          imgProfileAvatar, nameIdLayout, pkInviteSent, tvInvitePk, tvProfileLevel, tvProfileName,
          tvUserId);
    }
    // Example message: "Missing required view with ID: vn.soltavel.app:id/tv_user_id".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
