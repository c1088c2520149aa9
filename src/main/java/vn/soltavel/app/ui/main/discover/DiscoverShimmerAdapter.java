/*
 * Placeholder list shown while discover content loads. It always has five rows of the shimmer
 * section layout, and each bind starts the animation on the row's title, "more" and item-list
 * layouts. It holds no data, so binding ignores the position.
 */
package vn.soltavel.app.ui.main.discover;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.ShimmerProvider;

public class DiscoverShimmerAdapter
        extends RecyclerView.Adapter<DiscoverShimmerAdapter.DiscoverSectionShimmerViewHolder> {

  @Override
  public void onBindViewHolder(DiscoverSectionShimmerViewHolder holder, int position) {
    holder.bindView();
  }

  @Override
  public DiscoverSectionShimmerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.discover_shimmer_section_layout, parent, false);
    return new DiscoverSectionShimmerViewHolder(v);
  }

  @Override
  public int getItemCount() {
    // Fixed at five rows, independent of any loaded content.
    return 5;
  }

  protected class DiscoverSectionShimmerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.discover_shimmer_section_title)
    ShimmerFrameLayout mShimmerTitle;

    @BindView(R.id.discover_shimmer_more)
    ShimmerFrameLayout mShimmerMore;

    @BindView(R.id.discover_shimmer_item_list)
    ShimmerFrameLayout mShimmerItemList;

    public DiscoverSectionShimmerViewHolder(View itemView) {
      super(itemView);
      // Fills the three shimmer fields, which bindView depends on.
      ButterKnife.bind(this, itemView);
    }

    public void bindView() {
      // Each layout gets its own ShimmerProvider.provide() result. The animation restarts on every
      // bind, including when a recycled holder is bound again.
      mShimmerTitle.setShimmer(ShimmerProvider.provide()).startShimmer();
      mShimmerMore.setShimmer(ShimmerProvider.provide()).startShimmer();
      mShimmerItemList.setShimmer(ShimmerProvider.provide()).startShimmer();
    }
  }
}
