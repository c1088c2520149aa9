/*
 * Shows a fixed skeleton of ten shimmer rows: one banner, one top-game list, then eight
 * stream-list placeholders. getItemViewType maps each position to a row type, and
 * onCreateViewHolder inflates the matching layout into one of three holders. Each holder binds its
 * ShimmerFrameLayout fields in its constructor. onBindViewHolder then starts every shimmer through
 * the HolderInf callback. The adapter holds no data, so nothing needs to be set before it is
 * attached.
 */
package vn.soltavel.app.ui.main.discover.game;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.ShimmerProvider;

public class GameDiscoverShimmerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids are returned by getItemViewType and switched on in onCreateViewHolder, so both
     * methods must agree on these three values.
     */
    public static final int BANNER_TYPE = 0;
    public static final int TOP_GAME_LIST_TYPE = 1;
    public static final int GAME_STREAM_SHIMMER_TYPE = 2;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view;
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case BANNER_TYPE:
                view = inflater.inflate(R.layout.game_banner_shimmer, parent, false);
                holder = new BannerShimmerVH(view);
                break;
            case TOP_GAME_LIST_TYPE:
                view = inflater.inflate(R.layout.game_discover_shimmer_top_game_list, parent, false);
                holder = new TopGameShimmerListVH(view);
                break;
            case GAME_STREAM_SHIMMER_TYPE:
            // Any unrecognised viewType falls through to the stream-list placeholder, so creation
            // never leaves holder unassigned.
            default:
                view = inflater.inflate(R.layout.game_discover_shimmer_game_stream_list, parent, false);
                holder = new GameStreamShimmerListVH(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // All three holder classes here implement HolderInf. The check only skips a holder of some
        // other type.
        if (holder instanceof HolderInf) {
            ((HolderInf) holder).bindView();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to BANNER_TYPE and position 1 to TOP_GAME_LIST_TYPE. Every other
        // position, 2 through 9 given the count of 10, gets GAME_STREAM_SHIMMER_TYPE.
        switch (position) {
            case 0:
                return BANNER_TYPE;

            case 1:
                return TOP_GAME_LIST_TYPE;

            default:
                return GAME_STREAM_SHIMMER_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        // Fixed placeholder count, independent of any data, giving 1 banner + 1 top list + 8
        // stream rows.
        return 10;
    }

    /**
     * Fields are package-private so the generated ViewBinding class can assign them.
     * ButterKnife.bind in the constructor sets them before any bindView call.
     */
    protected class BannerShimmerVH extends RecyclerView.ViewHolder implements HolderInf {

        @BindView(R.id.game_banner)
        ShimmerFrameLayout mBanner;

        public BannerShimmerVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView() {
            // Runs on every bind, including recycled holders, so the shimmer is set and restarted
            // each time the row is shown.
            mBanner.setShimmer(ShimmerProvider.provide()).startShimmer();
        }
    }

    protected class GameStreamShimmerListVH extends RecyclerView.ViewHolder implements HolderInf {

        @BindView(R.id.discover_game_shimmer_title)
        ShimmerFrameLayout mTitle;

        @BindView(R.id.discover_game_shimmer_item_1)
        ShimmerFrameLayout mItem1;

        @BindView(R.id.discover_game_shimmer_item_2)
        ShimmerFrameLayout mItem2;

        @BindView(R.id.discover_game_shimmer_info_1)
        ShimmerFrameLayout mInfo1;

        @BindView(R.id.discover_game_shimmer_info_2)
        ShimmerFrameLayout mInfo2;

        public GameStreamShimmerListVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView() {
            // Calls ShimmerProvider.provide() separately for each of the five views before
            // starting it.
            mTitle.setShimmer(ShimmerProvider.provide()).startShimmer();
            mItem1.setShimmer(ShimmerProvider.provide()).startShimmer();
            mItem2.setShimmer(ShimmerProvider.provide()).startShimmer();
            mInfo1.setShimmer(ShimmerProvider.provide()).startShimmer();
            mInfo2.setShimmer(ShimmerProvider.provide()).startShimmer();

        }
    }

    protected class TopGameShimmerListVH extends RecyclerView.ViewHolder implements HolderInf {

        @BindView(R.id.discover_game_shimmer_title)
        ShimmerFrameLayout mTitle;

        @BindView(R.id.discover_game_shimmer_list)
        ShimmerFrameLayout mItemList;

        public TopGameShimmerListVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView() {
            mTitle.setShimmer(ShimmerProvider.provide()).startShimmer();
            mItemList.setShimmer(ShimmerProvider.provide()).startShimmer();
        }
    }

    /**
     * Callback that onBindViewHolder uses to start a holder's shimmer without knowing the holder's
     * concrete type.
     */
    public interface HolderInf {

        void bindView();
    }
}
