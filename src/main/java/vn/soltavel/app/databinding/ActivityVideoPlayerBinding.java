/*
 * Binds the activity_video_player layout, whose root is a FrameLayout. The root doubles as the
 * container field, and seven children are located by id. inflate hands the inflated root to bind,
 * bind checks the children in order, and the private constructor runs only once all are found. A
 * missing child ends construction with a NullPointerException naming its id.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.streaming.LiveLoadingLayout;
import vn.soltavel.app.ui.main.streaming.LiveShareLayout;
import vn.soltavel.app.ui.main.streaming.SwitchPlayLayout;
import vn.soltavel.app.ui.widget.LoadingVideoBar;
import vn.soltavel.app.ui.widget.SlidingRightLayout;

public final class ActivityVideoPlayerBinding implements ViewBinding {

  private final FrameLayout rootView;

  /**
   * The same object as rootView, because bind passes the root itself here instead of looking up a
   * child.
   */
  public final FrameLayout container;

  public final LoadingVideoBar loadingBar;

  public final LiveLoadingLayout loadingLayout;

  public final ImageView playButton;

  public final SlidingRightLayout slidingRightLayout;

  public final SwitchPlayLayout switchStreamLayout;

  public final ConstraintLayout videoSlidingContentLayout;

  public final LiveShareLayout viewShare;

  /**
   * Private, so bind is the only path to an instance, and it stores its arguments unchanged.
   */
  private ActivityVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull LoadingVideoBar loadingBar,
      @NonNull LiveLoadingLayout loadingLayout, @NonNull ImageView playButton,
      @NonNull SlidingRightLayout slidingRightLayout,
      @NonNull SwitchPlayLayout switchStreamLayout,
      @NonNull ConstraintLayout videoSlidingContentLayout, @NonNull LiveShareLayout viewShare) {
    this.rootView = rootView;
    this.container = container;
    this.loadingBar = loadingBar;
    this.loadingLayout = loadingLayout;
    this.playButton = playButton;
    this.slidingRightLayout = slidingRightLayout;
    this.switchStreamLayout = switchStreamLayout;
    this.videoSlidingContentLayout = videoSlidingContentLayout;
    this.viewShare = viewShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching, so the returned view is the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws ClassCastException at
      // once. That happens before id is assigned, and the missing-id path is never reached from
      // here.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.loading_bar;
      // Each lookup that follows sets id first, so a break always carries the failing id.
      LoadingVideoBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LiveLoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.sliding_right_layout;
      SlidingRightLayout slidingRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingRightLayout == null) {
        break missingId;
      }

      id = R.id.switch_stream_layout;
      SwitchPlayLayout switchStreamLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchStreamLayout == null) {
        break missingId;
      }

      id = R.id.video_sliding_content_layout;
      ConstraintLayout videoSlidingContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoSlidingContentLayout == null) {
        break missingId;
      }

      id = R.id.view_share;
      LiveShareLayout viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both casts give the same object, which ends up in
      // both rootView and container.
      return new ActivityVideoPlayerBinding((FrameLayout) rootView, container, loadingBar,
          loadingLayout, playButton, slidingRightLayout, switchStreamLayout,
          videoSlidingContentLayout, viewShare);
    }
    // Example: if switch_stream_layout is absent, the four earlier lookups succeed and id holds
    // R.id.switch_stream_layout. That entry's resource name then follows the fixed prefix in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
