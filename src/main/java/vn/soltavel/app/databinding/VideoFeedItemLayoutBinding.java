/*
 * Wraps the video_feed_item_layout resource, whose root is itself a VideoFeedLayout, so bind has
 * no children to look up and only casts the root; the private root and the public videoFeedLayout
 * field are that same object.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.VideoFeedLayout;

public final class VideoFeedItemLayoutBinding {
  @NonNull
  private final VideoFeedLayout rootView;

  @NonNull
  public final VideoFeedLayout videoFeedLayout;

  private VideoFeedItemLayoutBinding(@NonNull VideoFeedLayout rootView,
      @NonNull VideoFeedLayout videoFeedLayout) {
    this.rootView = rootView;
    this.videoFeedLayout = videoFeedLayout;
  }

  @NonNull
  public VideoFeedLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFeedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFeedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_feed_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFeedItemLayoutBinding bind(@NonNull View rootView) {
    // A cast of null would pass null through without error, so this check turns a null rootView
    // into a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException for any other root type; with no id lookup, no missing-view
    // message can arise.
    VideoFeedLayout videoFeedLayout = (VideoFeedLayout) rootView;

    return new VideoFeedItemLayoutBinding((VideoFeedLayout) rootView, videoFeedLayout);
  }
}
