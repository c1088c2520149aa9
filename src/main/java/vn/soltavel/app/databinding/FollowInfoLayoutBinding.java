/*
 * Binds the follow-info content, three count text views, their three LinearLayout groups and two
 * dividers, directly to a parent ViewGroup supplied by the caller. inflate adds the views into
 * parent and then binds against parent itself, so the returned binding's root is that parent and
 * no detached overload exists. bind checks the eight children in field order and throws naming the
 * first one missing.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class FollowInfoLayoutBinding {
  /**
   * Typed as View, not a specific layout class, because it is whatever view bind received,
   * including the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final CustomFontTextView totalFan;

  @NonNull
  public final CustomFontTextView totalFollowing;

  @NonNull
  public final CustomFontTextView totalFriend;

  @NonNull
  public final LinearLayout vgFan;

  @NonNull
  public final LinearLayout vgFollow;

  @NonNull
  public final LinearLayout vgFriend;

  private FollowInfoLayoutBinding(@NonNull View rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull CustomFontTextView totalFan,
      @NonNull CustomFontTextView totalFollowing, @NonNull CustomFontTextView totalFriend,
      @NonNull LinearLayout vgFan, @NonNull LinearLayout vgFollow, @NonNull LinearLayout vgFriend) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.totalFan = totalFan;
    this.totalFollowing = totalFollowing;
    this.totalFriend = totalFriend;
    this.vgFan = vgFan;
    this.vgFollow = vgFollow;
    this.vgFriend = vgFriend;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException whose message is "parent", since
    // both inflating into it and binding against it need a real ViewGroup.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so the new views become parent's children and
    // are not returned separately.
    inflater.inflate(R.layout.follow_info_layout, parent);
    // Binding parent rather than an inflated root lets the lookups search parent's children, which
    // now include the views just added.
    return bind(parent);
  }

  @NonNull
  public static FollowInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.total_fan;
      CustomFontTextView totalFan = ViewBindings.findChildViewById(rootView, id);
      if (totalFan == null) {
        break missingId;
      }

      id = R.id.total_following;
      CustomFontTextView totalFollowing =
          ViewBindings.findChildViewById(rootView, id);
      if (totalFollowing == null) {
        break missingId;
      }

      id = R.id.total_friend;
      CustomFontTextView totalFriend =
          ViewBindings.findChildViewById(rootView, id);
      if (totalFriend == null) {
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

      // No cast here, so any View that contains all eight children can serve as the root.
      return new FollowInfoLayoutBinding(rootView, divider1, divider2, totalFan, totalFollowing,
          totalFriend, vgFan, vgFollow, vgFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
