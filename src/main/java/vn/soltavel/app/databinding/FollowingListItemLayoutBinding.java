/*
 * Binds a following_list_item_layout row: a LinearLayout root with an avatar image, display name,
 * live title, live time and location text, plus a live icon area bound through
 * ProfileDetailLiveIconLayoutBinding. inflate creates the row and bind resolves the six children
 * in field order, building the nested live icon binding before the rest are found. Any missing
 * child stops binding with an exception naming its ID.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.ReminderImageItem;

public final class FollowingListItemLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view; the live icon's own children are reached through its fields.
   */
  @NonNull
  public final ProfileDetailLiveIconLayoutBinding icLive;

  @NonNull
  public final ReminderImageItem imgAvatar;

  @NonNull
  public final CustomFontTextView tvDisplayName;

  @NonNull
  public final CustomFontTextView tvLiveTime;

  @NonNull
  public final CustomFontTextView tvLiveTitle;

  @NonNull
  public final CustomFontTextView tvLocation;

  private FollowingListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProfileDetailLiveIconLayoutBinding icLive, @NonNull ReminderImageItem imgAvatar,
      @NonNull CustomFontTextView tvDisplayName, @NonNull CustomFontTextView tvLiveTime,
      @NonNull CustomFontTextView tvLiveTitle, @NonNull CustomFontTextView tvLocation) {
    this.rootView = rootView;
    this.icLive = icLive;
    this.imgAvatar = imgAvatar;
    this.tvDisplayName = tvDisplayName;
    this.tvLiveTime = tvLiveTime;
    this.tvLiveTitle = tvLiveTitle;
    this.tvLocation = tvLocation;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowingListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowingListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.following_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowingListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icLive;
      // Found as a plain View so it can be wrapped by the nested binding on the next step.
      View icLive = ViewBindings.findChildViewById(rootView, id);
      if (icLive == null) {
        break missingId;
      }
      // Runs as soon as icLive is found, so the nested bind happens before the remaining five
      // lookups are checked.
      ProfileDetailLiveIconLayoutBinding binding_icLive = ProfileDetailLiveIconLayoutBinding.bind(icLive);

      // From here each lookup is typed directly as its widget class; a missing one breaks out with
      // id set to its ID.
      id = R.id.imgAvatar;
      ReminderImageItem imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      CustomFontTextView tvDisplayName =
          ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tvLiveTime;
      CustomFontTextView tvLiveTime =
          ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tvLiveTitle;
      CustomFontTextView tvLiveTitle =
          ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      CustomFontTextView tvLocation =
          ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Stores the nested binding rather than the icLive view, and requires the root to be a
      // LinearLayout.
      return new FollowingListItemLayoutBinding((LinearLayout) rootView, binding_icLive, imgAvatar,
          tvDisplayName, tvLiveTime, tvLiveTitle, tvLocation);
    }
    // For example, a row without tvLiveTime breaks after the first three lookups succeed, and the
    // message names the tvLiveTime ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
