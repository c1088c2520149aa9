/*
 * Wraps the feed tag layout, a LinearLayout with a round icon and a name label, in a holder with
 * one final field per child. inflate builds the view tree and hands it to bind. bind resolves
 * tag_icon, then tag_name, and constructs the holder only when both are found.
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
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class HomeFeedTagLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView tagIcon;

  @NonNull
  public final CustomFontTextView tagName;

  private HomeFeedTagLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView tagIcon, @NonNull CustomFontTextView tagName) {
    this.rootView = rootView;
    this.tagIcon = tagIcon;
    this.tagName = tagName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but is not attached here.
    // Attachment is the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_feed_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedTagLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.tag_icon;
      // This is checked before tag_name, so if both are absent the error names tag_icon.
      CircleImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.tag_name;
      CustomFontTextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      return new HomeFeedTagLayoutBinding((LinearLayout) rootView, tagIcon, tagName);
    }
    // id still holds the first lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
