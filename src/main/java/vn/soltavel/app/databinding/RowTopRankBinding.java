/*
 * Binds the row_top_rank layout: a FrameLayout row with a divider, a follow button, an avatar, a
 * nested live-indicator layout and three texts for name, index and rank points. inflate ends in
 * bind, which resolves each child by ID in a fixed order and throws on the first one missing. The
 * live indicator is bound in two steps: it is first found as a plain View, then handed to
 * ProfileDetailLiveIconLayoutBinding.bind, so callers reach its parts through that nested binding.
 * itemLayout and the root are the same FrameLayout.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class RowTopRankBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView followButton;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final ProfileDetailLiveIconLayoutBinding liveViewIndicator;

  @NonNull
  public final CustomFontTextView tvDisplayName;

  @NonNull
  public final CustomFontTextView tvIndex;

  @NonNull
  public final CustomFontTextView tvRankPoint;

  private RowTopRankBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull ImageView followButton, @NonNull CircleImageView imgAvatar,
      @NonNull FrameLayout itemLayout, @NonNull ProfileDetailLiveIconLayoutBinding liveViewIndicator,
      @NonNull CustomFontTextView tvDisplayName, @NonNull CustomFontTextView tvIndex,
      @NonNull CustomFontTextView tvRankPoint) {
    this.rootView = rootView;
    this.divider = divider;
    this.followButton = followButton;
    this.imgAvatar = imgAvatar;
    this.itemLayout = itemLayout;
    this.liveViewIndicator = liveViewIndicator;
    this.tvDisplayName = tvDisplayName;
    this.tvIndex = tvIndex;
    this.tvRankPoint = tvRankPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTopRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTopRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does it only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_top_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTopRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id carries the ID being searched, so the error after the block names the first absent
      // view; for example, with divider and follow_button present but img_avatar absent, it
      // reports img_avatar.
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

      id = R.id.img_avatar;
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // itemLayout needs no lookup because it is the root; the cast throws ClassCastException if
      // the root is not a FrameLayout, before the remaining lookups run.
      FrameLayout itemLayout = (FrameLayout) rootView;

      id = R.id.live_view_indicator;
      View liveViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveViewIndicator == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding rather than stored raw, so the field type is
      // the nested binding, not a View.
      ProfileDetailLiveIconLayoutBinding binding_liveViewIndicator = ProfileDetailLiveIconLayoutBinding.bind(liveViewIndicator);

      id = R.id.tv_display_name;
      CustomFontTextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_index;
      CustomFontTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_rank_point;
      CustomFontTextView tvRankPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRankPoint == null) {
        break missingId;
      }

      // Both rootView and itemLayout are passed, giving two fields for one view.
      return new RowTopRankBinding((FrameLayout) rootView, divider, followButton, imgAvatar,
          itemLayout, binding_liveViewIndicator, tvDisplayName, tvIndex, tvRankPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
