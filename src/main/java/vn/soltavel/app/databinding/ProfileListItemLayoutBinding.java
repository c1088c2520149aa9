/*
 * Binds one profile list row: the profile_list_item_layout root LinearLayout, its name and id
 * texts, avatar, follow button and an embedded live-view indicator. The indicator is held not as a
 * plain view but as a nested ProfileDetailLiveIconLayoutBinding, built by calling that class's
 * bind on the found child, so its total-views text is reachable through liveViewIndicator. inflate
 * always inflates detached and optionally adds the row to a parent before binding.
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

public final class ProfileListItemLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView displayName;

  @NonNull
  public final ImageView followButton;

  @NonNull
  public final LinearLayout itemLayout;

  /**
   * Nested binding; its getRoot is the view with id live_view_indicator and it carries that view's
   * own children.
   */
  @NonNull
  public final ProfileDetailLiveIconLayoutBinding liveViewIndicator;

  @NonNull
  public final CircleImageView profileAvatar;

  @NonNull
  public final CustomFontTextView profileId;

  private ProfileListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView displayName, @NonNull ImageView followButton,
      @NonNull LinearLayout itemLayout,
      @NonNull ProfileDetailLiveIconLayoutBinding liveViewIndicator,
      @NonNull CircleImageView profileAvatar, @NonNull CustomFontTextView profileId) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.followButton = followButton;
    this.itemLayout = itemLayout;
    this.liveViewIndicator = liveViewIndicator;
    this.profileAvatar = profileAvatar;
    this.profileId = profileId;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.display_name;
      CustomFontTextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.follow_button;
      ImageView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      // The row's root doubles as itemLayout; the cast needs the root to be a LinearLayout.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.live_view_indicator;
      // Looked up as a plain View because its type is checked only by the nested bind below.
      View liveViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveViewIndicator == null) {
        break missingId;
      }
      // The nested bind runs its own checks: if the indicator lacks total_views_textview it throws
      // with that name, not live_view_indicator, and it casts the indicator to LinearLayout.
      ProfileDetailLiveIconLayoutBinding binding_liveViewIndicator = ProfileDetailLiveIconLayoutBinding.bind(liveViewIndicator);

      id = R.id.profile_avatar;
      CircleImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profile_id;
      CustomFontTextView profileId = ViewBindings.findChildViewById(rootView, id);
      if (profileId == null) {
        break missingId;
      }

      // Reached only when all five lookups and the nested bind succeeded.
      return new ProfileListItemLayoutBinding((LinearLayout) rootView, displayName, followButton,
          itemLayout, binding_liveViewIndicator, profileAvatar, profileId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
