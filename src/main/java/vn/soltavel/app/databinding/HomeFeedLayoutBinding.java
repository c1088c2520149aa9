/*
 * Binds the home_feed_layout resource, whose children are inflated into a parent that the caller
 * supplies; that parent then becomes the binding's root. bind resolves twelve children: image
 * views, CustomFontTextView labels, a SimpleDraweeView, a CardView around the small avatar, and a
 * RecyclerView of tags. The live_info_layout child is wrapped in its own
 * HomeFeedLiveInfoLayoutBinding rather than stored as a plain view. All lookups run once, in
 * order, and construction stops at the first child that is absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class HomeFeedLayoutBinding {
  /**
   * This is the caller's parent container, since inflate binds the parent it inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView coverImageview;

  @NonNull
  public final CustomFontTextView displayNameTextview;

  @NonNull
  public final CustomFontTextView feedTitleTextview;

  @NonNull
  public final SimpleDraweeView honorLiveIcon;

  /**
   * Unlike the other fields, this one holds a nested binding created from the view with id
   * live_info_layout, not the view itself.
   */
  @NonNull
  public final HomeFeedLiveInfoLayoutBinding liveInfoLayout;

  @NonNull
  public final CustomFontTextView locationTextview;

  @NonNull
  public final ImageView smallAvatar;

  @NonNull
  public final CardView smallAvatarLayout;

  @NonNull
  public final RecyclerView tagsList;

  @NonNull
  public final CustomFontTextView tvLevel;

  @NonNull
  public final ImageView verifiedIcon;

  @NonNull
  public final ImageView vipIcon;

  private HomeFeedLayoutBinding(@NonNull View rootView, @NonNull ImageView coverImageview,
      @NonNull CustomFontTextView displayNameTextview,
      @NonNull CustomFontTextView feedTitleTextview, @NonNull SimpleDraweeView honorLiveIcon,
      @NonNull HomeFeedLiveInfoLayoutBinding liveInfoLayout,
      @NonNull CustomFontTextView locationTextview, @NonNull ImageView smallAvatar,
      @NonNull CardView smallAvatarLayout, @NonNull RecyclerView tagsList,
      @NonNull CustomFontTextView tvLevel, @NonNull ImageView verifiedIcon,
      @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.coverImageview = coverImageview;
    this.displayNameTextview = displayNameTextview;
    this.feedTitleTextview = feedTitleTextview;
    this.honorLiveIcon = honorLiveIcon;
    this.liveInfoLayout = liveInfoLayout;
    this.locationTextview = locationTextview;
    this.smallAvatar = smallAvatar;
    this.smallAvatarLayout = smallAvatarLayout;
    this.tagsList = tagsList;
    this.tvLevel = tvLevel;
    this.verifiedIcon = verifiedIcon;
    this.vipIcon = vipIcon;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The children are attached to parent during inflation, so parent is what bind searches. A null
   * parent throws before inflation.
   */
  @NonNull
  public static HomeFeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.home_feed_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeFeedLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first required view that is missing.
    int id;
    // Lookups run in the listed order. A feed view missing both honor_live_icon and vip_icon
    // breaks with id set to R.id.honor_live_icon.
    missingId: {
      id = R.id.cover_imageview;
      ImageView coverImageview = ViewBindings.findChildViewById(rootView, id);
      if (coverImageview == null) {
        break missingId;
      }

      id = R.id.display_name_textview;
      CustomFontTextView displayNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTextview == null) {
        break missingId;
      }

      id = R.id.feed_title_textview;
      CustomFontTextView feedTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (feedTitleTextview == null) {
        break missingId;
      }

      id = R.id.honor_live_icon;
      SimpleDraweeView honorLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (honorLiveIcon == null) {
        break missingId;
      }

      id = R.id.live_info_layout;
      View liveInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveInfoLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before location_textview and the
      // later lookups run. Any exception it throws therefore surfaces before those later ids are
      // checked.
      HomeFeedLiveInfoLayoutBinding binding_liveInfoLayout = HomeFeedLiveInfoLayoutBinding.bind(liveInfoLayout);

      id = R.id.location_textview;
      CustomFontTextView locationTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationTextview == null) {
        break missingId;
      }

      id = R.id.small_avatar;
      ImageView smallAvatar = ViewBindings.findChildViewById(rootView, id);
      if (smallAvatar == null) {
        break missingId;
      }

      id = R.id.small_avatar_layout;
      CardView smallAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallAvatarLayout == null) {
        break missingId;
      }

      id = R.id.tags_list;
      RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      id = R.id.tv_level;
      CustomFontTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.verified_icon;
      ImageView verifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifiedIcon == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // The constructor receives the nested binding object rather than the live_info_layout view.
      return new HomeFeedLayoutBinding(rootView, coverImageview, displayNameTextview,
          feedTitleTextview, honorLiveIcon, binding_liveInfoLayout, locationTextview, smallAvatar,
          smallAvatarLayout, tagsList, tvLevel, verifiedIcon, vipIcon);
    }
    // The missing child is reported by resource name, for example "<package>:id/tags_list", rather
    // than by its int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
