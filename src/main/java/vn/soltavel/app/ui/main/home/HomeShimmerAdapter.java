/*
 * Shows a fixed loading placeholder list of sixteen rows built from one item layout. Each row
 * starts two shimmer animations when bound, using settings from ShimmerProvider.
 */
package vn.soltavel.app.ui.main.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.ShimmerProvider;

public class HomeShimmerAdapter extends RecyclerView.Adapter<HomeShimmerAdapter.HomeShimmerViewHolder> {

    @Override
    public void onBindViewHolder(HomeShimmerViewHolder holder, int position) {
        holder.bindView();
    }

    @Override
    public HomeShimmerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_feeds_small_shimmer_item_layout, parent, false);
        return new HomeShimmerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count is fixed because the list holds no data, only placeholders.
        return 16;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 3, the type that HomeSmallFeedDecorator gives two-column spacing.
        return 3;
    }


    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    protected class HomeShimmerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.info_shimmer) ShimmerFrameLayout mInfoShimmer;
        @BindView(R.id.cover_shimmer) ShimmerFrameLayout mCoverShimmer;

        public HomeShimmerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every bind, so a recycled holder gets its shimmer set and restarted.
         */
        public void bindView() {
            mCoverShimmer.setShimmer(ShimmerProvider.provide()).startShimmer();
            mInfoShimmer.setShimmer(ShimmerProvider.provide()).startShimmer();
        }
    }
}
