/*
 * Binds the six views of video_range_selector, which is inflated straight into a caller-given
 * parent that then serves as the root. inflate attaches the layout to parent and binds parent, so
 * the lookups for the frame timeline, the two overlays, the two seek bar images and the background
 * search all of parent's children. A binding is returned only when all six are present; otherwise
 * the first id missing in lookup order is named in a NullPointerException.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class VideoRangeSelectorBinding {
  /**
   * Plain View, because the root is the container passed to bind, whatever its type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView frameTimeline;

  @NonNull
  public final View leftOverlay;

  @NonNull
  public final ImageView leftSeekBar;

  @NonNull
  public final View rightOverlay;

  @NonNull
  public final ImageView rightSeekBar;

  @NonNull
  public final View timelineBackground;

  private VideoRangeSelectorBinding(@NonNull View rootView,
      @NonNull RecyclerView frameTimeline, @NonNull View leftOverlay,
      @NonNull ImageView leftSeekBar, @NonNull View rightOverlay,
      @NonNull ImageView rightSeekBar, @NonNull View timelineBackground) {
    this.rootView = rootView;
    this.frameTimeline = frameTimeline;
    this.leftOverlay = leftOverlay;
    this.leftSeekBar = leftSeekBar;
    this.rightOverlay = rightOverlay;
    this.rightSeekBar = rightSeekBar;
    this.timelineBackground = timelineBackground;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoRangeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the parameter name; content cannot be inflated into an absent container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes this call attach the content to parent, so no separate root is
    // produced.
    inflater.inflate(R.layout.video_range_selector, parent);
    // parent itself is bound, so any other children of parent with these ids could be matched
    // first, in child order.
    return bind(parent);
  }

  @NonNull
  public static VideoRangeSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // The block is left only by a break; every success path returns inside it.
    missingId: {
      // Lookups run in this order, so if left_overlay and timeline_background were both missing,
      // the message would name left_overlay.
      id = R.id.frame_timeline;
      RecyclerView frameTimeline = ViewBindings.findChildViewById(rootView, id);
      if (frameTimeline == null) {
        break missingId;
      }

      id = R.id.left_overlay;
      View leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.left_seek_bar;
      ImageView leftSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (leftSeekBar == null) {
        break missingId;
      }

      id = R.id.right_overlay;
      View rightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rightOverlay == null) {
        break missingId;
      }

      id = R.id.right_seek_bar;
      ImageView rightSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rightSeekBar == null) {
        break missingId;
      }

      id = R.id.timeline_background;
      View timelineBackground = ViewBindings.findChildViewById(rootView, id);
      if (timelineBackground == null) {
        break missingId;
      }

      // No cast is made; rootView is stored as given.
      return new VideoRangeSelectorBinding(rootView, frameTimeline, leftOverlay, leftSeekBar,
          rightOverlay, rightSeekBar, timelineBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
