/*
 * Binds small_home_feed_layout content to a cover image, title text, a nested
 * HomeFeedLiveInfoLayoutBinding, a SimpleDraweeView and a RecyclerView of tags. inflate places the
 * layout inside a required parent and binds that parent, so the root is the caller's container.
 * One child is not exposed as a raw view but wrapped in its own binding, so callers reach its
 * inner views through homeFeedInfoView.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class SmallHomeFeedLayoutBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView coverImageview;

  @NonNull
  public final CustomFontTextView feedTitleTextview;

  /**
   * Built from the view with id home_feed_info_view by delegating to
   * HomeFeedLiveInfoLayoutBinding.bind. Its fields are therefore resolved within that subtree, not
   * from this root.
   */
  @NonNull
  public final HomeFeedLiveInfoLayoutBinding homeFeedInfoView;

  @NonNull
  public final SimpleDraweeView honorLiveIcon;

  @NonNull
  public final RecyclerView tagsList;

  private SmallHomeFeedLayoutBinding(@NonNull View rootView, @NonNull ImageView coverImageview,
      @NonNull CustomFontTextView feedTitleTextview,
      @NonNull HomeFeedLiveInfoLayoutBinding homeFeedInfoView,
      @NonNull SimpleDraweeView honorLiveIcon, @NonNull RecyclerView tagsList) {
    this.rootView = rootView;
    this.coverImageview = coverImageview;
    this.feedTitleTextview = feedTitleTextview;
    this.homeFeedInfoView = homeFeedInfoView;
    this.honorLiveIcon = honorLiveIcon;
    this.tagsList = tagsList;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException with the name parent up front, then inflates with attachment to
   * parent and binds the parent rather than a fresh view.
   */
  @NonNull
  public static SmallHomeFeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.small_home_feed_layout, parent);
    return bind(parent);
  }

  /**
   * Checks five ids in order. The nested binding is created as soon as home_feed_info_view is
   * found, so anything it throws leaves this method before honor_live_icon or tags_list are looked
   * up. The root is not cast, so any View type is accepted.
   */
  @NonNull
  public static SmallHomeFeedLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cover_imageview;
      ImageView coverImageview = ViewBindings.findChildViewById(rootView, id);
      if (coverImageview == null) {
        break missingId;
      }

      id = R.id.feed_title_textview;
      CustomFontTextView feedTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (feedTitleTextview == null) {
        break missingId;
      }

      id = R.id.home_feed_info_view;
      View homeFeedInfoView = ViewBindings.findChildViewById(rootView, id);
      if (homeFeedInfoView == null) {
        break missingId;
      }
      // Hands the found subtree to the nested binding class. Its own required-view checks run
      // here, in the middle of this lookup sequence.
      HomeFeedLiveInfoLayoutBinding binding_homeFeedInfoView = HomeFeedLiveInfoLayoutBinding.bind(homeFeedInfoView);

      id = R.id.honor_live_icon;
      SimpleDraweeView honorLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (honorLiveIcon == null) {
        break missingId;
      }

      id = R.id.tags_list;
      RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      return new SmallHomeFeedLayoutBinding(rootView, coverImageview, feedTitleTextview,
          binding_homeFeedInfoView, honorLiveIcon, tagsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
