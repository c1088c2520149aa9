/*
 * Looks up the five shimmer views of the stream-list placeholder row by id and stores them on the
 * holder. unbind later drops those references so the holder no longer keeps the views alive. The
 * binding keeps its holder only until unbind, which may run once.
 */
package vn.soltavel.app.ui.main.discover.game;

import android.view.View;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;

import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class GameDiscoverShimmerAdapter$GameStreamShimmerListVH_ViewBinding implements Unbinder {

    private GameDiscoverShimmerAdapter.GameStreamShimmerListVH target;

    public GameDiscoverShimmerAdapter$GameStreamShimmerListVH_ViewBinding(GameDiscoverShimmerAdapter.GameStreamShimmerListVH target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent from the source or the view
        // is not a ShimmerFrameLayout. The inflated layout must therefore provide all five ids.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.discover_game_shimmer_title, "field 'mTitle'", ShimmerFrameLayout.class);
        target.mItem1 = Utils.findRequiredViewAsType(source, R.id.discover_game_shimmer_item_1, "field 'mItem1'", ShimmerFrameLayout.class);
        target.mItem2 = Utils.findRequiredViewAsType(source, R.id.discover_game_shimmer_item_2, "field 'mItem2'", ShimmerFrameLayout.class);
        target.mInfo1 = Utils.findRequiredViewAsType(source, R.id.discover_game_shimmer_info_1, "field 'mInfo1'", ShimmerFrameLayout.class);
        target.mInfo2 = Utils.findRequiredViewAsType(source, R.id.discover_game_shimmer_info_2, "field 'mInfo2'", ShimmerFrameLayout.class);
    }

    @Override
    public void unbind() {
        GameDiscoverShimmerAdapter.GameStreamShimmerListVH target = this.target;
        // Checking and then nulling target makes unbind a one-shot operation. A repeat call fails
        // with "Bindings already cleared." instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mItem1 = null;
        target.mItem2 = null;
        target.mInfo1 = null;
        target.mInfo2 = null;
    }
}
