/*
 * Gives typed access to the profile follow summary: three count labels and the three LinearLayout
 * containers they sit beside, under a GridLayout root. The inflate overloads build the
 * profile_detail_follow_info tree, add it to a parent when asked, and pass its top view to bind.
 * bind looks up the six children in a fixed order and returns a binding with the root cast to the
 * androidx GridLayout, or throws, naming the first id not found. Each binding's fields are final
 * and are set once by the private constructor.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ProfileDetailFollowInfoBinding {
  /**
   * This is the androidx.gridlayout GridLayout, not android.widget.GridLayout, so the root cast
   * below only accepts the androidx class.
   */
  @NonNull
  private final GridLayout rootView;

  /**
   * The count labels are separate fields from their containers, so the number text and the
   * tappable area can be handled separately.
   */
  @NonNull
  public final CustomFontTextView tvFanCount;

  @NonNull
  public final CustomFontTextView tvFollowingCount;

  @NonNull
  public final CustomFontTextView tvFriendCount;

  @NonNull
  public final LinearLayout vgFan;

  @NonNull
  public final LinearLayout vgFollow;

  @NonNull
  public final LinearLayout vgFriend;

  private ProfileDetailFollowInfoBinding(@NonNull GridLayout rootView,
      @NonNull CustomFontTextView tvFanCount, @NonNull CustomFontTextView tvFollowingCount,
      @NonNull CustomFontTextView tvFriendCount, @NonNull LinearLayout vgFan,
      @NonNull LinearLayout vgFollow, @NonNull LinearLayout vgFriend) {
    this.rootView = rootView;
    this.tvFanCount = tvFanCount;
    this.tvFollowingCount = tvFollowingCount;
    this.tvFriendCount = tvFriendCount;
    this.vgFan = vgFan;
    this.vgFollow = vgFollow;
    this.vgFriend = vgFriend;
  }

  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailFollowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree; since there is no parent, no layout parameters from a parent are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDetailFollowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is this layout's GridLayout; addView attaches
    // it afterwards only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_detail_follow_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailFollowInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup first records its id, so the break out of this block leaves the id of the view
    // that failed, for use in the exception message.
    missingId: {
      id = R.id.tv_fan_count;
      CustomFontTextView tvFanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFanCount == null) {
        break missingId;
      }

      id = R.id.tv_following_count;
      CustomFontTextView tvFollowingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingCount == null) {
        break missingId;
      }

      id = R.id.tv_friend_count;
      CustomFontTextView tvFriendCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendCount == null) {
        break missingId;
      }

      id = R.id.vg_fan;
      LinearLayout vgFan = ViewBindings.findChildViewById(rootView, id);
      if (vgFan == null) {
        break missingId;
      }

      id = R.id.vg_follow;
      LinearLayout vgFollow = ViewBindings.findChildViewById(rootView, id);
      if (vgFollow == null) {
        break missingId;
      }

      id = R.id.vg_friend;
      LinearLayout vgFriend = ViewBindings.findChildViewById(rootView, id);
      if (vgFriend == null) {
        break missingId;
      }

      // The GridLayout cast runs only after all six lookups succeed; a root of any other class
      // throws ClassCastException here.
      return new ProfileDetailFollowInfoBinding((GridLayout) rootView, tvFanCount, tvFollowingCount,
          tvFriendCount, vgFan, vgFollow, vgFriend);
    }
    // For example, a tree whose tv_friend_count is missing reports tv_friend_count, and the
    // vg_fan, vg_follow and vg_friend lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
