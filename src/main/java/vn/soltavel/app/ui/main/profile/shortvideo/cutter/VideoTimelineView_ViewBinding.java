/*
 * Binds the six child views of a VideoTimelineView to its fields by id, failing if a view is
 * absent or of the wrong type, and clears the fields again in unbind.
 */
package vn.soltavel.app.ui.main.profile.shortvideo.cutter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class VideoTimelineView_ViewBinding implements Unbinder {
  private VideoTimelineView target;

  public VideoTimelineView_ViewBinding(VideoTimelineView target) {
    // The timeline view itself is the root searched for its children.
    this(target, target);
  }

  public VideoTimelineView_ViewBinding(VideoTimelineView target, View source) {
    this.target = target;

    target.mLeftSeekBar = Utils.findRequiredViewAsType(source, R.id.left_seek_bar, "field 'mLeftSeekBar'", ImageView.class);
    target.mRightSeekBar = Utils.findRequiredViewAsType(source, R.id.right_seek_bar, "field 'mRightSeekBar'", ImageView.class);
    target.mTimeline = Utils.findRequiredViewAsType(source, R.id.frame_timeline, "field 'mTimeline'", RecyclerView.class);
    target.mBackground = Utils.findRequiredView(source, R.id.timeline_background, "field 'mBackground'");
    target.mLeftOverlay = Utils.findRequiredView(source, R.id.left_overlay, "field 'mLeftOverlay'");
    target.mRightOverlay = Utils.findRequiredView(source, R.id.right_overlay, "field 'mRightOverlay'");
  }

  @Override
  public void unbind() {
    VideoTimelineView target = this.target;
    // A second unbind throws because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftSeekBar = null;
    target.mRightSeekBar = null;
    target.mTimeline = null;
    target.mBackground = null;
    target.mLeftOverlay = null;
    target.mRightOverlay = null;
  }
}
