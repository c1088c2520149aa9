/*
 * Assigns the banner shimmer holder's single view field from its inflated item view and clears it
 * on unbind. unbind works once per binding; a second call throws.
 */
package vn.soltavel.app.ui.main.discover.game;

import android.view.View;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;

import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class GameDiscoverShimmerAdapter$BannerShimmerVH_ViewBinding implements Unbinder {

    private GameDiscoverShimmerAdapter.BannerShimmerVH target;

    public GameDiscoverShimmerAdapter$BannerShimmerVH_ViewBinding(GameDiscoverShimmerAdapter.BannerShimmerVH target, View source) {
        this.target = target;

        // Throws IllegalStateException if the source has no game_banner view or that view is not a
        // ShimmerFrameLayout, so the layout must contain it.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.game_banner, "field 'mBanner'", ShimmerFrameLayout.class);
    }

    @Override
    public void unbind() {
        GameDiscoverShimmerAdapter.BannerShimmerVH target = this.target;
        // Nulling target first makes any later unbind call fail here instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBanner = null;
    }
}
