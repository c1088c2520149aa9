/*
 * Finds the three shimmer layouts of a DiscoverSectionShimmerViewHolder by id inside its row view
 * and stores them in the holder's fields. findRequiredViewAsType fails if an id is missing or has
 * a different view type. unbind nulls those fields and drops the holder reference, so a second
 * unbind throws IllegalStateException.
 */
package vn.soltavel.app.ui.main.discover;

import android.view.View;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;

import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class DiscoverShimmerAdapter$DiscoverSectionShimmerViewHolder_ViewBinding
  implements Unbinder {
  private DiscoverShimmerAdapter.DiscoverSectionShimmerViewHolder holder;

  public DiscoverShimmerAdapter$DiscoverSectionShimmerViewHolder_ViewBinding(
    DiscoverShimmerAdapter.DiscoverSectionShimmerViewHolder holder, View source) {
    this.holder = holder;

    holder.mShimmerTitle = Utils.findRequiredViewAsType(source, R.id.discover_shimmer_section_title, "field 'mShimmerTitle'", ShimmerFrameLayout.class);
    holder.mShimmerMore = Utils.findRequiredViewAsType(source, R.id.discover_shimmer_more, "field 'mShimmerMore'", ShimmerFrameLayout.class);
    holder.mShimmerItemList = Utils.findRequiredViewAsType(source, R.id.discover_shimmer_item_list, "field 'mShimmerItemList'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    DiscoverShimmerAdapter.DiscoverSectionShimmerViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mShimmerTitle = null;
    holder.mShimmerMore = null;
    holder.mShimmerItemList = null;
  }
}
