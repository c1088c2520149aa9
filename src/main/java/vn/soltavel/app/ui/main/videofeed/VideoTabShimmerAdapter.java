/*
 * Supplies a fixed number of placeholder grid cells that animate a shimmer while the real video
 * feed loads. Each new holder binds its ShimmerFrameLayout, and each bind applies a shimmer from
 * ShimmerProvider and starts it. The adapter holds no data, so every cell is identical.
 */
package vn.soltavel.app.ui.main.videofeed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.ShimmerProvider;

public class VideoTabShimmerAdapter extends RecyclerView.Adapter<VideoTabShimmerAdapter.VideoTabShimmerVH> {

    @Override
    public void onBindViewHolder(VideoTabShimmerVH holder, int position) {
        holder.bindView();
    }

    @Override
    public VideoTabShimmerVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View childView = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_tab_shimmer_item, parent, false);
        return new VideoTabShimmerVH(childView);
    }

    @Override
    public int getItemCount() {
        // Always ten placeholders; nothing changes this count.
        return 10;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    protected class VideoTabShimmerVH extends RecyclerView.ViewHolder {
        @BindView(R.id.video_tab_shimmer_item)
        ShimmerFrameLayout mItem;

        public VideoTabShimmerVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView() {
            // Runs on every bind, including when a recycled holder is rebound, so the animation
            // restarts on reuse.
            mItem.setShimmer(ShimmerProvider.provide()).startShimmer();
        }
    }
}
