/*
 * Gives typed access to the views of top_rank_top_item, whose root is a LinearLayout. bind looks
 * up its ids in a fixed order and throws a NullPointerException naming the first absent one. Two
 * fields take a different path: frameLayout is the root cast rather than a looked-up child, and
 * liveViewIndicator is a nested ProfileDetailLiveIconLayoutBinding built from the view found under
 * live_view_indicator. The inflate overloads only create the view tree and then defer to bind.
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

public final class TopRankTopItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CustomFontTextView displayName;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView followButton;

  /**
   * Holds the root LinearLayout itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final ImageView indexImageView;

  /**
   * A nested binding rather than a view; the view found under live_view_indicator is passed to its
   * bind.
   */
  @NonNull
  public final ProfileDetailLiveIconLayoutBinding liveViewIndicator;

  @NonNull
  public final CustomFontTextView tvRankPoint;

  @NonNull
  public final ImageView verifiedImage;

  private TopRankTopItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull CustomFontTextView displayName, @NonNull View divider,
      @NonNull ImageView followButton, @NonNull LinearLayout frameLayout,
      @NonNull ImageView indexImageView, @NonNull ProfileDetailLiveIconLayoutBinding liveViewIndicator,
      @NonNull CustomFontTextView tvRankPoint, @NonNull ImageView verifiedImage) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.displayName = displayName;
    this.divider = divider;
    this.followButton = followButton;
    this.frameLayout = frameLayout;
    this.indexImageView = indexImageView;
    this.liveViewIndicator = liveViewIndicator;
    this.tvRankPoint = tvRankPoint;
    this.verifiedImage = verifiedImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopRankTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopRankTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; attaching is done below and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.top_rank_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopRankTopItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.display_name;
      CustomFontTextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.follow_button;
      ImageView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a LinearLayout throws
      // ClassCastException even if a later id is also missing.
      LinearLayout frameLayout = (LinearLayout) rootView;

      id = R.id.index_image_view;
      ImageView indexImageView = ViewBindings.findChildViewById(rootView, id);
      if (indexImageView == null) {
        break missingId;
      }

      id = R.id.live_view_indicator;
      View liveViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveViewIndicator == null) {
        break missingId;
      }
      // The nested binding is created straight after its view is found, so anything it throws
      // surfaces before tv_rank_point and verified_image are checked.
      ProfileDetailLiveIconLayoutBinding binding_liveViewIndicator = ProfileDetailLiveIconLayoutBinding.bind(liveViewIndicator);

      id = R.id.tv_rank_point;
      CustomFontTextView tvRankPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRankPoint == null) {
        break missingId;
      }

      id = R.id.verified_image;
      ImageView verifiedImage = ViewBindings.findChildViewById(rootView, id);
      if (verifiedImage == null) {
        break missingId;
      }

      // The field receives the nested binding, not the raw liveViewIndicator view found above.
      return new TopRankTopItemBinding((LinearLayout) rootView, avatar, displayName, divider,
          followButton, frameLayout, indexImageView, binding_liveViewIndicator, tvRankPoint,
          verifiedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
