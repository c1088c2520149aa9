/*
 * Binds the views of video_footer_layout, which is inflated straight into a caller-supplied parent
 * and has no root of its own. inflate adds the layout's content to parent and then binds parent
 * itself, so getRoot returns that parent and the seven lookups search everything under it. bind
 * returns a binding only when every id is found; otherwise it throws with the first missing id's
 * name.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class VideoFooterLayoutBinding {
  /**
   * Typed as plain View because the root is whatever container bind was given; nothing is cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView commentButton;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final CustomFontTextView tvCommentCount;

  @NonNull
  public final CustomFontTextView tvLikeCount;

  @NonNull
  public final CustomFontTextView tvShareCount;

  private VideoFooterLayoutBinding(@NonNull View rootView, @NonNull ImageView commentButton,
      @NonNull ImageView likeButton, @NonNull ImageView shareButton,
      @NonNull CustomFontTextView title, @NonNull CustomFontTextView tvCommentCount,
      @NonNull CustomFontTextView tvLikeCount, @NonNull CustomFontTextView tvShareCount) {
    this.rootView = rootView;
    this.commentButton = commentButton;
    this.likeButton = likeButton;
    this.shareButton = shareButton;
    this.title = title;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
    this.tvShareCount = tvShareCount;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload because the content must be added to a container; the explicit
   * check fails fast with the parameter name when parent is null.
   */
  @NonNull
  public static VideoFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, two-argument inflate attaches the content to parent, so parent then
    // holds these views alongside any children it already had.
    inflater.inflate(R.layout.video_footer_layout, parent);
    // Binding parent rather than an inflated root means the lookups cover all of parent's
    // children; the first match in child order wins, so these ids should not repeat elsewhere
    // under parent.
    return bind(parent);
  }

  @NonNull
  public static VideoFooterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // The block is left only by a break; every success path returns inside it.
    missingId: {
      // Lookups run in this order, so if like_button and tv_share_count were both missing, the
      // message would name like_button.
      id = R.id.comment_button;
      ImageView commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.like_button;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      CustomFontTextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      CustomFontTextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      CustomFontTextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      // rootView is stored as given, so any container type can serve as the root.
      return new VideoFooterLayoutBinding(rootView, commentButton, likeButton, shareButton, title,
          tvCommentCount, tvLikeCount, tvShareCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
