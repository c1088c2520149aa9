/*
 * Fills the title and list shimmer fields of the top-game placeholder holder from its item view
 * and clears both on a single unbind.
 */
package vn.soltavel.app.ui.main.discover.game;

import android.view.View;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;

import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class GameDiscoverShimmerAdapter$TopGameShimmerListVH_ViewBinding implements Unbinder {

    private GameDiscoverShimmerAdapter.TopGameShimmerListVH target;

    public GameDiscoverShimmerAdapter$TopGameShimmerListVH_ViewBinding(GameDiscoverShimmerAdapter.TopGameShimmerListVH target, View source) {
        this.target = target;

        // Uses the same title id as the stream-list placeholder. Each holder binds against its own
        // inflated layout, so the ids do not collide. A missing or mistyped view throws.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.discover_game_shimmer_title, "field 'mTitle'", ShimmerFrameLayout.class);
        target.mItemList = Utils.findRequiredViewAsType(source, R.id.discover_game_shimmer_list, "field 'mItemList'", ShimmerFrameLayout.class);
    }

    @Override
    public void unbind() {
        GameDiscoverShimmerAdapter.TopGameShimmerListVH target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mItemList = null;
    }
}
