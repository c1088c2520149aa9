/*
 * Gives typed access to the ten child views of the video_feed_layout resource, whose root is a
 * ConstraintLayout. inflate builds the tree and hands it to bind. bind fetches each child by id in
 * a fixed order and returns a binding only when all ten are found; otherwise it throws with the
 * name of the first missing one. The Guideline and the two Space views are non-drawing layout
 * helpers, yet they are held like any other view, so they must also exist under their ids.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class VideoFeedLayoutBinding {
  /**
   * The view bind received, cast to ConstraintLayout; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView displayName;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final CircleImageView imgSmallAvatar;

  @NonNull
  public final View shadowView;

  @NonNull
  public final CustomFontTextView title;

  /**
   * A Guideline draws nothing, but bind still fails if no view carries this id.
   */
  @NonNull
  public final Guideline videoInfoGuideline;

  @NonNull
  public final CustomFontTextView viewCount;

  /**
   * The view under this id must be an androidx.legacy.widget.Space; the assignment from
   * findChildViewById casts it, so an android.widget.Space there would throw ClassCastException.
   */
  @NonNull
  public final Space viewCountEndSpace;

  @NonNull
  public final ImageView viewCountIcon;

  @NonNull
  public final Space viewCountStartSpace;

  private VideoFeedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView displayName, @NonNull ImageView imgAvatar,
      @NonNull CircleImageView imgSmallAvatar, @NonNull View shadowView,
      @NonNull CustomFontTextView title, @NonNull Guideline videoInfoGuideline,
      @NonNull CustomFontTextView viewCount, @NonNull Space viewCountEndSpace,
      @NonNull ImageView viewCountIcon, @NonNull Space viewCountStartSpace) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.imgAvatar = imgAvatar;
    this.imgSmallAvatar = imgSmallAvatar;
    this.shadowView = shadowView;
    this.title = title;
    this.videoInfoGuideline = videoInfoGuideline;
    this.viewCount = viewCount;
    this.viewCountEndSpace = viewCountEndSpace;
    this.viewCountIcon = viewCountIcon;
    this.viewCountStartSpace = viewCountStartSpace;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching is left to the check below.
    View root = inflater.inflate(R.layout.video_feed_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it before bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFeedLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Success returns from inside the block, so reaching the code after it means a break fired on
    // a missing view.
    missingId: {
      // The lookup order decides which id is reported; if img_avatar and view_count were both
      // missing, the message would name img_avatar, the earlier one.
      id = R.id.display_name;
      CustomFontTextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_small_avatar;
      CircleImageView imgSmallAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgSmallAvatar == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // Lookup is limited to rootView's descendants, so the title here is the one in this tree
      // even where other layouts use the same id.
      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_info_guideline;
      Guideline videoInfoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoGuideline == null) {
        break missingId;
      }

      id = R.id.view_count;
      CustomFontTextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.view_count_end_space;
      Space viewCountEndSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewCountEndSpace == null) {
        break missingId;
      }

      id = R.id.view_count_icon;
      ImageView viewCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewCountIcon == null) {
        break missingId;
      }

      id = R.id.view_count_start_space;
      Space viewCountStartSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewCountStartSpace == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another type throws ClassCastException after
      // all ten lookups succeed.
      return new VideoFeedLayoutBinding((ConstraintLayout) rootView, displayName, imgAvatar,
          imgSmallAvatar, shadowView, title, videoInfoGuideline, viewCount, viewCountEndSpace,
          viewCountIcon, viewCountStartSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the view that caused the break, and its resource name goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
