/*
 * Resolves the avatar image and the follow-info widget from the profile_info_layout once, after
 * inflating its views directly into a supplied parent. bind throws if either is missing, so a
 * returned instance always holds both.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.FollowInfoLayout;

public final class ProfileInfoLayoutBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final FollowInfoLayout viewFollowInfo;

  private ProfileInfoLayoutBinding(@NonNull View rootView, @NonNull ImageView imgAvatar,
      @NonNull FollowInfoLayout viewFollowInfo) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.viewFollowInfo = viewFollowInfo;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches to parent because the root argument is non-null; the views land as parent's
    // children and bind then searches parent.
    inflater.inflate(R.layout.profile_info_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfileInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.view_follow_info;
      FollowInfoLayout viewFollowInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewFollowInfo == null) {
        break missingId;
      }

      return new ProfileInfoLayoutBinding(rootView, imgAvatar, viewFollowInfo);
    }
    // Reached only by a break above; id then names whichever of img_avatar or view_follow_info
    // came back null, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
