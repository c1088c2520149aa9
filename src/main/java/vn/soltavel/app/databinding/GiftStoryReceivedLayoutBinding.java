/*
 * Binds the gift_story_received_layout resource: a FrameLayout root and the single ImageView
 * storyImage inside it. Callers inflate a new copy, optionally adding it to a parent, or bind a
 * view that already exists.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class GiftStoryReceivedLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView storyImage;

  private GiftStoryReceivedLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView storyImage) {
    this.rootView = rootView;
    this.storyImage = storyImage;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftStoryReceivedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and only added with addView when attachToParent is true, which
   * then needs a non-null parent.
   */
  @NonNull
  public static GiftStoryReceivedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_story_received_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftStoryReceivedLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first required view that is missing.
    int id;
    // The generic lookup infers ImageView from the assignment. A view with this id but of another
    // class throws ClassCastException here rather than reaching the break.
    missingId: {
      id = R.id.story_image;
      ImageView storyImage = ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the bound view is not a FrameLayout.
      return new GiftStoryReceivedLayoutBinding((FrameLayout) rootView, storyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
