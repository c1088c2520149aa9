/*
 * Gives typed access to the six child views of video_comment_item_layout, whose root is a
 * LinearLayout, including two androidx.legacy Space views and a top divider. Both inflate
 * overloads create the view tree and hand its root to bind. bind searches the ids in a fixed order
 * and throws a NullPointerException naming the first one missing, so every field is set on any
 * instance it returns.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class VideoCommentItemLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView contentChat;

  @NonNull
  public final CustomFontTextView createdTime;

  @NonNull
  public final Space firstSpace;

  @NonNull
  public final CircleImageView imgSmallAvatar;

  @NonNull
  public final Space secondSpace;

  @NonNull
  public final View topDivider;

  /**
   * Private, so instances come only from bind once all six lookups have succeeded.
   */
  private VideoCommentItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView contentChat, @NonNull CustomFontTextView createdTime,
      @NonNull Space firstSpace, @NonNull CircleImageView imgSmallAvatar,
      @NonNull Space secondSpace, @NonNull View topDivider) {
    this.rootView = rootView;
    this.contentChat = contentChat;
    this.createdTime = createdTime;
    this.firstSpace = firstSpace;
    this.imgSmallAvatar = imgSmallAvatar;
    this.secondSpace = secondSpace;
    this.topDivider = topDivider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the view is added to it below only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.video_comment_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCommentItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so breaking out leaves it on the missing id; if several
    // are absent, the first in this order is named.
    missingId: {
      id = R.id.content_chat;
      CustomFontTextView contentChat = ViewBindings.findChildViewById(rootView, id);
      if (contentChat == null) {
        break missingId;
      }

      id = R.id.created_time;
      CustomFontTextView createdTime = ViewBindings.findChildViewById(rootView, id);
      if (createdTime == null) {
        break missingId;
      }

      id = R.id.first_space;
      Space firstSpace = ViewBindings.findChildViewById(rootView, id);
      if (firstSpace == null) {
        break missingId;
      }

      id = R.id.img_small_avatar;
      CircleImageView imgSmallAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgSmallAvatar == null) {
        break missingId;
      }

      id = R.id.second_space;
      Space secondSpace = ViewBindings.findChildViewById(rootView, id);
      if (secondSpace == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new VideoCommentItemLayoutBinding((LinearLayout) rootView, contentChat, createdTime,
          firstSpace, imgSmallAvatar, secondSpace, topDivider);
    }
    // getResourceName converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
