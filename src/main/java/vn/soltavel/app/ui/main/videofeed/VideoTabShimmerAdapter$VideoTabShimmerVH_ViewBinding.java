/*
 * Assigns the shimmer view holder's mItem field from the item layout and clears it on unbind. The
 * id is required, so a layout without it fails at bind time. Like the fragment binding, a second
 * unbind throws because target is nulled on the first call.
 */
package vn.soltavel.app.ui.main.videofeed;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.soltavel.app.R;

public class VideoTabShimmerAdapter$VideoTabShimmerVH_ViewBinding implements Unbinder {
  private VideoTabShimmerAdapter.VideoTabShimmerVH target;

  public VideoTabShimmerAdapter$VideoTabShimmerVH_ViewBinding(VideoTabShimmerAdapter.VideoTabShimmerVH target,
      View source) {
    this.target = target;

    target.mItem = Utils.findRequiredViewAsType(source, R.id.video_tab_shimmer_item, "field 'mItem'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    VideoTabShimmerAdapter.VideoTabShimmerVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItem = null;
  }
}
