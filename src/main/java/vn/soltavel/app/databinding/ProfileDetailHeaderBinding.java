/*
 * Holds typed references to the five required views of the profile_detail_header layout. inflate
 * places that layout's views inside the caller's parent and binds against the parent, so getRoot
 * returns the parent rather than a new view. bind can also be called directly on any view whose
 * descendants carry those ids.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class ProfileDetailHeaderBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView editProfile;

  @NonNull
  public final ImageView imgUserAvatar;

  @NonNull
  public final FrameLayout menuButtonLayout;

  @NonNull
  public final ImageView setting;

  private ProfileDetailHeaderBinding(@NonNull View rootView, @NonNull ImageView back,
      @NonNull ImageView editProfile, @NonNull ImageView imgUserAvatar,
      @NonNull FrameLayout menuButtonLayout, @NonNull ImageView setting) {
    this.rootView = rootView;
    this.back = back;
    this.editProfile = editProfile;
    this.imgUserAvatar = imgUserAvatar;
    this.menuButtonLayout = menuButtonLayout;
    this.setting = setting;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException whose message is "parent",
    // rather than failing later inside the inflater or in bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.profile_detail_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfileDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back, edit_profile, img_user_avatar, menu_button_layout, setting; a break leaves
    // id set to the first one that returned null, which the code after the block turns into the
    // exception message.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit_profile;
      ImageView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      ImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.menu_button_layout;
      FrameLayout menuButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonLayout == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      return new ProfileDetailHeaderBinding(rootView, back, editProfile, imgUserAvatar,
          menuButtonLayout, setting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved name, such as package:id/setting, which points to the
    // layout entry that lacks the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
