/*
 * Fills the shimmer view holder's two ShimmerFrameLayout fields from its item view, throwing if
 * either id is missing or holds another view type, and clears them on unbind, which may run only
 * once.
 */
package vn.soltavel.app.ui.main.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.soltavel.app.R;

public class HomeShimmerAdapter$HomeShimmerViewHolder_ViewBinding implements Unbinder {
  private HomeShimmerAdapter.HomeShimmerViewHolder target;

  public HomeShimmerAdapter$HomeShimmerViewHolder_ViewBinding(
      HomeShimmerAdapter.HomeShimmerViewHolder target, View source) {
    this.target = target;

    target.mInfoShimmer = Utils.findRequiredViewAsType(source, R.id.info_shimmer, "field 'mInfoShimmer'", ShimmerFrameLayout.class);
    target.mCoverShimmer = Utils.findRequiredViewAsType(source, R.id.cover_shimmer, "field 'mCoverShimmer'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeShimmerAdapter.HomeShimmerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the exception above.
    this.target = null;

    target.mInfoShimmer = null;
    target.mCoverShimmer = null;
  }
}
